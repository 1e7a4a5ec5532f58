package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.sdk.l;

/**
 * The SDK's public face: the app starts it with its sdk key, and the core object {@link l} does the work.
 */
public final class AppLovinSdk {
    public static final String VERSION = "1.0.0";

    private static AppLovinSdk instance;

    private final l sdk;

    private AppLovinSdk(l sdk) {
        this.sdk = sdk;
    }

    /**
     * Creates the core object once for the app and starts it: its init task runs on the SDK's task manager.
     * A later call for the same app hands back the SDK it started.
     */
    public static synchronized AppLovinSdk initialize(String sdkKey, AppLovinSdkSettings settings, Context context) {
        if (instance == null || instance.sdk.K() != context.getApplicationContext()) {
            l core = new l();
            instance = new AppLovinSdk(core);
            core.a(sdkKey, settings, context, instance);
        }
        return instance;
    }

    public l a() {
        return sdk;
    }
}
