/*
 * Posts one report string to the server report URL as a signed, gzip-compressed JSON body. The
 * constructor takes the app id and key from SdkInitManager, the API version as type, and the
 * report content as unitId. buildRequestBody merges common, extra and SDK custom params and
 * encodes them. It then signs them together with unitId and type, keyed by appKey, and getBody
 * gzips the result. On error, one specific code is reported at once. Other codes get a single
 * delayed retry with the same listener and are reported if the retry also fails.
 */
package com.anythink.core.common.network;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.GlobalConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.request.AbstractHttpRequest;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.util.DigestUtil;
import com.anythink.core.common.util.ParamCodec;
import com.anythink.core.common.util.task.TaskExecutor;
import com.app.resources.strings.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkRequest extends AbstractHttpRequest {
    private PlacementConfig placement;
    private String unitId;
    private String appId;
    private String appKey;
    private Context context;
    private int type;
    /**
     * The ad this report is about; every failure event is logged against it and the placement.
     */
    private AdInfo unitGroup;
    /**
     * This is set before the retry is scheduled, so the retried request's failure is reported
     * instead of retrying again.
     */
    public boolean hasRetried = false;

    /**
     * Argument bu is the report content, stored in unitId and sent as-is in the body.
     */
    public NetworkRequest(Context con, int t, String bu, AdInfo u, PlacementConfig p) {
        this.context = con;
        this.appId = SdkInitManager.getInstance().getAppId();
        this.appKey = SdkInitManager.getInstance().getAppKey();
        this.type = t;
        this.unitGroup = u;
        this.placement = p;
        this.unitId = bu;
    }

    @Override
    public final int getMethod() {
        return 1;
    }

    @Override
    public final Object parseResponse(String s) {
        return s.trim();
    }

    @Override
    public final void onRequestFailed(AdError err) {

    }

    @Override
    public final String getUrl() {
        GlobalConfig.getInstance();
        return GlobalConfig.getServerReportUrl();
    }

    @Override
    public final void onRequestError(AdError s) {
        try {
            // Errors carrying this one code skip the retry and are reported at once.
            if (!StringDecoder.resolve("").equals(s.getCode())) {
                if (hasRetried) {
                    ReportHelper.sendAdPlacementEvent(unitGroup, placement, s.getPlatformCode(), s.getPlatformMSG());
                } else {
                    // retry once after a delay before reporting the failure
                    hasRetried = true;
                    // The retry reloads this same object after 5000 ms with offset 0 and the
                    // original listener, rebuilding and re-signing the body.
                    TaskExecutor.getInstance().executeDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            load(0, NetworkRequest.getCallback(NetworkRequest.this));
                        }
                    }, 5000L);
                }
            } else {
                ReportHelper.sendAdPlacementEvent(unitGroup, placement, s.getPlatformCode(), s.getPlatformMSG());
            }
        } catch (Throwable e) {

        }
    }

    /**
     * This static accessor exposes the inherited listener field to the retry Runnable.
     */
    public static RequestCallback getCallback(NetworkRequest networkRequest) {
        return networkRequest.listener;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map holding two fixed header pairs is built on each call.
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
        headers.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
        return headers;
    }

    @Override
    public final byte[] getBody() {
        // The body is rebuilt on each call, so a retry carries freshly read params and a new
        // signature.
        String data = buildRequestBody();
        return gzipCompress(data);
    }

    @Override
    public final JSONObject getCommonParams() {
        // Starting from the superclass params, the app id is added, then the extra params are
        // copied in, overwriting any same-named keys.
        final JSONObject params = super.getCommonParams();
        JSONObject extraParams = super.getExtraParams();
        Map<String, Object> map;

        try {
            params.put(StringDecoder.resolve(""), this.appId);

            Iterator it = extraParams.keys();

            while (it.hasNext()) {
                String key = (String) it.next();
                params.put(key, extraParams.opt(key));
            }
            // The custom params are read inside this try; a JSONException above returns params
            // without the custom block.
            map = SdkInitManager.getInstance().getCustomParams();
        } catch (JSONException e) {
            return params;
        }

        try {
            // A null or empty map adds no block; null values are skipped and the rest are
            // stringified, so {"level": 3} becomes "level": "3".
            if (map != null && map.size() > 0) {
                JSONObject customParams = new JSONObject();
                Iterator iterator = map.keySet().iterator();

                while (iterator.hasNext()) {
                    final String key = (String) iterator.next();
                    Object vaule = map.get(key);
                    if (vaule != null) {
                        customParams.put(key, vaule.toString());
                    }
                }
                params.put(StringDecoder.resolve(""), customParams);
            }
        } catch (Throwable e) {

        }
        return params;
    }

    @Override
    public final String buildRequestBody() {
        JSONObject request = new JSONObject();
        String commonParams = this.getCommonParams().toString();
        // The params are encoded before signing, so the signature covers exactly the string placed
        // in the body.
        commonParams = ParamCodec.encode(commonParams);
        // The signature input is appKey, then prefix plus encoded params, separator plus unitId,
        // and separator plus type, in that order; the server must rebuild it the same way.
        String timestamp = StringDecoder.resolve("") + commonParams;
        timestamp += StringDecoder.resolve("") + unitId;
        timestamp += StringDecoder.resolve("") + type;
        timestamp = appKey + timestamp;
        String sign = DigestUtil.digestHexTable(timestamp);
        try {
            request.put(StringDecoder.resolve(""), commonParams);
            request.put(StringDecoder.resolve(""), this.type);
            request.put(StringDecoder.resolve(""), this.unitId);
            request.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
            request.put(StringDecoder.resolve(""), sign);
        } catch (Exception e) {
            // A failing put is only printed, and the body is returned with whatever fields were
            // set.
            e.printStackTrace();
        }

        return request.toString();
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
        return StringDecoder.resolve("");
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        // Custom params for this request come from SdkInitManager inside getCommonParams.
        return null;
    }
}
