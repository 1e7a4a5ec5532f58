/*
 * Writes the SDK's log lines through android.util.Log. Debug lines pass one gate on the AdSdk
 * tag's level and are joined only when that gate is open. Info, warn and error lines are always
 * written. The one- and two-letter methods forward to the named ones.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.util.Log;

import java.util.Arrays;

/** Log of the SDK. */
public class LogUtils {
    private static final String TAG = "AdSdk";
    /** Debug lines show when the log tag is set to debug ({@code setprop log.tag.AdSdk DEBUG}). */
    public static boolean isDebugEnabled() {
        // Android's default level for a tag is INFO, so this stays false until the AdSdk tag is
        // raised to DEBUG.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, Object... parts) {
        // The gate reads the AdSdk tag even when another tag is passed, so one property switches
        // all debug output.
        if (isDebugEnabled()) {
            Log.d(tag, join(parts));
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable tr) {
        Log.e(tag, message, tr);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message, Throwable tr) {
        Log.e(tag, message, tr);
    }

    public static void logException(String tag, String message, Throwable tr) {
        Log.w(tag, message, tr);
    }

    // the short names that the SDK's code calls
    public static boolean c() {
        return isDebugEnabled();
    }

    public static void a(String tag, Object... parts) {
        debug(tag, parts);
    }

    /**
     * Logs at warn level; c(tag, message, throwable) logs at error level instead.
     */
    public static void a(String tag, String message, Throwable tr) {
        logException(tag, message, tr);
    }

    public static void b(String message) {
        log(message);
    }

    public static void b(String tag, String message) {
        debug(tag, message);
    }

    public static void c(String tag, String message) {
        debug(tag, message);
    }

    public static void c(String tag, String message, Throwable tr) {
        logError(tag, message, tr);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    private static String join(Object[] parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // Nested object arrays print their elements, so the parts "ids " and {1, 2} give "ids
            // [1, 2]". Primitive arrays and null parts are appended as they are.
            builder.append(part instanceof Object[] ? Arrays.toString((Object[]) part) : part);
        }
        return builder.toString();
    }
}
