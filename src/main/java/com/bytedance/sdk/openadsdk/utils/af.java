package com.bytedance.sdk.openadsdk.utils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.d.i;

import org.json.JSONObject;

/** Helpers over an ad's values: see {@link AppUtils}. */
public class af extends AppUtils {
    /** The event tag of an ad: the kind of screen that shows it (hidden names). */
    public static String a(i ad) {
        if (ad == null) {
            return null;
        }
        return ad.f() == 1 ? StringResolver.resolve("") : StringResolver.resolve("");
    }

    /** The time (seconds) at which the ad was sent, from its ext value (under a hidden key); 0 when none. */
    public static double g(String ext) {
        try {
            return new JSONObject(ext).optDouble(StringResolver.resolve(""), 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The ad server's url of a path (the app setting {@code ad_server_url}). */
    public static String i(String path) {
        return com.bytedance.sdk.openadsdk.core.SdkManager.getServerUrl() + path;
    }

    /** The package of the ad's app in its ext value (under a hidden key); null when none. */
    public static String h(String ext) {
        try {
            return new JSONObject(ext).optString(StringResolver.resolve(""), null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The language of the device. */
    public static String j(android.content.Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /** Whether the text holds Chinese characters. */
    public static boolean j(String text) {
        for (int n = 0; n < text.length(); n++) {
            if (Character.UnicodeScript.of(text.codePointAt(n)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /** The ad's interaction type, which its page is told as its source. */
    public static int f(i ad) {
        return ad == null ? 0 : ad.D();
    }

    /** What a video screen's event carries, as the screen asks for it: see {@link AppUtils#a}. */
    public static java.util.Map<String, Object> a(i ad, long prepareTime, com.bytedance.sdk.openadsdk.core.video.d.d player) {
        return a(prepareTime, ad, player);
    }

    /** How much of the video was played (%): all of it once it ended. */
    public static Integer a(com.bytedance.sdk.openadsdk.core.video.nativevideo.c controller, boolean ended) {
        return ended ? 100 : controller.r();
    }
}
