package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the com.facebook.ads ad SDK (not its real code; the ad service is not rebuilt): init
 * records that it ran. The registry's SDK loads its code from a dex at run time, which the JVM host can't run.
 */
public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
