/*
 * Static getters for device and app identity values; getRegion and getProcessName ignore their
 * context argument.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

/**
 * App and device data of the request bodies.
 */
public class ContextUtils {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getRegion(Context context) {
        // Country of the JVM's default locale, an empty string when that locale has no country.
        return Locale.getDefault().getCountry();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getProcessName(Context context) {
        // Application.getProcessName is static and needs API level 28 or higher.
        return Application.getProcessName();
    }
}
