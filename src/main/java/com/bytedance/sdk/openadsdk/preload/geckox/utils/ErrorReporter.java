/*
 * Logs a throwable through GeckoLogger at error level and does not rethrow it.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;

public class ErrorReporter {
    public static void report(Throwable t) {
        GeckoLogger.error("gecko", "error", t);
    }
}
