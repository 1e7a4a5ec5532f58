/*
 * Static helpers for the device description. d() puts the manufacturer-and-model string, the SDK
 * level as decimal text and a fixed platform string into a new JSONObject through b.a(JSONObject,
 * String, Object), which logs instead of throwing when a put fails.
 */
package com.iab.omid.library.ironsrc.d;

import android.os.Build;

import com.app.resources.StringResolver;

import org.json.JSONObject;

// Device description: model, SDK level and platform.
public final class a {
    public static String a() {
        return Build.MANUFACTURER + StringResolver.resolve("") + Build.MODEL;
    }

    public static String b() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String c() {
        return StringResolver.resolve("");
    }

    public static JSONObject d() {
        JSONObject deviceInfo = new JSONObject();
        b.a(deviceInfo, StringResolver.resolve(""), a());
        b.a(deviceInfo, StringResolver.resolve(""), b());
        b.a(deviceInfo, StringResolver.resolve(""), c());
        return deviceInfo;
    }
}
