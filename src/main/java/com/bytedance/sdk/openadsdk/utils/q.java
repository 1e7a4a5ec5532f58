package com.bytedance.sdk.openadsdk.utils;

/** The SDK's log under its short name: see {@link LogUtils}. */
public class q extends LogUtils {
    public static boolean c() {
        return isDebugEnabled();
    }

    public static void a(String tag, Object... parts) {
        debug(tag, parts);
    }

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
}
