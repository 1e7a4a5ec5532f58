/*
 * Builds the HTTP request that asks for ad parameters for one placement, copying ids, format, SDK
 * version and request types from NetworkInfo2, and taking size and extra ids from the caller. It
 * follows the same path as AdInfoRequest: getBody serializes buildRequestBody, which encodes the
 * results of getCommonParams and getExtraParams with ParamCodec, and notifyLoadFinish checks the
 * raw String from parseResponse before passing it on. The body also carries a numeric format, the
 * SDK version, an encoded extra list from SdkInitManager, and the size, which is sent only when
 * both dimensions are positive.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.GlobalConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.request.AbstractHttpRequest;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.ParamCodec;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdParamsRequest extends AbstractHttpRequest {
    public String appId;
    public String sourceId;
    public String placementFormat;
    public String keyPrefix = StringResolver.resolve("");
    public int sdkVersion;
    public int width;
    public int height;
    public String[] extraIds;
    public int requestType;
    public int requestSubType;

    /**
     * appId is filled from info.placementId. width, height and extraIds are not checked here;
     * buildRequestBody alone decides whether they are sent.
     */
    public AdParamsRequest(NetworkInfo2 info, int width, int height, String[] extraIds) {
        this.appId = info.placementId;
        this.sourceId = info.sourceId;
        this.placementFormat = info.placementFormat;
        this.sdkVersion = info.sdkVersion;
        this.width = width;
        this.height = height;
        this.extraIds = extraIds;
        this.requestType = info.requestType;
        this.requestSubType = info.requestSubType;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final int getMethod() {
        return 1;
    }

    /**
     * The host is read from GlobalConfig on every call.
     */
    @Override
    public final String getUrl() {
        String host = GlobalConfig.getInstance().getAdParamsUrl();
        return host;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final Object parseResponse(String ret) {
        return ret;
    }

    /**
     * Uses the resolved charset name, falling back to the platform default charset if that
     * encoding throws.
     */
    @Override
    public final byte[] getBody() {
        try {
            return this.buildRequestBody().getBytes(StringResolver.resolve(""));
        } catch (Exception e) {
            return this.buildRequestBody().getBytes();
        }
    }

    /**
     * A new map holding two fixed header pairs is built on each call.
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(StringResolver.resolve(""), StringResolver.resolve(""));
        headers.put(StringResolver.resolve(""), StringResolver.resolve(""));
        return headers;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final void onRequestError(AdError error) {

    }

    @Override
    public final void onRequestFailed(AdError adError) {

    }

    /**
     * Uses the same three checks as AdInfoRequest: non-null, valid JSON, and a non-empty resolved
     * field. Here, though, the failure message passed to notifyLoadError is the raw response text
     * rather than a fixed resolved string.
     */
    @Override
    public final void notifyLoadFinish(int what, Object ret) {

        // A null result carries an empty detail string in the error code, since there is no
        // response text to attach.
        if (ret == null) {
            notifyLoadError(what, StringResolver.resolve(""), ErrorCode.getErrorCode(StringResolver.resolve(""), "", ""));
            return;
        }

        try {
            JSONObject retJsonObject = new JSONObject(ret.toString());
            if (TextUtils.isEmpty(retJsonObject.optString(StringResolver.resolve("")))) {
                notifyLoadError(what, ret.toString(), ErrorCode.getErrorCode(StringResolver.resolve(""), "", ret.toString()));
                return;
            }
        } catch (Throwable throwable) {
            notifyLoadError(what, ret.toString(), ErrorCode.getErrorCode(StringResolver.resolve(""), "", ret.toString()));
            return;
        }

        super.notifyLoadFinish(what, ret);

    }

    @Override
    public final JSONObject getCommonParams() {
        // Adds app id, source id, token, and request type and subtype to the base parameters. An
        // exception stops further additions but still returns the partial object.
        JSONObject jsonBody = super.getCommonParams();
        try {
            jsonBody.put(StringResolver.resolve(""), SdkInitManager.getInstance().getAppId());
            jsonBody.put(StringResolver.resolve(""), sourceId);
            jsonBody.put(StringResolver.resolve(""), SdkInitManager.getInstance().getToken(sourceId));
            jsonBody.put(StringResolver.resolve(""), this.requestType);
            jsonBody.put(StringResolver.resolve(""), this.requestSubType);
            String cachedUserData = SdkInitManager.getInstance().getCachedUserData();
            if (!TextUtils.isEmpty(cachedUserData)) {
                jsonBody.put(StringResolver.resolve(""), cachedUserData);
            }
            // Without a cached config, the cached settings are stored through setCachedConfig and
            // sent instead.
            String cachedConfig = SdkInitManager.getInstance().getCachedConfig();
            if (!TextUtils.isEmpty(cachedConfig)) {
                jsonBody.put(StringResolver.resolve(""), cachedConfig);
            } else {
                SdkInitManager.getInstance().setCachedConfig(SdkInitManager.getInstance().getCachedSettings());
                jsonBody.put(StringResolver.resolve(""), SdkInitManager.getInstance().getCachedSettings());
            }
            if (SdkInitManager.getInstance().createExHandler() != null) {
                jsonBody.put(StringResolver.resolve(""), DeviceInfo.getDensity(SdkInitManager.getInstance().getContext()));
            }
        } catch (Exception e) {
        }

        return jsonBody;

    }

    @Override
    public final JSONObject getExtraParams() {
        // The uptime offset is added only when createExHandler returns non-null, the same
        // condition as for density.
        JSONObject jsonBody = super.getExtraParams();
        try {
            if (SdkInitManager.getInstance().createExHandler() != null) {
                jsonBody.put(StringResolver.resolve(""), DeviceInfo.getUptimeOffset());
            }
        } catch (JSONException e) {
        }

        return jsonBody;
    }

    @Override
    public final String buildRequestBody() {
        // Common and extra parameters are sent as ParamCodec-encoded strings. The remaining keys
        // hold plain values that are added only under the conditions below.
        Map<String, Object> params = new HashMap<>();
        String compressedCommon = ParamCodec.encode(getCommonParams().toString());
        String compressedExtra = ParamCodec.encode(getExtraParams().toString());
        params.put(StringResolver.resolve(""), compressedCommon);
        params.put(StringResolver.resolve(""), compressedExtra);
        params.put(StringResolver.resolve(""), appId);
        // placementFormat must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException for null or other text, and this method catches nothing.
        params.put(StringResolver.resolve(""), Integer.parseInt(placementFormat));
        params.put(StringResolver.resolve(""), sdkVersion);
        // Extra ids become a JSON array only when the array is non-null and non-empty. For
        // example, {"a","b"} is sent as ["a","b"], while an empty array leaves the key out.
        if (extraIds != null && extraIds.length > 0) {
            JSONArray array = new JSONArray();
            for (String s : extraIds) {
                array.put(s);
            }
            params.put(StringResolver.resolve(""), array);
        }
        // When SdkInitManager returns an extra list, its string form is encoded with ParamCodec,
        // like the common and extra parameters.
        if (SdkInitManager.getInstance().getExtraListJson() != null) {
            params.put(StringResolver.resolve(""), ParamCodec.encode(SdkInitManager.getInstance().getExtraListJson().toString()));
        }
        // The size is sent only when both values are positive. For example, 320 by 50 adds both
        // keys, while 320 by 0 adds neither.
        if (width > 0 && height > 0) {
            params.put(StringResolver.resolve(""), width);
            params.put(StringResolver.resolve(""), height);
        }
        JSONObject jsonObject = new JSONObject(params);
        return jsonObject.toString();
    }
}
