/*
 * Writes warnings and errors to the Android log under a tag made of "IronSource " and the channel
 * name.
 */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

/** The mediation's log channels. */
public enum IronLog {
    INTERNAL;

    public void warning(String message) {
        Log.w("IronSource " + name(), message);
    }

    public void error(String message) {
        Log.e("IronSource " + name(), message);
    }
}
