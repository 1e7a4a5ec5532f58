package com.applovin.impl.sdk.e;

import android.net.Uri;

import com.app.resources.StringResolver;
import com.applovin.sdk.AppLovinAdLoadListener;

public class d extends c {

    private final com.applovin.impl.sdk.ad.a c;
    private boolean e;
    private boolean d_5;

    public d(com.applovin.impl.sdk.ad.a ad, com.applovin.impl.sdk.l sdk, AppLovinAdLoadListener listener) {
        super(StringResolver.resolve(""), ad, sdk, listener);
        this.c = ad;
    }

    /**
     * Caches the resources referenced by the ad's HTML and stores the rewritten HTML on the ad.
     */
    private void j() {
        a(StringResolver.resolve(""));

        // Cache resources referenced by the HTML
        String cachedHtml = a(c.b(), c.F(), c);

        // Update ad's HTML with cached local paths
        c.a(cachedHtml);
        c.a(true);

        if (b_3.A().a()) {
            a(StringResolver.resolve("") + c.getAdIdNumber());
            b_3.A().a(e(), StringResolver.resolve("") + c.b());
        }
    }

    /**
     * Caches the ad's main resource and, when the ad asks for it, points the HTML at the cached copy.
     */
    private void k() {
        if (b()) return; // Abort if task was cancelled

        Uri videoUri = e(c.h());
        if (videoUri != null) {
            // Replace the remote URL in the HTML with the local path
            if (c.aH()) {
                String updatedHtml = c.b().replaceFirst(
                        java.util.regex.Pattern.quote(c.d()),
                        java.util.regex.Matcher.quoteReplacement(videoUri.toString())
                );
                c.a(updatedHtml);
                a(StringResolver.resolve(""));
            }

            c.f();
            c.a(videoUri);
        }
    }

    public void a(boolean notifyEarly) {
        this.d_5 = notifyEarly;
    }

    public void b(boolean fullyCached) {
        this.e = fullyCached;
    }

    /**
     * Main execution method for ad cache task.
     * Coordinates resource caching, HTML processing, and notification logic depending on the ad type and cache state.
     */
    @Override
    public void run() {
        // Perform parent class run actions
        super.run();

        boolean isVideo = c.e();
        boolean isFullyCached = e;

        if (isVideo || isFullyCached) {
            a(StringResolver.resolve("") + c.getAdIdNumber() + StringResolver.resolve(""));
            c();

            if (isVideo) {
                if (d_5) {
                    i(); // Notify before HTML processing
                }
                j();
                if (!d_5) {
                    i(); // Notify after HTML processing
                }
                k();
            } else {
                i();
                j();
            }
        } else {
            a(StringResolver.resolve("") + c.getAdIdNumber() + StringResolver.resolve(""));
            c();
            j();
            k();
            i();
        }

        // Track time elapsed since the ad was created
        long durationMillis = System.currentTimeMillis() - c.getCreatedAtMillis();
        com.applovin.impl.sdk.adtracking.AdEventTracker.trackFetchStats(c, b_3);
        com.applovin.impl.sdk.adtracking.AdEventTracker.trackDuration(durationMillis, c, b_3);

        // Attach cache statistics and unregister task
        a(c);
        a();
    }
}
