package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A countdown that runs its task once on a timer thread when it ends; it can be cancelled and tells the time left.
 */
public class e {
    private final Runnable b;
    private final long c;
    private Timer d;

    private e(Runnable task, long countdownMillis) {
        this.b = task;
        this.c = System.currentTimeMillis() + countdownMillis;
    }

    public static e a(long countdownMillis, l sdk, Runnable task) {
        e timer = new e(task, countdownMillis);
        timer.d = new Timer("AppLovinCountdown", true);
        timer.d.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable th) {
                    t.c("Timer", "Countdown task failed", th);
                } finally {
                    timer.a();
                }
            }
        }, Math.max(0, countdownMillis));
        return timer;
    }

    /**
     * Cancels the countdown.
     */
    public synchronized void a() {
        if (d != null) {
            d.cancel();
            d = null;
        }
    }

    /**
     * The milliseconds left, 0 once the countdown has ended.
     */
    public long b() {
        return Math.max(0, c - System.currentTimeMillis());
    }
}
