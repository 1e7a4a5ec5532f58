/*
 * Hands timing and count values for one ad, each paired with an EventKey constant, to a builder
 * that the sdk object creates for that ad. The instance methods share shownAtMillis,
 * clickedAtMillis and playbackStartMillis under one lock. trackAdShown sets the show time, and
 * trackAdClick and the elapsed-time methods measure from it, so those send nothing until
 * trackAdShown has run with a positive creation time. The static methods need no instance: each
 * gets a fresh builder per call and does nothing if the ad or sdk is null.
 */
package com.applovin.impl.sdk.adtracking;

import android.annotation.TargetApi;
import android.app.Activity;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.sdk.adtracking.c;
import com.applovin.impl.sdk.d.g;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.h;
import com.app.resources.StringResolver;

public class AdEventTracker {
    private final l sdk;
    /**
     * Guards the three timestamp fields, so that the check-then-set steps in trackAdClick and
     * trackPlaybackStart cannot interleave across threads.
     */
    private final Object lock = new Object();
    /**
     * Copied from the ad at construction; trackAdShown computes its timings only when this is
     * positive.
     */
    private final long createdAtMillis;
    private final c.a eventBuilder;
    private final g statsManager;
    /**
     * Zero until trackAdShown sets it; every elapsed value is measured from it, for example a show
     * at 10,000 and a dismissal at 13,500 gives 3,500.
     */
    private long shownAtMillis;
    /**
     * Set by the first call to trackAdClick, so later clicks are ignored.
     */
    private long clickedAtMillis;
    private long playbackStartMillis;

    /**
     * Rejects a null ad or sdk with IllegalArgumentException before any field is set.
     */
    public AdEventTracker(final AppLovinAdImpl ad, final l sdk) {
        if (null == ad) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        if (null == sdk) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        this.sdk = sdk;
        this.statsManager = sdk.S();
        this.eventBuilder = sdk.aa().a(ad);
        // Sends the ordinal of the ad's source, which follows enum declaration order, so
        // reordering that enum changes the values sent.
        this.eventBuilder.a(EventKey.eventKey1, ad.getSource().ordinal()).a();
        this.createdAtMillis = ad.getCreatedAtMillis();
    }

    /**
     * Static and silent: a null ad or sdk means nothing is sent and nothing is thrown.
     */
    public static void trackDuration(final long durationMillis, final AppLovinAdBase ad, final l sdk) {
        if (ad != null && sdk != null) {
            sdk.aa().a(ad).a(EventKey.eventKey2, durationMillis).a();
        }
    }

    /**
     * Fetch latency and response size go to the same builder in one chain, so either both are
     * added or neither is.
     */
    public static void trackFetchStats(final AppLovinAdBase ad, final l sdk) {
        if (ad != null && sdk != null) {
            sdk.aa().a(ad).a(EventKey.eventKey3, ad.getFetchLatencyMillis()).a(EventKey.eventKey4, ad.getFetchResponseSize()).a();
        }
    }

    /**
     * Shared by the dismissed, displayed, launched and expanded methods; if the ad was never shown
     * (shownAtMillis is 0) it sends nothing for that key.
     */
    private void trackElapsed(final EventKey eventKey) {
        synchronized (lock) {
            if (shownAtMillis > 0) {
                final long timeToNowMs = System.currentTimeMillis() - shownAtMillis;
                eventBuilder.a(eventKey, timeToNowMs)
                        .a();
            }
        }
    }

    public static void trackLoadStats(final AdLoadStats loadStats, final AppLovinAdBase ad, final l sdk) {
        if (ad != null && sdk != null && loadStats != null) {
            // The completed flag is sent as a number, 1 for true and 0 for false; a null loadStats
            // skips the whole call.
            sdk.aa().a(ad).a(EventKey.eventKey5, loadStats.getBytesReceived()).a(EventKey.eventKey6, loadStats.getBytesSent()).a(EventKey.eventKey21, loadStats.getRetryCount()).a(EventKey.eventKey22, loadStats.getErrorCount()).a(EventKey.eventKey23, loadStats.isCompleted() ? 1 : 0).a();
        }
    }

    /**
     * The annotation covers the isInMultiWindowMode call below, which Android added in API level
     * 24.
     */
    @TargetApi(24)
    public void trackAdShown() {
        final long totalAdsShown = statsManager.a(ParamKey.paramKey2);
        final long totalCachedAdsShown = statsManager.a(ParamKey.paramKey4);

        // These two counters are added outside the lock and regardless of the creation time, so
        // they are sent even when the timing block is skipped.
        eventBuilder.a(EventKey.eventKey10, totalAdsShown).a(EventKey.eventKey9, totalCachedAdsShown);

        synchronized (lock) {
            // A creation time of 0 or less skips the whole block, leaving shownAtMillis at 0 and
            // turning every later elapsed-time call into a no-op.
            if (createdAtMillis > 0) {
                shownAtMillis = System.currentTimeMillis();

                final long applicationStartTime = shownAtMillis - sdk.N();
                // For example, an ad created at 1,000 and shown at 4,000 gives 3,000.
                final long timeToFirstDisplayMs = shownAtMillis - createdAtMillis;
                final long adsWatchedSinceLaunch = h.a(sdk.K()) ? 1 : 0;
                final Activity activity = sdk.ad().a();
                // Stays 0 unless the g.f() check passes, an activity is returned and that activity
                // is in multi-window mode.
                long multiWindowEnabled = 0;
                if (com.applovin.impl.sdk.utils.g.f() && activity != null && activity.isInMultiWindowMode()) {
                    multiWindowEnabled = 1;
                }
                eventBuilder.a(EventKey.eventKey8, applicationStartTime)
                        .a(EventKey.eventKey7, timeToFirstDisplayMs)
                        .a(EventKey.eventKey16, adsWatchedSinceLaunch)
                        .a(EventKey.eventKey24, multiWindowEnabled);
            }
        }

        // Runs outside the lock after both branches, so the counters from above are passed on even
        // when the timing block was skipped.
        eventBuilder.a();
    }

    public void trackLatency(final long latency) {
        eventBuilder.a(EventKey.eventKey18, latency).a();
    }

    public void trackAdClick() {
        synchronized (lock) {
            // The first click sets clickedAtMillis even before the ad is shown, and it then sends
            // no time-to-click; a later click after the show is also ignored.
            if (clickedAtMillis < 1) {
                clickedAtMillis = System.currentTimeMillis();
                if (shownAtMillis > 0) {
                    final long timeToClickMs = clickedAtMillis - shownAtMillis;
                    eventBuilder.a(EventKey.eventKey13, timeToClickMs).a();
                }
            }
        }
    }

    public void trackDelay(final long delay) {
        eventBuilder.a(EventKey.eventKey17, delay).a();
    }

    public void trackAdDismissed() {
        trackElapsed(EventKey.eventKey11);
    }

    public void trackTimeSpent(final long timeSpent) {
        eventBuilder.a(EventKey.eventKey19, timeSpent).a();
    }

    public void trackAdLaunched() {
        trackElapsed(EventKey.eventKey14);
    }

    public void trackPlaybackStart(final long playbackStartMillis) {
        synchronized (lock) {
            // Only the first positive value sticks; a zero or negative argument is still sent but
            // does not block a later call.
            if (this.playbackStartMillis < 1) {
                this.playbackStartMillis = playbackStartMillis;
                eventBuilder.a(EventKey.eventKey20, this.playbackStartMillis).a();
            }
        }
    }

    public void trackAdExpanded() {
        trackElapsed(EventKey.eventKey15);
    }

    public void trackAdDisplayed() {
        trackElapsed(EventKey.eventKey12);
    }

    public void trackCompletion() {
        // This key is passed with no value.
        eventBuilder.a(EventKey.eventKey25).a();
    }
}
