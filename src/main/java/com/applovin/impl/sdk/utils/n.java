package com.applovin.impl.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.impl.sdk.l;

/**
 * A countdown on the main thread that can be paused and resumed; its task runs once when it ends.
 */
public class n {
    private final Handler a = new Handler(Looper.getMainLooper());
    private final Runnable b;
    private long c;
    private long d;
    private boolean e;

    private n(long countdownMillis, Runnable task) {
        this.c = countdownMillis;
        this.b = () -> {
            e = true;
            task.run();
        };
    }

    public static n a(long countdownMillis, l sdk, Runnable task) {
        n timer = new n(countdownMillis, task);
        timer.c();
        return timer;
    }

    /**
     * Cancels the countdown.
     */
    public void a() {
        a.removeCallbacks(b);
        e = true;
    }

    /**
     * Pauses it, keeping the time left.
     */
    public void b() {
        if (e) return;
        a.removeCallbacks(b);
        c = Math.max(0, c - (SystemClock.elapsedRealtime() - d));
    }

    /**
     * Resumes it.
     */
    public void c() {
        if (e) return;
        a.removeCallbacks(b);
        d = SystemClock.elapsedRealtime();
        a.postDelayed(b, c);
    }
}
