package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.os.Build;

import com.app.resources.StringResolver;

import org.json.JSONObject;

/** The device facts sent with each ad event. */
public class h {
    public static JSONObject f(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), "android");
            json.put(StringResolver.resolve(""), Build.VERSION.RELEASE);
            json.put(StringResolver.resolve(""), Build.MODEL);
            json.put(StringResolver.resolve(""), NetworkUtils.getNetworkType(context));
        } catch (Exception ignored) {
        }
        return json;
    }
}
