/*
 * Logs named steps at info level under one tag, as the step's name alone or followed by a space
 * and the message.
 */
package com.tradplus.ads.common.util;

import android.util.Log;

/** The com.tradplus SDK's log of its named steps. */
public class CustomLogUtils {

    private static final CustomLogUtils INSTANCE = new CustomLogUtils();

    public static CustomLogUtils getInstance() {
        return INSTANCE;
    }

    public void log(TradPlusLog step) {
        log(step, null);
    }

    public void log(TradPlusLog step, String message) {
        // Written unconditionally, with no debug switch. For example, AUTOLOAD_BEGIN with "p1"
        // logs "AUTOLOAD_BEGIN p1", so renaming a constant changes the log text.
        Log.i("TradPlus", message == null ? step.name() : step.name() + " " + message);
    }

    public enum TradPlusLog {
        OPEN_AUTOLOAD,
        AUTORELOAD_BEGIN,
        RELOAD_INTO_SCENE,
        AUTOLOAD_BEGIN,
        AUTOLOAD_ISRADEYFALSE,
        AUTOLOAD_CHECK_EXPIRED,
        AUTOLOAD_ALLFAILED,
        AUTOLOAD_ADCLOSED
    }
}
