/*
 * Forwards tag and message unchanged to android.util.Log at debug, info, warn or error level,
 * through several names for the same level.
 */
package com.anythink.core.common.util;

import android.util.Log;

/**
 * The SDK's log helper.
 */
public final class Logger2 {

    private Logger2() {
    }

    /**
     * log, d, debug and logDebug all write at debug level.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * b, info and logInfo all write at info level.
     */
    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * The only method that writes at error level.
     */
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
