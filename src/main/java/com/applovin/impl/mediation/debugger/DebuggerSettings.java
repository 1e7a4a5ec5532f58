package com.applovin.impl.mediation.debugger;

import android.content.Context;

import com.applovin.impl.sdk.utils.Utils;

/**
 * The mediation debugger's settings: the live network test runs in debuggable builds of the app only.
 */
public class DebuggerSettings {
    private final Context context;

    public DebuggerSettings(Context context) {
        this.context = context;
    }

    public boolean isLiveNetworkTestDisabled() {
        return !Utils.isPubInDebugMode(context);
    }
}
