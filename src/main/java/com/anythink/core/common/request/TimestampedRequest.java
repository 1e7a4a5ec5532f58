/*
 * Builds a request whose URL carries the current time and a lowercase-hex digest of it, with null
 * headers and an empty body. getMethod returns 2. parseResponse turns the reply into a JSONObject,
 * or returns null when the reply is not a JSON object.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.GlobalConfig;
import com.anythink.core.common.util.DigestUtil;
import com.app.resources.text.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public final class TimestampedRequest extends AbstractHttpRequest {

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
        try {
            return new JSONObject(json);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final int getMethod() {
        return 2;
    }

    @Override
    public final String getUrl() {
        // The time is read once and used for both the URL and the digest, so the two always match.
        // For example, a clock reading of 123456789 ms puts the digits 123456789 in the URL and
        // digests the string "123456789".
        long timestamp = System.currentTimeMillis();
        String digest = DigestUtil.digestLowerHex(String.valueOf(timestamp));
        GlobalConfig.ensureInitialized();
        String base = GlobalConfig.getBaseUrl();
        // Concatenates the base URL, a decoded segment, the timestamp, a second decoded segment
        // and the digest, with no URL-encoding; the inserted values contain only digits and hex
        // characters.
        return base
                + StringDecoder.resolve("eBhc")
                + timestamp
                + StringDecoder.resolve("YR8IFQt7")
                + digest;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final byte[] getBody() {
        return new byte[0];
    }

}
