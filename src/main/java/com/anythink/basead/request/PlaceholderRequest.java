/*
 * Sends a bodyless request to a URL built from a template by substituting placeholder values,
 * optionally adding the user agent as a header. getUrl does the substitution and stores the result
 * back in template. getHeaders asks AdActionHandler, with the offer's BaseConfig, whether the user
 * agent belongs in the request. parseResponse returns null, so no response content is passed on.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.click.AdActionHandler;
import com.anythink.core.api.AdError;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.model.BaseConfig;
import com.anythink.core.common.request.AbstractHttpRequest;
import com.anythink.core.common.util.DeviceInfo;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class PlaceholderRequest extends AbstractHttpRequest {

    public String template;
    public Map<String, Object> replacements;
    public int adType;
    public AdTrackingInfo offer;

    public PlaceholderRequest(int adType, String templatePath, AdTrackingInfo offer, Map<String, Object> replacements) {
        this.adType = adType;
        this.template = templatePath;
        this.offer = offer;
        this.replacements = replacements;
    }

    @Override
    public final String buildRequestBody() {
        return "";
    }

    /**
     * Returns 2 with an empty body, unlike the requests here that send a JSON or gzip body and
     * return 1.
     */
    @Override
    public final int getMethod() {
        return 2;
    }

    /**
     * Without an offer this returns null rather than an empty map. With an offer, it returns an
     * empty map when there is no BaseConfig, when shouldAddUserAgent is false, or when the user
     * agent is empty.
     */
    @Override
    public final Map<String, String> getHeaders() {
        if (this.offer != null) {
            Map<String, String> headers = new HashMap<>();
            BaseConfig baseConfig = this.offer.getBaseConfig();
            if (baseConfig != null) {
                if (AdActionHandler.shouldAddUserAgent(adType, baseConfig)) {
                    String userAgent = DeviceInfo.getUserAgentInfo();
                    if (!TextUtils.isEmpty(userAgent)) {
                        headers.put(StringResolver.resolve(""), userAgent);
                    }
                }
            }
            return headers;
        } else {
            return null;
        }
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    @Override
    public final void onRequestFailed(AdError error) {

    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final Object parseResponse(String response) {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final byte[] getBody() {
        return new byte[0];
    }

    @Override
    public final void onRequestError(AdError error) {

    }

    /**
     * Each key is wrapped in a resolved prefix and suffix and used as a regular expression by
     * replaceAll, so regex characters in keys are interpreted, and '$' or a backslash in a value
     * is read as a group reference or escape. Values must be Strings; any other type throws
     * ClassCastException, which is caught and printed, leaving earlier substitutions in place.
     */
    @Override
    public final String getUrl() {
        try {
            if (replacements != null && !TextUtils.isEmpty(template)) {
                for (Map.Entry<String, Object> entry : replacements.entrySet()) {
                    String replaceKey = entry.getKey();
                    // Because the result is written back to template, a second call works on the
                    // already substituted text.
                    template = template.replaceAll(StringResolver.resolve("") + replaceKey + StringResolver.resolve(""), (String) entry.getValue());
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return template;
    }
}
