/*
 * Builds a bid request whose URL is the given unit id and whose body is one flat JSON object of
 * string values. The constructor packs the per-source request objects into an encoded array and
 * reads the placement config to fill adsourceId and adsourcePriority. At body time, common and
 * extra parameters from SdkInitManager, StatusManager and DeviceInfo are added. requestType
 * decides whether the default-only header, consent fields and optional source, app, user and ad
 * source params are included. setParams must run before the body is built for its values to
 * appear.
 */
package com.anythink.core.bidding.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.StatusManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.request.AbstractHttpRequest;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.ParamCodec;
import com.app.resources.strings.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BidRequest extends AbstractHttpRequest {
    /**
     * MODE_DEFAULT adds an extra header, consent fields and the optional params; MODE_ALT leaves
     * them out.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;
    public static final String KEY_ADSOURCE = StringDecoder.resolve("");
    public static final String KEY_TOKEN = StringDecoder.resolve("");
    public String adUnitId;
    public String bidData;
    public String placementId;
    public String sign;
    public String appInfo;
    public String sourceInfo;
    public String userInfo;
    public int adsourceId;
    public int adsourcePriority;
    private int requestType = MODE_DEFAULT;
    private final String KEY_BID_DATA = StringDecoder.resolve("");
    private final String KEY_SIGN = StringDecoder.resolve("");
    private final String KEY_SOURCE = StringDecoder.resolve("");
    private final String KEY_APP = StringDecoder.resolve("");
    private final String KEY_USER = StringDecoder.resolve("");

    /**
     * bidRequests must not be null, because the for-each loop would throw NullPointerException.
     * Each object is appended in list order.
     */
    public BidRequest(String unitId, String placementId, String sign, List<JSONObject> bidRequests, int requestType) {
        this.sign = sign;
        this.adUnitId = unitId;
        this.placementId = placementId;
        this.requestType = requestType;
        JSONArray array = new JSONArray();
        for (JSONObject request : bidRequests) {
            array.put(request);
        }
        // getBytes uses the platform default charset before ParamCodec encodes the array text.
        byte[] content = array.toString().getBytes();
        bidData = ParamCodec.encodeBytes(content);
        ConfigCache configCache = ConfigCache.getInstance(SdkInitManager.getInstance().getContext());
        PlacementConfig dupPlacement = configCache.loadConfig(placementId);
        // With no cached config for the placement, adsourceId and adsourcePriority stay 0.
        if (dupPlacement != null) {
            adsourceId = dupPlacement.getSortType();
            adsourcePriority = dupPlacement.getPageSize();
        }
    }

    @Override
    public String getApiPath() {
        return null;
    }

    @Override
    public String getUrl() {
        // The unit id is used as the full request URL, which is why getApiPath returns null.
        return adUnitId;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        // The first header is sent only in default mode; the second is always sent.
        if (requestType == MODE_DEFAULT) {
            headerMap.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
        }
        headerMap.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
        return headerMap;
    }

    @Override
    public Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public byte[] getBody() {
        // The body is the text from buildRequestBody, turned into bytes with the platform default
        // charset.
        return buildRequestBody().getBytes();
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Extends the base common params. If any put throws, later fields are skipped, but the object
     * is still returned with the fields already added.
     */
    @Override
    public JSONObject getCommonParams() {
        JSONObject commonObject = super.getCommonParams();
        try {
            commonObject.put(StringDecoder.resolve(""), SdkInitManager.getInstance().getAppId());
            commonObject.put(StringDecoder.resolve(""), placementId);
            String token = SdkInitManager.getInstance().getToken(placementId);
            commonObject.put(StringDecoder.resolve(""), token);
            commonObject.put(StringDecoder.resolve(""), adsourceId);
            commonObject.put(StringDecoder.resolve(""), adsourcePriority);
            String userData = SdkInitManager.getInstance().getCachedUserData();
            if (!TextUtils.isEmpty(userData)) {
                commonObject.put(StringDecoder.resolve(""), userData);
            }
            // With no cached config string, the cached settings are stored as the config and sent,
            // so a later request takes the first branch if those settings are non-empty.
            String configMd5 = SdkInitManager.getInstance().getCachedConfig();
            if (!TextUtils.isEmpty(configMd5)) {
                commonObject.put(StringDecoder.resolve(""), configMd5);
            } else {
                SdkInitManager.getInstance().setCachedConfig(SdkInitManager.getInstance().getCachedSettings());
                commonObject.put(StringDecoder.resolve(""), SdkInitManager.getInstance().getCachedSettings());
            }
            // The density field, like the uptime offset in getExtraParams, is added only when
            // createExHandler returns non-null.
            if (null != SdkInitManager.getInstance().createExHandler()) {
                commonObject.put(StringDecoder.resolve(""), DeviceInfo.getDensity(SdkInitManager.getInstance().getContext()));
            }
            if (requestType == MODE_DEFAULT) {
                commonObject.put(StringDecoder.resolve(""), StatusManager.getInstance().getConsentState());
                commonObject.put(StringDecoder.resolve(""), StatusManager.getInstance().getCachedValue());
            }
        } catch (Exception e) {
        }
        return commonObject;
    }

    /**
     * sourceParams is encoded whenever it is non-null, even when empty. App and user params are
     * skipped when they are empty or equal the resolved constant. Skipped fields keep any earlier
     * value.
     */
    public void setParams(String sourceParams, String appParams, String userParams) {
        if (null != sourceParams) {
            this.sourceInfo = ParamCodec.encodeBytes(sourceParams.getBytes());
        }
        if (!TextUtils.isEmpty(appParams) && !TextUtils.equals(StringDecoder.resolve(""), appParams)) {
            this.appInfo = ParamCodec.encodeBytes(appParams.getBytes());
        }
        if (!TextUtils.isEmpty(userParams) && !TextUtils.equals(StringDecoder.resolve(""), userParams)) {
            this.userInfo = ParamCodec.encodeBytes(userParams.getBytes());
        }
    }

    @Override
    public JSONObject getExtraParams() {
        JSONObject extraObject = super.getExtraParams();
        try {
            if (null != SdkInitManager.getInstance().createExHandler()) {
                extraObject.put(StringDecoder.resolve(""), DeviceInfo.getUptimeOffset());
            }
        } catch (JSONException ignore) {
        }
        return extraObject;
    }

    @Override
    public String buildRequestBody() {
        HashMap<String, String> params = new HashMap<>();
        // Common and extra params are encoded here, while bidData was already encoded in the
        // constructor.
        String commonParams = ParamCodec.encodeText(getCommonParams().toString());
        String extraParams = ParamCodec.encodeText(getExtraParams().toString());
        params.put(StringDecoder.resolve(""), commonParams);
        params.put(StringDecoder.resolve(""), extraParams);
        params.put(KEY_BID_DATA, bidData);
        // A null sign is still stored; String.valueOf later turns it into the text "null" in the
        // body.
        params.put(KEY_SIGN, sign);
        // The source, app, user and ad source list entries appear only in default mode, and only
        // when present.
        if (requestType == MODE_DEFAULT) {
            if (!TextUtils.isEmpty(sourceInfo)) {
                params.put(KEY_SOURCE, sourceInfo);
            }
            if (!TextUtils.isEmpty(appInfo)) {
                params.put(KEY_APP, appInfo);
            }
            if (!TextUtils.isEmpty(userInfo)) {
                params.put(KEY_USER, userInfo);
            }
            if (null != SdkInitManager.getInstance().getExtraListJson()) {
                params.put(KEY_ADSOURCE, ParamCodec.encodeText(SdkInitManager.getInstance().getExtraListJson().toString()));
            }
        }
        // params is a HashMap, so key order in the output JSON does not follow insertion order.
        Set<String> keySet = params.keySet();
        JSONObject requestBodyJson = new JSONObject();
        try {
            for (String key : keySet) {
                requestBodyJson.put(key, String.valueOf(params.get(key)));
            }
            return requestBodyJson.toString();
        } catch (Exception e) {
        } catch (OutOfMemoryError err) {
            System.gc();
        }
        return null;
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public Object parseResponse(String response) {
        try {
            return new JSONObject(response);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onRequestFailed(AdError error) {
    }

    @Override
    public void onRequestError(AdError error) {
    }
}
