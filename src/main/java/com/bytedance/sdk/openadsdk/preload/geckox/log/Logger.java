package com.bytedance.sdk.openadsdk.preload.geckox.log;

/**
 * Where the gecko log goes.
 */
public interface Logger {
    void warn(String tag, String msg, Throwable e);

    void debug(String tag, Object... params);

    void error(String tag, String msg, Throwable e);
}
