/*
 * Forwards SDK events to the publisher's listeners. Each method returns at once for a null
 * listener. Otherwise it posts the call to the main thread through AppLovinSdkUtils.runOnUiThread
 * and catches any Throwable the listener throws, logging it under one tag with a message naming
 * the event. Because the call is posted, the listener may run after the method returns, and a
 * listener's failure never reaches the SDK code that reported the event.
 */
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.t;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Calls the publisher's listeners on the main thread; a listener that throws is logged, not passed on.
 */
public class j {
    public static void a(final MaxAdListener listener, final MaxAd ad) {
        // Returning early skips posting any work when the publisher set no listener.
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                // The lambda captures the ad reference, so the listener gets the same object as it
                // is when the posted task runs.
                listener.onAdLoaded(ad);
            } catch (Throwable th) {
                // Catching Throwable rather than Exception also keeps errors thrown by publisher
                // code from escaping the main-thread task.
                t.c("ListenerCallbackInvoker", "Failed to notify of ad load", th);
            }
        });
    }

    public static void a(final MaxAdListener listener, final String adUnitId, final MaxError error) {
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                // adUnitId and error are passed on as given; neither is checked for null here.
                listener.onAdLoadFailed(adUnitId, error);
            } catch (Throwable th) {
                t.c("ListenerCallbackInvoker", "Failed to notify of ad load failure", th);
            }
        });
    }

    public static void a(final AppLovinAdClickListener listener, final AppLovinAd ad) {
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                listener.adClicked(ad);
            } catch (Throwable th) {
                t.c("ListenerCallbackInvoker", "Failed to notify of ad click", th);
            }
        });
    }

    public static void a(final AppLovinAdDisplayListener listener, final AppLovinAd ad) {
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                listener.adDisplayed(ad);
            } catch (Throwable th) {
                t.c("ListenerCallbackInvoker", "Failed to notify of ad display", th);
            }
        });
    }

    /**
     * Same as the display method above but for hide; the two share a parameter list, so they
     * differ by name.
     */
    public static void b(final AppLovinAdDisplayListener listener, final AppLovinAd ad) {
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                listener.adHidden(ad);
            } catch (Throwable th) {
                t.c("ListenerCallbackInvoker", "Failed to notify of ad hide", th);
            }
        });
    }

    public static void a(final AppLovinAdVideoPlaybackListener listener, final AppLovinAd ad) {
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                listener.videoPlaybackBegan(ad);
            } catch (Throwable th) {
                t.c("ListenerCallbackInvoker", "Failed to notify of video start", th);
            }
        });
    }

    public static void a(final AppLovinAdVideoPlaybackListener listener, final AppLovinAd ad, final double percentViewed,
                         final boolean fullyWatched) {
        // percentViewed and fullyWatched are passed through unchanged, with no range or
        // consistency check between them.
        if (listener == null) return;
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                listener.videoPlaybackEnded(ad, percentViewed, fullyWatched);
            } catch (Throwable th) {
                t.c("ListenerCallbackInvoker", "Failed to notify of video end", th);
            }
        });
    }
}
