/*
 * Reports power-save mode through PowerManager, giving false when the service is unavailable.
 */
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.os.PowerManager;

import com.applovin.impl.sdk.l;

/**
 * Whether the device saves power.
 */
public class o {
    public static boolean a(l sdk) {
        PowerManager manager = (PowerManager) sdk.K().getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isPowerSaveMode();
    }
}
