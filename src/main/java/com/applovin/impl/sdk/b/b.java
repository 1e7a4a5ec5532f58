package com.applovin.impl.sdk.b;

import android.app.Activity;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.n;

/**
 * The countdown of an ad's watch time: it pauses while the activity is away and tells its listener when it starts and
 * when the time is up.
 */
public class b {
    private final Activity a;
    private final l b;
    private a c;
    private n d;
    private boolean e;

    public b(Activity activity, l sdk) {
        this.a = activity;
        this.b = sdk;
    }

    public void a(a listener) {
        this.c = listener;
    }

    /**
     * Starts counting the ad's watch time; the runnable, if any, runs with the listener when the time is up.
     */
    public void a(com.applovin.impl.sdk.ad.e ad, Runnable onWatched) {
        b();
        if (c != null) c.a();
        d = n.a(ad.au(), b, () -> {
            d = null;
            if (onWatched != null) onWatched.run();
            if (c != null) c.b();
        });
    }

    /**
     * Pauses a running countdown, or resumes a paused one.
     */
    public void a() {
        if (d == null) return;
        if (e) {
            d.c();
        } else {
            d.b();
        }
        e = !e;
    }

    /**
     * Cancels the countdown.
     */
    public void b() {
        if (d != null) {
            d.a();
            d = null;
        }
        e = false;
    }

    /**
     * Whether the countdown is paused.
     */
    public boolean c() {
        return e;
    }

    public interface a {
        void a();

        void b();
    }
}
