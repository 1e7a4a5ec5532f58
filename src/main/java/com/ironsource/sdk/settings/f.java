package com.ironsource.sdk.settings;

import org.json.JSONException;
import org.json.JSONObject;

/** Name-value pairs describing the OMID support, sent to the controller. */
public final class f extends JSONObject {

    public final void a(String key, String value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
