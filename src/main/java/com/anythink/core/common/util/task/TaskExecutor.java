/*
 * Runs network tasks through one shared instance, on pools split by task type so that one busy
 * type does not hold up the others. execute(BaseTask, type) sends type 2 to the POST pool, type 4
 * to the single upload thread, and any other value to the GET pool. Plain Runnables also go to the
 * GET pool.
 */
package com.anythink.core.common.util.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's network tasks: one pool a task type (1 GET, 2 POST, 4 upload), and delayed work.
 */
public final class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();
    /**
     * Each of the GET and POST pools has two threads, so a third task of the same type waits in
     * that pool's queue.
     */
    private final ExecutorService getPool = Executors.newFixedThreadPool(2);
    private final ExecutorService postPool = Executors.newFixedThreadPool(2);
    private final ExecutorService uploadPool = Executors.newSingleThreadExecutor();
    /**
     * This is apart from the three pools: delayed work waits here and then runs on this one
     * thread.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        getPool.execute(runnable);
    }

    public void execute(BaseTask task, int type) {
        if (type == 2) {
            postPool.execute(task);
        } else if (type == 4) {
            uploadPool.execute(task);
        } else {
            getPool.execute(task);
        }
    }

    public void executeDelayed(Runnable runnable, long delayMillis) {
        scheduler.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
