package com.anythink.core.common.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The SDK's network receiver: when the network changes, the app settings are fetched again if they are due.
 */
public final class SdkBroadcastReceiver extends BroadcastReceiver {

    private final SdkInitManager sdkInitManager;

    public SdkBroadcastReceiver(SdkInitManager sdkInitManager) {
        this.sdkInitManager = sdkInitManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sdkInitManager.updateSettingIfExists(context.getApplicationContext(), sdkInitManager.getAppId(),
                sdkInitManager.getAppKey());
    }
}
