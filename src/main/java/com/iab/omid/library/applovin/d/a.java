/*
 * Collects device facts from the Android build constants (maker joined to model, and the SDK level
 * as a decimal string) plus a resolved constant. It packs the three into one JSON object through
 * b's keyed put helper.
 */
package com.iab.omid.library.applovin.d;

import android.os.Build;

import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class a
{
    public static String a() {
        return Build.MANUFACTURER + StringResolver.resolve("") + Build.MODEL;
    }

    public static String b() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String c() {
        return StringResolver.resolve("");
    }

    /**
     * Each field goes through b.a, so a key whose put fails is logged through c, and the other
     * fields are still added.
     */
    public static JSONObject d() {
        final JSONObject jsonObject = new JSONObject();
        b.a(jsonObject, StringResolver.resolve(""), a());
        b.a(jsonObject, StringResolver.resolve(""), b());
        b.a(jsonObject, StringResolver.resolve(""), c());
        return jsonObject;
    }
}
