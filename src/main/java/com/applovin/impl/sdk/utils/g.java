package com.applovin.impl.sdk.utils;

import android.os.Build;

/**
 * Android version checks.
 */
public class g {
    /**
     * Android 7 (multi-window) or newer.
     */
    public static boolean f() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
     * Android 5 (animated vector drawables) or newer.
     */
    public static boolean d() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * The display's size in pixels.
     */
    public static android.graphics.Point a(android.content.Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new android.graphics.Point(metrics.widthPixels, metrics.heightPixels);
    }
}
