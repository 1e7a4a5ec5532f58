/*
 * Gives the current wall-clock time in milliseconds since the epoch.
 */
package com.ironsource.mediationsdk.utils;

/** Mediation helpers. */
public final class IronSourceUtils {

    private IronSourceUtils() {
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
