package com.ironsource.mediationsdk.logger;

import android.util.Log;

/** Writes log lines by tag and level (0 verbose to 3 error). */
public class IronSourceLogger {

    public enum IronSourceTag {
        INTERNAL, NATIVE
    }

    public void log(IronSourceTag tag, String message, int level) {
        Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : Log.INFO, "IronSource " + tag, message);
    }
}
