/*
 * Sends a bodyless request to a URL fixed at construction by substituting a package name into a
 * template, adding the user agent as a header only when includeDeviceInfo is set.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.request.AbstractHttpRequest;
import com.anythink.core.common.util.DeviceInfo;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class TemplateUrlRequest extends AbstractHttpRequest {

    public String url;
    public boolean includeDeviceInfo = false;

    public TemplateUrlRequest(String templatePath, String packageName, boolean includeDeviceInfo) {
        this.includeDeviceInfo = includeDeviceInfo;
        // templatePath must be non-null. replaceAll treats the resolved pattern as a regular
        // expression and the package name as a replacement string, so '$' or a backslash in it is
        // interpreted. A null package name removes each match.
        this.url = templatePath.replaceAll(StringResolver.resolve(""), packageName == null ? "" : packageName);
    }

    @Override
    public final String buildRequestBody() {
        return "";
    }

    @Override
    public final int getMethod() {
        return 2;
    }

    /**
     * Returns null when includeDeviceInfo is false. Otherwise it returns a map that holds the user
     * agent only if the agent string is non-empty.
     */
    @Override
    public final Map<String, String> getHeaders() {
        if (this.includeDeviceInfo) {
            Map<String, String> headers = new HashMap<>();
            String userAgent = DeviceInfo.getUserAgentInfo();
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put(StringResolver.resolve(""), userAgent);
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

    @Override
    public final String getUrl() {
        return url;
    }
}
