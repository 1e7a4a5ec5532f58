package com.ironsource.sdk;

import org.json.JSONObject;

/** Messages the controller passes to the SDK. */
public interface f_2 {
    void b(JSONObject intent);

    void c(JSONObject data);

    void d(JSONObject config);
}
