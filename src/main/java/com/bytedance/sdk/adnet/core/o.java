/*
 * Writes adnet log messages under one tag at debug, warn and error levels.
 */
package com.bytedance.sdk.adnet.core;

import android.util.Log;

/**
 * Log of the adnet stack.
 */
public class o {
    protected static final String TAG = "AdNet";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void a(Throwable tr, String message) {
        Log.e(TAG, message, tr);
    }

    public static void b(String message) {
        Log.w(TAG, message);
    }

    /**
     * Joins the parts with spaces instead of formatting, so the format text is logged as written.
     */
    public static void c(String format, int size, String url) {
        Log.e(TAG, format + " " + size + " " + url);
    }

    public static void d(String format, String value, String charset) {
        Log.w(TAG, format + " " + value + " " + charset);
    }
}
