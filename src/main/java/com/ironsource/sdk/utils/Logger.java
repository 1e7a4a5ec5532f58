/*
 * Wraps the platform log at the info, debug and error levels and writes only while the mode set by
 * enableLogging is above zero. The mode starts at zero, so nothing is logged until it is enabled.
 */
package com.ironsource.sdk.utils;

import android.util.Log;

/** The SDK's log, written when the debug mode is above 0. */
public final class Logger {

    private static int debugMode;

    private Logger() {
    }

    public static void enableLogging(int mode) {
        debugMode = mode;
    }

    public static void i(String tag, String message) {
        if (debugMode > 0) Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        if (debugMode > 0) Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        if (debugMode > 0) Log.e(tag, message);
    }
}
