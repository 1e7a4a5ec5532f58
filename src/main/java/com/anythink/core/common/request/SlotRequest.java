/*
 * Builds the POST request for one ad slot under a placement. The constructor captures the ids, the
 * context, the caller's custom params, the session key and this placement's token. load stamps
 * wall-clock and elapsed start times before the base class runs the request. getCommonParams adds
 * ids, the token, two kinds of device info, cached user data and config, and the stringified
 * custom params. parseResponse attaches the original custom params to the reply and reports the
 * duration under the placement id; errors are reported with that id, while plain failures are
 * ignored.
 */
package com.anythink.core.common.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.DeviceInfoProvider;
import com.anythink.core.common.GlobalConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.util.DeviceInfo;
import com.app.resources.text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SlotRequest extends AbstractHttpRequest {
    private static final String logTag3 = SlotRequest.class.getSimpleName();

    private String unitId;
    private String appKey;
    private Context context;
    private String placementId;
    private String networkCode;
    /**
     * The placement's token is read once at construction, so a token refreshed later is not seen
     * by this request.
     */
    private String sdkInfo;
    private String scene;
    /**
     * The caller-supplied custom params. getCommonParams sends stringified values, while
     * parseResponse attaches the original values.
     */
    private Map<String, Object> extraParams;

    public long startTime;
    public long startElapsed;

    /**
     * Holds the stringified custom params from the most recent getCommonParams call; each call
     * replaces it.
     */
    private JSONObject extraJson;

    public static final String extraKey = StringDecoder.resolve("");

    /**
     * appId is stored as unitId and appKey as appKey; getAppId and getAppKey hand them back.
     */
    public SlotRequest(Context context, String appId, String appKey, String placementId, String scene, Map<String, Object> customParams) {
        unitId = appId;
        this.appKey = appKey;
        this.context = context;
        this.placementId = placementId;
        this.networkCode = SdkInitManager.getInstance().getSessionKey();
        this.sdkInfo = SdkInitManager.getInstance().getToken(placementId);
        this.scene = scene;
        this.extraParams = customParams;
    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final boolean isWrappedResponse() {
        return true;
    }

    @Override
    public final String getAppId() {
        return unitId;
    }

    @Override
    public final String getAppKey() {
        return appKey;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getApiPath() {
        return StringDecoder.resolve("");
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final void onRequestFailed(AdError error) {

    }

    @Override
    public final void onRequestError(AdError error) {
        String platformCode = error.getPlatformCode();
        String platformMSG = error.getPlatformMSG();
        // Unlike a report with empty fields, this passes the placement id so the error is tied to
        // the slot's placement.
        ReportHelper.sendFullEvent(StringDecoder.resolve(""), platformCode, platformMSG, null, placementId, "", "");
    }

    @Override
    public final Object parseResponse(String json) {
        // A null response throws NullPointerException here, before the try block.
        json = json.trim();
        try {
            JSONObject obj = new JSONObject(json);
            if (extraParams != null) {
                // Built from the map directly, so value types are kept: a custom param 5 stays a
                // number here, while the request sends "5".
                JSONObject extra = new JSONObject(extraParams);
                obj.put(extraKey, extra);
            }
            json = obj.toString();
        } catch (Exception ignore) {
        }
        // If the reply was not a JSON object, the trimmed text is returned unchanged, but the
        // timing event is still sent, tagged with the placement id.
        ReportHelper.sendTimeEvent(StringDecoder.resolve(""), placementId,
                startTime, System.currentTimeMillis(), SystemClock.elapsedRealtime() - startElapsed);
        return json;
    }

    @Override
    public final int getMethod() {
        return 1;
    }

    @Override
    public final void load(int type, RequestCallback callback) {
        // Both clocks are stamped before super.load, so parseResponse measures the whole round
        // trip; without load, both stay 0.
        startTime = System.currentTimeMillis();
        startElapsed = SystemClock.elapsedRealtime();
        super.load(type, callback);
    }

    @Override
    public final String getUrl() {
        GlobalConfig.ensureInitialized();
        return GlobalConfig.getSlotUrl();
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
        headers.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
        return headers;
    }

    @Override
    public final byte[] getBody() {
        try {
            // If the named charset is unsupported, the catch builds the body again and encodes it
            // with the platform default charset.
            return buildRequestBody().getBytes(StringDecoder.resolve(""));
        } catch (Exception ignored) {
            return buildRequestBody().getBytes();
        }
    }

    @Override
    public final JSONObject getCommonParams() {
        JSONObject result = super.getCommonParams();
        try {
            result.put(StringDecoder.resolve(""), unitId);
            result.put(StringDecoder.resolve(""), placementId);
            result.put(StringDecoder.resolve(""), sdkInfo);
            result.put(StringDecoder.resolve(""), DeviceInfo.getCacheJson());
            // Both the cached device JSON and DeviceInfoProvider's info for this context are sent,
            // each under its own key.
            result.put(StringDecoder.resolve(""), DeviceInfoProvider.getInstance().getDeviceInfo(context));

            // The extra list is added only when it is non-null.
            if (SdkInitManager.getInstance().getExtraListJson() != null) {
                result.put(StringDecoder.resolve(""), SdkInitManager.getInstance().getExtraListJson());
            }

            String userDataStr = SdkInitManager.getInstance().getCachedUserData();
            if (!TextUtils.isEmpty(userDataStr)) {
                result.put(StringDecoder.resolve(""), userDataStr);
            }
            String cfgStr = SdkInitManager.getInstance().getCachedConfig();
            if (!TextUtils.isEmpty(cfgStr)) {
                result.put(StringDecoder.resolve(""), cfgStr);
            } else {
                SdkInitManager.getInstance().setCachedConfig(SdkInitManager.getInstance().getCachedSettings());
                result.put(StringDecoder.resolve(""), SdkInitManager.getInstance().getCachedSettings());
            }

            if (extraParams != null) {
                JSONObject extra = new JSONObject();
                // Null values are dropped and the rest are stringified, so {level:5, tag:null}
                // becomes {"level":"5"}.
                for (String k : extraParams.keySet()) {
                    Object v = extraParams.get(k);
                    if (v != null) {
                        extra.put(k, v.toString());
                    }
                }
                extraJson = extra;
                result.put(StringDecoder.resolve(""), extraJson);
            }

            // Density is included only when createExHandler returns non-null.
            if (SdkInitManager.getInstance().createExHandler() != null) {
                result.put(StringDecoder.resolve(""),
                        DeviceInfo.getDensity(SdkInitManager.getInstance().getContext()));
            }
        } catch (JSONException ignored) {
        }
        return result;
    }

    @Override
    public final JSONObject getExtraParams() {
        JSONObject extra = super.getExtraParams();
        try {
            // Uses the same ex-handler gate as getCommonParams and adds the uptime offset only
            // when a handler exists.
            if (SdkInitManager.getInstance().createExHandler() != null) {
                extra.put(StringDecoder.resolve(""), DeviceInfo.getUptimeOffset());
            }
        } catch (JSONException ignored) {
        }
        return extra;
    }
}
