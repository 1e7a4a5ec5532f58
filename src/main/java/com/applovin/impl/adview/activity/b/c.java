/*
 * Extends video presenter e for ads of type com.applovin.impl.a.a. Player events become tracking
 * calls, and the same events are relayed to the session returned by G.d(). The constructor fills H
 * with progress trackers. A polling task started in a(ViewGroup) removes each tracker whose
 * position or percent has been reached and fires the batch, and D() flushes what is left once the
 * ad counts as watched. Every event goes through the a(...) overloads. These look up trackers by
 * event and detail and pass them, with the position in seconds and the ad source URI, to
 * com.applovin.impl.a.l.a. Views drawn over the video are registered as Open Measurement friendly
 * obstructions.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.vast.j;
import com.applovin.impl.vast.k;
import com.applovin.impl.vast.n;
import com.applovin.impl.adview.m;
import com.applovin.impl.adview.t;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class c extends e {
    // Progress trackers that have not fired yet.
    private final Set<j> H = new HashSet<>();
    /**
     * The same ad as the constructor argument, cast once; an ad of another type makes the
     * constructor throw ClassCastException.
     */
    private final com.applovin.impl.a.a G;

    public c(com.applovin.impl.sdk.ad.e ad, Activity activity, l sdk, AppLovinAdClickListener clickListener,
            AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
        G = (com.applovin.impl.a.a) ad;
        com.applovin.impl.a.a.c videoEvent = com.applovin.impl.a.a.c.d;
        // Progress trackers are held back here and fired later by position, not at construction.
        H.addAll(G.a(videoEvent, k.a));
        a(com.applovin.impl.a.a.c.a);
        a(videoEvent, StringResolver.resolve(""));
        G.d().d();
    }

    private void D() {
        // Fires every remaining progress tracker at once, but only when the ad counts as watched.
        if (q() && !H.isEmpty()) {
            c_3.d(StringResolver.resolve(""),
                    StringResolver.resolve("") + H.size()
                    + StringResolver.resolve(""));
            a(H);
        }
    }

    public static Set a(c presenter) {
        return presenter.H;
    }

    /**
     * This overload and the next two fill in the default code f.a and a detail, then all funnel
     * into the four-argument form.
     */
    private void a(com.applovin.impl.a.a.c event) {
        a(event, com.applovin.impl.a.f.a);
    }

    private void a(com.applovin.impl.a.a.c event, com.applovin.impl.a.f code) {
        a(event, "", code);
    }

    private void a(com.applovin.impl.a.a.c event, String detail) {
        a(event, detail, com.applovin.impl.a.f.a);
    }

    private void a(com.applovin.impl.a.a.c event, String detail, com.applovin.impl.a.f code) {
        a(G.a(event, detail), code);
    }

    public static void a(c presenter, Set trackers) {
        presenter.a(trackers);
    }

    private void a(Set<j> trackers) {
        a(trackers, com.applovin.impl.a.f.a);
    }

    private void a(Set<j> trackers, com.applovin.impl.a.f code) {
        // A null or empty set is a no-op, so the player position is not read.
        if (trackers != null && !trackers.isEmpty()) {
            // Truncates to whole seconds, so 12900 ms is reported as 12.
            long toSeconds = TimeUnit.MILLISECONDS.toSeconds(u.getCurrentPosition());
            n adSource = G.aJ();
            // With no ad source, a null URI is passed.
            Uri uri = adSource != null ? adSource.a() : null;
            c_3.b(StringResolver.resolve(""),
                    StringResolver.resolve("") + trackers.size() + StringResolver.resolve("") + trackers);
            com.applovin.impl.a.l.a(trackers, toSeconds, uri, code, b_3);
        }
    }

    public static com.applovin.impl.a.a b(c presenter) {
        return presenter.G;
    }

    @Override
    public void a(PointF point) {
        // Fires click trackers before the superclass handles the click.
        a(com.applovin.impl.a.a.c.b);
        G.d().o();
        super.a(point);
    }

    @Override
    public void a(@Nullable ViewGroup group) {
        super.a(group);
        // Polls at the interval read from setting ek.
        A.a(StringResolver.resolve(""), b_3.a(com.applovin.impl.sdk.c.b.ek).longValue(),
                new com.applovin.impl.adview.j.a() {
            @Override
            public void a() {
                long remaining = c.this.u.getDuration() - c.this.u.getCurrentPosition();
                // For example, with a duration of 30000, a position of 10000 and C = 30000,
                // remaining is 20000, and 10000 ms becomes 10 s.
                long toSeconds = TimeUnit.MILLISECONDS.toSeconds(c.this.C - remaining);
                int percent = c.this.C();
                Set due = new HashSet<>();
                // Iterates over a copy because removing from H while iterating over it would throw
                // ConcurrentModificationException.
                for (j tracker : new HashSet<j>(c.a(c.this))) {
                    if (tracker.a(toSeconds, percent)) {
                        due.add(tracker);
                        c.a(c.this).remove(tracker);
                    }
                }
                // Fires the whole batch together; an empty batch does nothing.
                c.a(c.this, due);
                // Quartile calls repeat on every poll while the percent stays in a band. For
                // example, 60 calls g() each time.
                if (percent >= 25 && percent < 50) {
                    c.b(c.this).d().f();
                } else if (percent >= 50 && percent < 75) {
                    c.b(c.this).d().g();
                } else if (percent >= 75) {
                    c.b(c.this).d().h();
                }
            }

            @Override
            public boolean b() {
                // Polling continues until E becomes true.
                return !c.this.E;
            }
        });
        // Null views are skipped, so only the controls that exist are registered.
        List<com.applovin.impl.sdk.a.d> list = new ArrayList<>();
        com.applovin.impl.adview.a overlay = this.v;
        if (overlay != null) {
            list.add(new com.applovin.impl.sdk.a.d(overlay, FriendlyObstructionPurpose.OTHER,
                    StringResolver.resolve("")));
        }
        m closeButton = this.w;
        if (closeButton != null) {
            list.add(new com.applovin.impl.sdk.a.d(closeButton, FriendlyObstructionPurpose.CLOSE_AD, StringResolver.resolve("")));
        }
        ProgressBar progressBar = this.z;
        if (progressBar != null) {
            list.add(new com.applovin.impl.sdk.a.d(progressBar, FriendlyObstructionPurpose.OTHER, StringResolver.resolve("")));
        }
        ImageView controlsImage = this.x;
        if (controlsImage != null) {
            list.add(new com.applovin.impl.sdk.a.d(controlsImage, FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    StringResolver.resolve("")));
        }
        t controlsView = this.y;
        if (controlsView != null) {
            list.add(new com.applovin.impl.sdk.a.d(controlsView, FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    StringResolver.resolve("")));
        }
        // Registers the obstructions together with t in one call.
        G.d().a(t, list);
    }

    @Override
    public void c() {
        a(com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
        G.d().n();
        super.c();
    }

    @Override
    public void c(long positionMillis) {
        super.c(positionMillis);
        // Passes the position in whole seconds along with the initial mute setting.
        G.d().a(TimeUnit.MILLISECONDS.toSeconds(positionMillis), Utils.isVideoMutedInitially(b_3));
    }

    @Override
    public void c(String message) {
        // Error trackers are fired with code f.m before the message reaches the session and the
        // superclass.
        a(com.applovin.impl.a.a.c.f, com.applovin.impl.a.f.m);
        G.d().a(message);
        super.c(message);
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
        // Stops polling before the superclass tears down playback.
        A.c();
        super.e();
    }

    @Override
    public void f() {
        super.f();
        // Which event is fired depends on E: e when it is true, d otherwise.
        a(E ? com.applovin.impl.a.a.c.e : com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
        G.d().k();
    }

    @Override
    public void g() {
        super.g();
        a(E ? com.applovin.impl.a.a.c.e : com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
        G.d().j();
    }

    @Override
    public void h() {
        // Fires d and then e trackers and notifies the session, all before the superclass runs its
        // own handling.
        a(com.applovin.impl.a.a.c.d, StringResolver.resolve(""));
        a(com.applovin.impl.a.a.c.e, StringResolver.resolve(""));
        G.d().e();
        super.h();
    }

    @Override
    public void t() {
        long fixedDelay = G.Y();
        long baseMillis = 0L;
        // Mirrors the other presenter's delay rule, but the base comes from the duration info or
        // C, plus q() seconds when aa() holds.
        if (fixedDelay >= 0L || G.Z() >= 0) {
            long fixedDelayAgain = G.Y();
            com.applovin.impl.a.a ad = G;
            long delay;
            if (fixedDelayAgain >= 0L) {
                delay = ad.Y();
            } else {
                com.applovin.impl.a.m durationInfo = ad.m();
                // Seconds from the duration info are preferred; C, already in milliseconds, is the
                // fallback.
                if (durationInfo != null && durationInfo.b() > 0) {
                    baseMillis = 0L + TimeUnit.SECONDS.toMillis(durationInfo.b());
                } else {
                    long videoDuration = C;
                    if (videoDuration > 0L) {
                        baseMillis = 0L + videoDuration;
                    }
                }
                if (ad.aa()) {
                    int adSeconds = (int) ad.q();
                    if (adSeconds > 0) {
                        baseMillis += TimeUnit.SECONDS.toMillis(adSeconds);
                    }
                }
                double base = baseMillis;
                double percent = G.Z();
                // For example, a duration of 20 s plus q() = 5 s with Z() = 10 gives 25000 * 0.1 =
                // 2500 ms.
                delay = (long) (base * (percent / 100.0));
            }
            b(delay);
        }
    }

    @Override
    public void u() {
        super.u();
        com.applovin.impl.a.a ad = G;
        if (ad != null) {
            ad.d().l();
        }
    }

    @Override
    public void v() {
        super.v();
        com.applovin.impl.a.a ad = G;
        if (ad != null) {
            ad.d().m();
        }
    }

    @Override
    public void w() {
        super.w();
        a(com.applovin.impl.a.a.c.d, StringResolver.resolve(B ? "" : ""));
        // Both the detail and the session call depend on B.
        G.d().a(B);
    }

    @Override
    public void x() {
        // Flushes pending progress trackers before deciding how to continue.
        D();
        if (com.applovin.impl.a.l.c(G)) {
            // When E is already true, nothing further happens in this branch.
            if (!E) {
                a(com.applovin.impl.a.a.c.e, StringResolver.resolve(""));
                G.d().i();
                com.applovin.impl.sdk.a.g tracker = G.d();
                AppLovinAdView adView = this.f_3;
                // Before the superclass runs, the ad view is re-registered as the obstruction that
                // closes the ad.
                tracker.a(adView,
                        Collections.singletonList(new com.applovin.impl.sdk.a.d(adView,
                        FriendlyObstructionPurpose.CLOSE_AD, StringResolver.resolve(""))));
                super.x();
            }
        } else {
            c_3.b(StringResolver.resolve(""),
                    StringResolver.resolve(""));
            // Otherwise it goes straight to h(), which fires the closing trackers.
            h();
        }
    }
}
