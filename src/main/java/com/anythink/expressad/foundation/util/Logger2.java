/*
 * Forwards tagged messages to android.util.Log at debug, info, warning or error level; every
 * message goes through String.valueOf, so a null message is logged as the text null and does not
 * throw.
 */
package com.anythink.expressad.foundation.util;

import android.util.Log;

/** Static tag + message logger of the expressad foundation. */
public final class Logger2 {
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void debug(String tag, String msg, Throwable t) { Log.d(tag, String.valueOf(msg), t); }
    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    /**
     * log and logDebug write at debug level, exactly like debug.
     */
    public static void log(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void logDebug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    /**
     * The exception's own string becomes the message, and its stack trace is logged with it.
     */
    public static void logDebug(String tag, Exception e) { Log.d(tag, String.valueOf(e), e); }
    /**
     * logInfo, logWarning and logError match info, warn and error.
     */
    public static void logInfo(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void logWarning(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void warn(String tag, String msg, Throwable t) { Log.w(tag, String.valueOf(msg), t); }
    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
    public static void logError(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void logError(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
