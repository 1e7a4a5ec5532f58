/*
 * Forwards warnings, debug messages and errors to android.util.Log. debug joins its parameters
 * through the formatter held by GeckoInstance, and a null parameter array logs a resolved fallback
 * string instead.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.log;

import android.util.Log;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.json.GeckoInstance;

public class AndroidLogger implements Logger {
    @Override
    public void warn(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }

    @Override
    public void debug(String tag, Object... params) {
        Log.d(tag, params == null ? StringResolver.resolve("") : GeckoInstance.getInstance().getFormatter().format(params));
    }

    @Override
    public void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
