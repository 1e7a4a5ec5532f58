/*
 * Replays a stored RequestRecord as a POST request. The record supplies the method, URL, headers
 * and body, while the app id, key, context, API path and custom params are all null and both
 * failure callbacks do nothing. getHeaders turns the record's JSON header string into a map.
 * getBody parses the record's body, adds one marker field, and gzips the result when the raw
 * header string contains a decoded token. parseResponse returns null, so this request yields no
 * parsed result.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.model.RequestRecord;
import com.app.resources.text.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigRequest extends AbstractHttpRequest {
    /**
     * The record this request wraps. getMethod, getUrl, getHeaders and getBody read it on every
     * call, so changes made to the record after construction show up in later calls.
     */
    public RequestRecord config;

    public ConfigRequest(RequestRecord entry) {
        this.config = entry;
    }

    @Override
    public final boolean isSecure() {
        return false;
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
    public final String getAppKey() {
        return null;
    }

    @Override
    public final String getApiPath() {
        return null;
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
    }

    @Override
    public final Object parseResponse(String json) {
        return null;
    }

    @Override
    public final int getMethod() {
        return config.method;
    }

    @Override
    public final String getUrl() {
        return config.url;
    }

    @Override
    public final Map<String, String> getHeaders() {
        String raw = config.headers;
        HashMap<String, String> headers = new HashMap<>();
        // A null or malformed header string makes the JSONObject constructor throw. The catch then
        // returns an empty map, or the pairs copied before a later failure.
        try {
            JSONObject obj = new JSONObject(raw);
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String k = it.next();
                headers.put(k, obj.optString(k));
            }
        } catch (Exception ignored) {
        }
        return headers;
    }

    @Override
    public final byte[] getBody() {
        String headerBlob = config.headers;
        // The gzip choice is a plain substring test on the raw header JSON, so the token matches
        // in header names and values alike.
        boolean useGzip = (headerBlob != null) &&
                headerBlob.contains(StringDecoder.resolve(""));
        JSONObject merged = null;
        // If the stored body is not valid JSON, merged stays null and both branches return an
        // empty array instead of the original body.
        try {
            merged = new JSONObject(config.body);
            merged.put(StringDecoder.resolve(""), 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (useGzip) {
            if (merged != null) {
                return gzipCompress(merged.toString());
            }
            return new byte[0];
        } else {
            if (merged != null) {
                // getBytes without a charset uses the platform default encoding.
                return merged.toString().getBytes();
            }
            return new byte[0];
        }
    }

    /**
     * Returns the wrapped record unchanged; nothing is stopped or cleared here.
     */
    public final RequestRecord cancel() {
        return config;
    }

    @Override
    public final boolean isPostRequest() {
        return true;
    }
}
