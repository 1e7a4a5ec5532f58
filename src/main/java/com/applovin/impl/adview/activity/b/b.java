/*
 * Shows a non-video ad in a full-screen activity and decides when it counts as watched.
 * a(ViewGroup) renders the ad, starts an optional countdown whose callback sets the shared flag w,
 * reveals g_3 after the ad's q() delay and schedules a delay through t(). q() reads w, and h()
 * reports the elapsed share of the countdown through l() before cancelling the timer and handing
 * off to the superclass.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class b extends a {
    /**
     * Countdown handle; it stays null when no countdown was started and is cleared by h().
     */
    private com.applovin.impl.sdk.utils.e u;
    /**
     * Countdown length in milliseconds as computed by c(); l() uses it as the denominator.
     */
    private long v;
    private final com.applovin.impl.adview.activity.a.b t = new com.applovin.impl.adview.activity.a.b(a_4, e_3, b_3);
    /**
     * Written only by the countdown callback and read by q(), so the ad becomes watched only once
     * the countdown has run out.
     */
    private AtomicBoolean w = new AtomicBoolean();

    public b(com.applovin.impl.sdk.ad.e ad, Activity activity, l sdk, AppLovinAdClickListener clickListener,
            AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
    }

    /**
     * Static accessor that lets the anonymous Runnable reach w.
     */
    public static AtomicBoolean a(com.applovin.impl.adview.activity.b.b presenter) {
        return presenter.w;
    }

    // Share of the ad duration, in milliseconds, that has to elapse before the ad counts as watched.
    private long c() {
        com.applovin.impl.sdk.ad.e ad = this.a_4;
        if (ad instanceof com.applovin.impl.sdk.ad.a) {
            float durationSeconds = ((com.applovin.impl.sdk.ad.a) ad).k();
            // A non-positive k() falls back to q(). For example, k() = 30 and M() = 80 give 30000
            // ms * 0.8 = 24000 ms.
            double durationMillis = Utils.secondsToMillisLong(!(durationSeconds > 0.0F) ? this.a_4.q() : durationSeconds);
            double percent = this.a_4.M();
            return (long) (durationMillis * (percent / 100.0));
        }
        // Ads of other types yield 0, and the check in a(ViewGroup) then starts no countdown.
        return 0L;
    }

    @Override
    public void a() {}

    @Override
    public void a(long value) {}

    @Override
    public void a(@Nullable ViewGroup group) {
        t.a(g_3, f_3, group);
        a(false);
        f_3.renderAd(a_4);
        a(StringResolver.resolve(""), a_4.N());
        // Because of the short-circuit, v is only recomputed when s() is true. Otherwise it keeps
        // its previous value, which is 0 on first use.
        if (s() && (v = c()) > 0L) {
            c_3.b(StringResolver.resolve(""),
                    StringResolver.resolve("") + v + StringResolver.resolve(""));
            // Marks the ad as watched once the countdown ends.
            u = com.applovin.impl.sdk.utils.e.a(v, b_3, new Runnable() {
                @Override
                public void run() {
                    com.applovin.impl.adview.activity.b.b.this.c_3.b(StringResolver.resolve(""),
                            StringResolver.resolve(""));
                    com.applovin.impl.adview.activity.b.b.a(com.applovin.impl.adview.activity.b.b.this).set(true);
                }
            });
        }
        if (g_3 != null) {
            // A negative q() skips the delayed reveal and makes g_3 visible at once.
            if (a_4.q() >= 0L) {
                a(g_3, a_4.q(), new Runnable() {
                    @Override
                    public void run() {
                        // Records when the delayed action ran, using the boot-relative clock that
                        // ignores wall-clock changes.
                        com.applovin.impl.adview.activity.b.b.this.i = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                g_3.setVisibility(0);
            }
        }
        t();
        super.b(Utils.isVideoMutedInitially(b_3));
    }

    @Override
    public void b() {}

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {}

    @Override
    public void h() {
        // Reports progress before the timer is cancelled, so l() can still read how far it got.
        l();
        com.applovin.impl.sdk.utils.e timer = this.u;
        if (timer != null) {
            // Cancelling keeps the callback from marking the ad as watched after it has been
            // dismissed.
            timer.a();
            this.u = null;
        }
        super.h();
    }

    @Override
    public void l() {
        boolean watched = q();
        boolean timed = s();
        // Stays 100 when there is no countdown, when the ad is already watched or when no timer
        // exists.
        int percent = 100;
        if (timed) {
            if (!watched) {
                com.applovin.impl.sdk.utils.e timer = this.u;
                if (timer != null) {
                    // Share of the countdown that has elapsed, in percent.
                    double elapsed = v - timer.b();
                    double total = v;
                    // For example, v = 20000 and timer.b() = 5000 give 15000 / 20000 * 100 = 75.
                    // The min caps the result at 100.
                    percent = (int) Math.min(100.0, elapsed / total * 100.0);
                }
            }
            c_3.b(StringResolver.resolve(""), StringResolver.resolve("") + percent + StringResolver.resolve(""));
        }
        super.a(percent, false, watched, -2L);
    }

    @Override
    public boolean q() {
        if (s()) {
            return w.get();
        }
        // Without a countdown, the ad always counts as watched.
        return true;
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public void t() {
        long fixedDelay = this.a_4.Y();
        long baseMillis = 0L;
        // Nothing is scheduled when both Y() and Z() are negative.
        if (fixedDelay >= 0L || this.a_4.Z() >= 0) {
            long fixedDelayAgain = this.a_4.Y();
            com.applovin.impl.sdk.ad.e ad = this.a_4;
            long delay;
            // A non-negative fixed delay Y() takes precedence over the percentage Z().
            if (fixedDelayAgain >= 0L) {
                delay = ad.Y();
            } else {
                // The base duration is only filled in when aa() holds; otherwise it stays 0 and
                // the delay becomes 0.
                if (ad.aa()) {
                    int videoSeconds = (int) ((com.applovin.impl.sdk.ad.a) this.a_4).k();
                    long toMillis;
                    if (videoSeconds > 0) {
                        toMillis = TimeUnit.SECONDS.toMillis(videoSeconds);
                        baseMillis = 0L + toMillis;
                    } else {
                        int adSeconds = (int) this.a_4.q();
                        if (adSeconds > 0) {
                            toMillis = TimeUnit.SECONDS.toMillis(adSeconds);
                            baseMillis = 0L + toMillis;
                        }
                    }
                }
                double base = baseMillis;
                double percent = this.a_4.Z();
                // For example, k() = 15 s and Z() = 50 give 15000 * 0.5 = 7500 ms.
                delay = (long) (base * (percent / 100.0));
            }
            b(delay);
        }
    }
}
