/*
 * HTTP POST request that uploads ad info envelopes and reports its own failures. buildRequestBody
 * encodes the common parameters and the envelope array with ParamCodec, signs them with the app
 * key, and returns a JSON string that getBody gzips. On a failed request, onRequestFailed rebuilds
 * the body with every entry flagged and passes it, with the URL and headers, to ReportManager. On
 * an error, onRequestError sends an event through ReportHelper with the platform code, message and
 * entry count.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.GlobalConfig;
import com.anythink.core.common.ReportManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfoEnvelope;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.util.DigestUtil;
import com.anythink.core.common.util.Logger2;
import com.anythink.core.common.util.ParamCodec;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdErrorRequest extends AbstractHttpRequest {
    private static final String TAG;

    private String appId;

    private String appKey;

    private Context context;

    private int requestType;

    /**
     * Holds the entries to upload; when it is null, the single adInfoEnvelope is used instead.
     */
    private List<AdInfoEnvelope> adInfoList;

    private AdInfoEnvelope adInfoEnvelope;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;

    // While set, every serialized ad entry is flagged as part of an error report.
    public boolean errorMode = false;

    static {
        TAG = "";
    }

    /**
     * App id and key are read once here, so later changes in SdkInitManager do not affect this
     * request.
     */
    public AdErrorRequest(Context context, int requestType, List<AdInfoEnvelope> list) {
        this.context = context;
        this.requestType = requestType;
        this.appId = SdkInitManager.getInstance().getAppId();
        this.appKey = SdkInitManager.getInstance().getAppKey();
        this.adInfoList = list;
    }

    /**
     * Adds the flag value 1 only while errorMode is on and the object is non-null; a put failure
     * is printed and ignored.
     */
    private void markError(JSONObject jsonObject) {
        JSONException e;
        if (errorMode && jsonObject != null) {
            try {
                jsonObject.put(StringResolver.resolve(""), 1);
            } catch (JSONException e2) {
                e = e2;
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getMethod() {
        return 1;
    }

    @Override
    public final Object parseResponse(String response) {
        // The trimmed text is both logged and returned as the parsed result.
        String trim = response.trim();
        String str = TAG;
        Logger2.debug(str, StringResolver.resolve("").concat(String.valueOf(trim)));
        return trim;
    }

    @Override
    public final void onRequestFailed(AdError error) {
        JSONObject headerJson = new JSONObject();
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            try {
                for (String str : headers.keySet()) {
                    headerJson.put(str, headers.get(str));
                }
            } catch (Exception unused) {
            }
        }
        String headerString = headerJson.toString();
        // errorMode is on only for this one build and is switched off right after, so later
        // getBody calls produce unflagged entries.
        this.errorMode = true;
        String requestBody = buildRequestBody();
        this.errorMode = false;
        String url = getUrl();
        // The failed request is handed over as the URL, the header JSON text and the flagged body.
        ReportManager.getInstance().report(1, url, headerString, requestBody);
    }

    @Override
    public final String getUrl() {
        // getUrl is also used by the error event and the failure report, so both name the same
        // target.
        AdInfoEnvelope envelope = this.adInfoEnvelope;
        if (envelope != null) {
            return envelope.adInfo.unitId;
        }
        GlobalConfig.getInstance();
        return GlobalConfig.getDefaultUrl();
    }

    @Override
    public final void onRequestError(AdError error) {
        int size;
        // With no list, the count reported is 1, as in the single-envelope case.
        List<AdInfoEnvelope> list = this.adInfoList;
        if (list != null) {
            size = list.size();
        } else {
            size = 1;
        }
        ReportHelper.sendFullEvent(StringResolver.resolve(""), error.getPlatformCode(), error.getPlatformMSG(), getUrl(), null, String.valueOf(size), StringResolver.resolve(""));
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringResolver.resolve(""), StringResolver.resolve(""));
        hashMap.put(StringResolver.resolve(""), StringResolver.resolve(""));
        return hashMap;
    }

    @Override
    public final byte[] getBody() {
        // The body is rebuilt on each call, so the value of errorMode at call time decides whether
        // entries are flagged.
        return gzipCompress(buildRequestBody());
    }

    @Override
    public final JSONObject getCommonParams() {
        // Starts from the parent's common and extra parameters; extra keys overwrite common keys
        // of the same name.
        JSONObject commonParams = super.getCommonParams();
        JSONObject extraParams = super.getExtraParams();
        Map<String, Object> customParams;
        try {
            commonParams.put(StringResolver.resolve(""), this.appId);
            commonParams.put(StringResolver.resolve(""), this.requestType);
            Iterator<String> keys = extraParams.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                commonParams.put(next, extraParams.opt(next));
            }
            customParams = SdkInitManager.getInstance().getCustomParams();
        } catch (JSONException unused) {
            return commonParams;
        }
        try {
            // Custom values are converted with toString and null values are skipped, so a value of
            // 5 is sent as "5".
            if (customParams != null && customParams.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                for (String str : customParams.keySet()) {
                    Object obj = customParams.get(str);
                    if (obj != null) {
                        jsonObject.put(str, obj.toString());
                    }
                }
                commonParams.put(StringResolver.resolve(""), jsonObject);
            }
        } catch (Throwable unused) {
        }
        return commonParams;
    }

    @Override
    public final String buildRequestBody() {
        JSONObject jSONObject = new JSONObject();
        JSONObject commonParams = getCommonParams();
        String encode = ParamCodec.encode(commonParams.toString());
        JSONArray jSONArray = new JSONArray();
        // The list takes precedence; the single envelope is used only when there is no list, and
        // with neither the array is empty.
        if (this.adInfoList != null) {
            for (int i = 0; i < this.adInfoList.size(); i++) {
                JSONObject jSONObject2 = this.adInfoList.get(i).toJson();
                markError(jSONObject2);
                jSONArray.put(jSONObject2);
            }
        } else if (this.adInfoEnvelope != null) {
            JSONObject json = this.adInfoEnvelope.toJson();
            markError(json);
            jSONArray.put(json);
        }
        String encode2 = ParamCodec.encode(jSONArray.toString());
        // The digest covers the app key and both encoded strings exactly as they are stored,
        // joined by separators.
        String digestHexTable = DigestUtil.digestHexTable(this.appKey + StringResolver.resolve("") + encode + StringResolver.resolve("") + encode2);
        try {
            jSONObject.put(StringResolver.resolve(""), encode);
            jSONObject.put(StringResolver.resolve(""), encode2);
            jSONObject.put(StringResolver.resolve(""), StringResolver.resolve(""));
            jSONObject.put(StringResolver.resolve(""), digestHexTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final String getAppId() {
        return this.appId;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final String getAppKey() {
        return this.appKey;
    }

    @Override
    public final String getApiPath() {
        return StringResolver.resolve("");
    }

    /**
     * Custom parameters are instead nested inside the common parameters by getCommonParams.
     */
    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final boolean isPostRequest() {
        return true;
    }
}
