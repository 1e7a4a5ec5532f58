/*
 * Static logging with one process-wide level: log always writes at info, debug only after
 * setLevel(DEBUG).
 */
package com.bytedance.sdk.adnet.utils;

import android.util.Log;

/** Log of the adnet config and sync, with a level. */
public class Logger {
    public enum Level {
        DEFAULT, DEBUG
    }

    /**
     * Static and unsynchronized; it starts at DEFAULT, which keeps debug output off.
     */
    private static Level level = Level.DEFAULT;

    public static void setLevel(Level newLevel) {
        level = newLevel;
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        if (level == Level.DEBUG) {
            Log.d(tag, message);
        }
    }
}
