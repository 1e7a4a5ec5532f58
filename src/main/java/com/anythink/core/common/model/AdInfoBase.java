/*
 * Holds the ids, source, pricing and result code of one ad outcome and turns them into a JSON
 * report through toJson. Callers fill the fields through the public setters and then call toJson
 * with a type. The report also takes the session key and a per-ad token from SdkInitManager.
 * getNetworkType maps the raw networkType string to a label by comparing it with the NETWORK_TYPE
 * constants.
 */
package com.anythink.core.common.model;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkInitManager;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public abstract class AdInfoBase {

    public static final int STATUS_CODE_1 = 1;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_3 = 3;
    public static final int STATUS_CODE_4 = 4;
    public static final int STATUS_CODE_5 = 5;
    public static final int STATUS_CODE_6 = 6;
    public static final int STATUS_CODE_7 = 7;
    public static final int STATUS_CODE_8 = 8;
    public static final int STATUS_CODE_0 = 0;
    /**
     * These later codes reuse the values 1 to 5, so a resultCode of 1 matches both STATUS_CODE_1
     * and STATUS_CODE_9, and the two cannot be told apart.
     */
    public static final int STATUS_CODE_9 = 1;
    public static final int STATUS_CODE_10 = 2;
    public static final int STATUS_CODE_11 = 3;
    public static final int STATUS_CODE_12 = 4;
    public static final int STATUS_CODE_13 = 5;

    /**
     * Each of these strings is resolved once, at class load.
     */
    public static final String KEY_PLACEMENT = StringResolver.resolve("");
    public static final String NETWORK_TYPE_A = StringResolver.resolve("");
    public static final String NETWORK_TYPE_B = StringResolver.resolve("");
    public static final String NETWORK_TYPE_C = StringResolver.resolve("");
    public static final String NETWORK_TYPE_D = StringResolver.resolve("");
    public static final String NETWORK_TYPE_E = StringResolver.resolve("");

    public int resultCode;
    /**
     * Starts empty rather than null, so toJson writes an empty string when no payload was set.
     */
    public String requestPayload = "";
    public String adId;
    public String adSourceId;
    public String networkType;
    /**
     * Only the value 1 makes toJson include priceUnit and price.
     */
    public int sourceType;
    public int priceUnit;
    public String adName;
    public int ecpmLevel;
    public String unitId;
    public int sortOrder;
    public int price;

    private int getSourceType() {
        return sourceType;
    }

    private void setSortOrder(int value) {
        sortOrder = value;
    }

    private void setAdName(String value) {
        adName = value;
    }

    private String getAdName() {
        return adName;
    }

    private void setEcpmLevel(int value) {
        ecpmLevel = value;
    }

    private int getSortOrder() {
        return sortOrder;
    }

    private int getEcpmLevel() {
        return ecpmLevel;
    }

    public final void setResultCode(int value) {
        resultCode = value;
    }

    public final int getPrice() {
        return price;
    }

    public final int getPriceUnit() {
        return priceUnit;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final String getRequestPayload() {
        return requestPayload;
    }

    public final String getAdId() {
        return adId;
    }

    public final String getAdSourceId() {
        return adSourceId;
    }

    public final String getRawNetworkType() {
        return networkType;
    }

    /**
     * 按类型值返回对应的字符串
     */
    public final String getNetworkType() {
        String networkType = this.networkType;
        // equals is called on the field itself, so networkType must be set before this method
        // runs. The constants are checked in declaration order and the first match wins. A value
        // that matches none of them falls through to the last return.
        if (networkType.equals(NETWORK_TYPE_A)) {
            return StringResolver.resolve("");
        } else if (networkType.equals(NETWORK_TYPE_B)) {
            return StringResolver.resolve("");
        } else if (networkType.equals(NETWORK_TYPE_C)) {
            return StringResolver.resolve("");
        } else if (networkType.equals(NETWORK_TYPE_D)) {
            return StringResolver.resolve("");
        } else if (networkType.equals(NETWORK_TYPE_E)) {
            return StringResolver.resolve("");
        }
        return StringResolver.resolve("");
    }

    public final void setUnitId(String value) {
        unitId = value;
    }

    public final void setRequestPayload(String value) {
        requestPayload = value;
    }

    public final void setAdId(String value) {
        adId = value;
    }

    public JSONObject toJson(int type) {
        JSONObject object = new JSONObject();
        try {
            // Every put runs in order inside one try, so a failure skips the keys after it and the
            // partly filled object is still returned.
            object.put(StringResolver.resolve(""), type);
            object.put(StringResolver.resolve(""), adId);
            object.put(StringResolver.resolve(""), adSourceId);
            // A null or empty networkType is written as an empty string; any other value is parsed
            // as a decimal int, so "8" becomes 8. A non-numeric value throws
            // NumberFormatException, which the catch below handles, so the later keys are left
            // out.
            object.put(StringResolver.resolve(""),
                    TextUtils.isEmpty(networkType) ? "" : Integer.valueOf(Integer.parseInt(networkType)));
            object.put(StringResolver.resolve(""), SdkInitManager.getInstance().getSessionKey());
            // The token is looked up by adId, so adId needs to be set before this call.
            object.put(StringResolver.resolve(""), SdkInitManager.getInstance().getToken(adId));
            object.put(StringResolver.resolve(""), resultCode);
            // Price fields are reported only for sourceType 1; with any other value, such as 0,
            // both keys are left out even if they were set.
            if (sourceType == 1) {
                object.put(StringResolver.resolve(""), priceUnit);
                object.put(StringResolver.resolve(""), price);
            }
            object.put(StringResolver.resolve(""), sourceType);
            object.put(StringResolver.resolve(""), requestPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public final void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public final void setNetworkType(String value) {
        networkType = value;
    }

    public final void setSourceType(int value) {
        sourceType = value;
    }

    public final void setPrice(int value) {
        price = value;
    }

    public final void setPriceUnit(int value) {
        priceUnit = value;
    }
}
