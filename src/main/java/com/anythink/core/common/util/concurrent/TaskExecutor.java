/*
 * Runs SDK work off the calling thread through one shared instance. execute hands a task to a
 * cached pool, which reuses an idle thread or starts a new one. executeDelayed queues a task on a
 * separate single scheduler thread.
 */
package com.anythink.core.common.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's start-up and support work on a small pool, now or after a delay.
 */
public final class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * This is one thread, so delayed tasks run one after another, and a slow one holds back every
     * task due after it.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void executeDelayed(Runnable runnable, long delayMillis) {
        scheduler.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
