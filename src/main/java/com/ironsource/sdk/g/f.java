package com.ironsource.sdk.g;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON message from the controller, read key by key. */
public class f {

    private JSONObject a;

    public f(String serialized) {
        try {
            a = new JSONObject(serialized);
        } catch (JSONException | NullPointerException e) {
            a = new JSONObject();
        }
    }

    public final boolean a(String key) {
        return a.has(key);
    }

    public final String d(String key) {
        return a.optString(key);
    }
}
