package com.mopub.common;

import android.content.Context;

/**
 * Stand-in for the com.mopub ad SDK (not its real code; the ad service is not rebuilt): init records
 * that it ran with its configuration and calls its listener; no consent is ever given.
 */
public final class MoPub {
    private static SdkConfiguration configuration;

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        configuration = sdkConfiguration;
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

    /** The configuration of the last init, or null. */
    public static SdkConfiguration getConfiguration() {
        return configuration;
    }

    public static boolean canCollectPersonalInformation() {
        return false;
    }
}
