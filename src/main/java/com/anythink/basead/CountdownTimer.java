package com.anythink.basead;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs the task once the countdown, started at creation, has run out; a pause stops the count and a resume goes on
 * with what was left.
 */
public final class CountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private long remaining;
    private long startedAt;

    public CountdownTimer(int millis, Runnable task) {
        this.task = task;
        this.remaining = millis;
        resume();
    }

    public void pause() {
        handler.removeCallbacks(task);
        remaining = Math.max(0, remaining - (SystemClock.uptimeMillis() - startedAt));
    }

    public void resume() {
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(task);
        handler.postDelayed(task, remaining);
    }
}
