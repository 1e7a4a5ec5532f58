package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.config.SdkInitManager;

/**
 * The SDK's public entry: start-up and the SDK-wide switches.
 */
public final class ATSDK {

    private ATSDK() {
    }

    /** Starts the SDK for the app; see {@link SdkInitManager#init}. */
    public static void init(Context context, String appId, String appKey) {
        SdkInitManager.getInstance().init(context, appId, appKey);
    }

    /** Network logs are written in the SDK's debug mode. */
    public static boolean isNetworkLogDebug() {
        return SdkInitManager.getInstance().isDebugMode();
    }

    /** Whether the device's traffic counts as EU traffic, as the consent watch last saw it. */
    public static boolean isEUTraffic(Context context) {
        return SdkInitManager.getInstance().isAreaCodeMatch();
    }
}
