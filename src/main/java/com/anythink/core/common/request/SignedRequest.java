/*
 * Sends a signed POST to GlobalConfig's signed URL. buildRequestBody encodes the common params
 * (the base fields plus app id and current time) with ParamCodec and puts the result into a small
 * map with one fixed pair. It then signs the sorted pairs, prefixed with the app key, and returns
 * the map plus the URL-encoded signature as JSON; getBody encodes that string. parseResponse
 * returns the raw reply text, and both failure callbacks do nothing.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.GlobalConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.util.DigestUtil;
import com.anythink.core.common.util.ParamCodec;
import com.app.resources.text.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SignedRequest extends AbstractHttpRequest {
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
        return SdkInitManager.getInstance().getAppId();
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getAppKey() {
        return SdkInitManager.getInstance().getAppKey();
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
        return json;
    }

    @Override
    public final int getMethod() {
        return 1;
    }

    @Override
    public final String getUrl() {
        GlobalConfig.ensureInitialized();
        return GlobalConfig.getSignedUrl();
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
            // The fallback rebuilds the body, which takes a new timestamp and therefore produces a
            // new signature.
            return buildRequestBody().getBytes(StringDecoder.resolve(""));
        } catch (Exception ignored) {
            return buildRequestBody().getBytes();
        }
    }

    @Override
    public final JSONObject getCommonParams() {
        JSONObject result = super.getCommonParams();
        try {
            result.put(StringDecoder.resolve(""), SdkInitManager.getInstance().getAppId());
            // The current time in milliseconds is read on each call, so bodies built at different
            // moments differ, and so do their signatures.
            result.put(StringDecoder.resolve(""), System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return result;
    }

    @Override
    public final String buildRequestBody() {
        HashMap<String, String> params = new HashMap<>();
        String commonParamsStr = getCommonParams().toString();
        String paramDigest = ParamCodec.encode(commonParamsStr);

        params.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
        params.put(StringDecoder.resolve(""), paramDigest);

        List<String> keys = new ArrayList<>(params.size());
        keys.addAll(params.keySet());
        // Sorting the keys makes the joined string independent of HashMap iteration order. The
        // signature entry is not in the map yet, so it is not itself signed.
        Collections.sort(keys);

        // Sorted key/value pairs, signed together with the app key
        StringBuilder concat = new StringBuilder();
        for (String key : keys) {
            // Each pair is written as key, decoded separator, value, with a second decoded
            // separator only between pairs and never before the first.
            if (concat.length() > 0) {
                concat.append(StringDecoder.resolve(""));
            }
            concat.append(key);
            concat.append(StringDecoder.resolve(""));
            concat.append(params.get(key));
        }

        // The app key is prepended to the joined pairs before digesting, so the signature depends
        // on both the app key and the params.
        String target = SdkInitManager.getInstance().getAppKey() + concat.toString();
        String signature = DigestUtil.digestLowerHex(target);

        try {
            String encodedSig = URLEncoder.encode(signature, StringDecoder.resolve(""));
            params.put(StringDecoder.resolve(""), encodedSig);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Built from the map, so the order of fields in the JSON output is not fixed.
        return new JSONObject(params).toString();
    }
}
