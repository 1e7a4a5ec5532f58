/*
 * Collects device fields: manufacturer and model joined by a separator from StringDecoder, the SDK
 * level as text, and a fixed string. d() puts all three into a new JSONObject through b.a, which
 * logs rather than throws when a put fails.
 */
package com.iab.omid.library.mopub.d;

import android.os.Build;

import com.app.resources.strings.StringDecoder;

import org.json.JSONObject;

public final class a {
    public static String a() {
        return Build.MANUFACTURER + StringDecoder.decode("") + Build.MODEL;
    }

    public static String b() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String c() {
        return StringDecoder.decode("");
    }

    public static JSONObject d() {
        JSONObject deviceInfo = new JSONObject();
        b.a(deviceInfo, StringDecoder.decode(""),
                a());
        b.a(deviceInfo, StringDecoder.decode(""),
                b());
        b.a(deviceInfo,
                StringDecoder.decode(""), c());

        return deviceInfo;
    }

}
