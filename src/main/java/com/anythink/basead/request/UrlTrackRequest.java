/*
 * Turns one URL chosen from a PlacementConfig into a tracking request: the constructor splits it
 * into a base URL and a JSON object of its query parameters, and getBody sends that object
 * gzip-compressed. addParam can add one more value before sending, and getBody stamps the current
 * time on each call. onRequestFailed reports the URL, headers and parameters through ReportManager
 * and ReportHelper.
 */
package com.anythink.basead.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.ReportManager;
import com.anythink.core.common.model.PlacementConfig;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.request.AbstractHttpRequest;
import com.app.resources.StringResolver;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class UrlTrackRequest extends AbstractHttpRequest {
    public String url;

    public JSONObject params;

    /**
     * clkType selects which PlacementConfig getter supplies the URL; values 1 to 9 each map to one
     * getter. Any other value leaves an empty string, which still goes through replacement and
     * parsing. An exception is printed, and url and params keep whatever had been set before it.
     */
    public UrlTrackRequest(int clkType, PlacementConfig placementConfig, String clickids) {

        try {
            String curUrl = "";
            switch (clkType) {
                case 1:
                    curUrl = placementConfig.getPlacementId();
                    break;
                case 2:
                    curUrl = placementConfig.getSourceId();
                    break;
                case 3:
                    curUrl = placementConfig.getUserId();
                    break;
                case 4:
                    curUrl = placementConfig.getUnitId();
                    break;
                case 5:
                    curUrl = placementConfig.getAdapterName();
                    break;
                case 6:
                    curUrl = placementConfig.getNetworkName();
                    break;
                case 7:
                    curUrl = placementConfig.getSceneName();
                    break;
                case 8:
                    curUrl = placementConfig.getExtraInfo();
                    break;
                case 9:
                    curUrl = placementConfig.getRuleName();
                    break;
            }

            // Replacements are applied before parsing, so substituted text becomes part of the
            // path or query.
            curUrl = placementConfig.applyExtraReplacements(curUrl);

            // Split the URL into its base part and its query parameters
            Uri uri = Uri.parse(curUrl);
            // Only scheme, authority and path are kept, joined by a resolved separator; the query
            // moves into params and any fragment is dropped. For scheme s, authority h, path /p
            // and query a=1&b=x y, url is s, the separator and h/p, and params is {a: "1", b:
            // "x+y"}, because URLEncoder encodes a space as '+'.
            url = uri.getScheme() + StringResolver.resolve("") + uri.getAuthority() + uri.getPath();
            params = new JSONObject();
            String key;
            Set<String> keySet = uri.getQueryParameterNames();
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); ) {
                key = (String) iterator.next();

                // For a repeated parameter name, getQueryParameter yields only the first value.
                params.put(key, URLEncoder.encode(uri.getQueryParameter(key)));
            }

            // clickids is put after the query keys, so it replaces any query parameter with the
            // same resolved name.
            params.put(StringResolver.resolve(""), clickids);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final String buildRequestBody() {
        return "";
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    /**
     * Returns 1, and the request carries the gzip body from getBody.
     */
    @Override
    public final int getMethod() {
        return 1;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getUrl() {
        return url;

    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final Object parseResponse(String ret) {
        return null;
    }

    /**
     * Stores a non-empty value under one resolved key in params, so a second call overwrites the
     * first. It has to be called before getBody to be sent.
     */
    public final void addParam(String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }

            params.put(StringResolver.resolve(""), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<>();
        headers.put(StringResolver.resolve(""), StringResolver.resolve(""));
        headers.put(StringResolver.resolve(""), StringResolver.resolve(""));

        return headers;
    }

    @Override
    public final void onRequestError(AdError error) {

    }

    /**
     * Copies the two fixed headers into a JSON object and takes the parameter text, or an empty
     * string when params is null. It reports both with type 1 and the base URL, then sends an
     * event with the error's platform code and message.
     */
    @Override
    public final void onRequestFailed(AdError error) {

        JSONObject headerObj = new JSONObject();
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            try {
                for (String key : headers.keySet()) {
                    headerObj.put(key, headers.get(key));
                }
            } catch (Exception e) {

            }
        }

        String headerParam = headerObj.toString();
        String jsonParam = "";
        if (params != null) {
            jsonParam = params.toString();
        }
        String reportUrl = getUrl();
        ReportManager.getInstance().report(1, reportUrl, headerParam, jsonParam);
        ReportHelper.sendFullEvent(StringResolver.resolve(""), error.getPlatformCode(), error.getPlatformMSG(), url, "", StringResolver.resolve(""), "");

    }

    @Override
    public final byte[] getBody() {
        // Each call overwrites the timestamp key with the current time in milliseconds, so the
        // value reflects when the body was built. Without params an empty body is returned.
        if (params != null) {
            try {
                params.put(StringResolver.resolve(""), String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {

            }
            return gzipCompress(params.toString());
        }
        return new byte[0];
    }
}
