/*
 * Static log front that forwards to an AndroidLogger only after enable() has been called; before
 * that, debug and error calls are dropped.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.log;

/**
 * The gecko log: silent until {@link #enable()}.
 */
public class GeckoLogger {
    /**
     * volatile, so enable() on one thread is seen by logging calls on others; nothing here turns
     * it off again.
     */
    private static volatile boolean enabled;
    private static final Logger logger = new AndroidLogger();

    public static void enable() {
        enabled = true;
    }

    /**
     * d and log are aliases of debug.
     */
    public static void d(String tag, Object... params) {
        debug(tag, params);
    }

    public static void log(String tag, Object... params) {
        debug(tag, params);
    }

    public static void debug(String tag, Object... params) {
        if (enabled) {
            logger.debug(tag, params);
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        if (enabled) {
            logger.error(tag, msg, e);
        }
    }
}
