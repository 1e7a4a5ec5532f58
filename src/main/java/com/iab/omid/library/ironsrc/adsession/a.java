/*
 * Runs one HTML measurement session through a publisher bound to the context's WebView. start
 * sends the random id and the configuration once; finish runs once, clears the weak ad view and
 * tells the publisher. After finish, registerAdView does nothing.
 */
package com.iab.omid.library.ironsrc.adsession;

import android.view.View;

import com.iab.omid.library.ironsrc.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;
import java.util.UUID;

/** The session: its state, the ad view it measures and the publisher that tells the WebView's script. */
public final class a extends AdSession {

    public final AdSessionConfiguration a;
    /**
     * A random UUID string; AdEvents passes it to the publisher with each impression.
     */
    public final String b = UUID.randomUUID().toString();
    private final AdSessionStatePublisher c;
    /**
     * Weak, so the session never keeps the view alive; j() returns null until registration and
     * after the view is collected.
     */
    private WeakReference<View> d = new WeakReference<>(null);
    private boolean e;
    private boolean g;

    a(AdSessionConfiguration configuration, AdSessionContext context) {
        this.a = configuration;
        this.c = new AdSessionStatePublisher(context.b);
    }

    @Override
    public void registerAdView(View adView) {
        // After finish, a new ad view is ignored.
        if (!g) {
            com.iab.omid.library.ironsrc.d.e.a(adView, "AdView is null");
            d = new WeakReference<>(adView);
        }
    }

    @Override
    public void start() {
        if (!e) {
            e = true;
            // The flag is set first, so a repeat call skips publishing; the publisher writes the
            // owners and types from the configuration.
            c.a(b, a);
        }
    }

    @Override
    public void finish() {
        if (!g) {
            g = true;
            // The view is dropped before the publisher's a() runs.
            d.clear();
            c.a();
        }
    }

    public final View j() {
        return d.get();
    }

    public final boolean f() {
        return e;
    }

    public final boolean g() {
        return g;
    }

    // The app reports impressions itself.
    public final boolean h() {
        return a.c == Owner.NATIVE;
    }

    // The app reports media events itself.
    public final boolean i() {
        return a.d == Owner.NATIVE;
    }

    public final AdSessionStatePublisher getAdSessionStatePublisher() {
        return c;
    }
}
