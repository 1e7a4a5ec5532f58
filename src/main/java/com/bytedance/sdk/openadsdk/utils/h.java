/*
 * Builds the JSON of device facts that is sent with events. conn_type is NetworkUtils' 0, 1 or 2,
 * and a put that fails keeps the fields added before it.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

/** The device facts sent with each ad event. */
public class h {
    public static JSONObject f(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("os", "android");
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("model", Build.MODEL);
            json.put("conn_type", NetworkUtils.getNetworkType(context));
        } catch (Exception ignored) {
        }
        return json;
    }
}
