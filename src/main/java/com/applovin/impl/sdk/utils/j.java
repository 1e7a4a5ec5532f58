package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.t;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Calls the publisher's listeners on the main thread; a listener that throws is logged, not passed on.
 */
public class j {
    public static void a(final MaxAdListener listener, final MaxAd ad) {
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                listener.onAdLoaded(ad);
            } catch (Throwable th) {
                t.c("ListenerCallbackInvoker", "Failed to notify of ad load", th);
            }
        });
    }

    public static void a(final MaxAdListener listener, final String adUnitId, final MaxError error) {
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                listener.onAdLoadFailed(adUnitId, error);
            } catch (Throwable th) {
                t.c("ListenerCallbackInvoker", "Failed to notify of ad load failure", th);
            }
        });
    }
}
