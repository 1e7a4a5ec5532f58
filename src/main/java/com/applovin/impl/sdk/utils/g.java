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
}
