/*
 * A single lazily made daemon thread, ad-tasks, runs the queued and periodic tasks one at a time,
 * so a slow fetch delays the next. Being a daemon, it doesn't keep the process alive.
 */
package com.app.resources;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** The background thread of the ad bootstrap: AdSdkManager.init starts it, the config and link fetches run on it. */
public final class TaskScheduler {

    private static ScheduledExecutorService executor;

    private TaskScheduler() {
    }

    /**
     * Must run before execute or scheduleAtFixedRate, which use the executor with no null check.
     * Calling it again does nothing.
     */
    public static synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "ad-tasks");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public static synchronized void execute(Runnable task) {
        executor.execute(task);
    }

    public static synchronized ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long periodMillis) {
        // Initial delay 0, so the first run starts at once. A run that overruns the period makes
        // the next start late, never alongside it.
        return executor.scheduleAtFixedRate(task, 0, periodMillis, TimeUnit.MILLISECONDS);
    }
}
