/*
 * Serializes a parameter map as JSON, Base64-encodes it and inserts the result into a formatted
 * template string.
 */
package com.ironsource.sdk.a;

import android.util.Base64;

import com.app.resources.StringResolver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class c implements com.ironsource.a.d {

    // Wraps the parameters in a JSON object and Base64-encodes it into the format string.
    @Override
    public String a(Map<String, Object> params) {
        try {
            String payload = new JSONObject()
                    .put(StringResolver.resolve(""), StringResolver.resolve(""))
                    .put(StringResolver.resolve(""), new JSONObject(params))
                    .toString();

            // NO_WRAP keeps the Base64 text on one line; getBytes uses the platform default
            // charset.
            return String.format(StringResolver.resolve(""), StringResolver.resolve(""), Base64.encodeToString(payload.getBytes(), Base64.NO_WRAP));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
