package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.l;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The task manager: one single-thread queue for each kind of task, each task run now or after a delay.
 */
public class o {
    private final l d;
    private final Map<a, ScheduledExecutorService> b = new EnumMap<>(a.class);

    public o(l sdk) {
        this.d = sdk;
    }

    public void a(com.applovin.impl.sdk.e.a task) {
        a(task, o.a.a);
    }

    public void a(com.applovin.impl.sdk.e.a task, a queue) {
        a(task, queue, 0);
    }

    public void a(com.applovin.impl.sdk.e.a task, a queue, long delayMillis) {
        a(task, queue, delayMillis, false);
    }

    /**
     * Runs the task on the queue after the delay; with {@code runOnCaller} and no delay it runs on the calling thread.
     */
    public void a(final com.applovin.impl.sdk.e.a task, a queue, long delayMillis, boolean runOnCaller) {
        Runnable guarded = () -> {
            try {
                task.run();
            } catch (Throwable th) {
                d.A().b(task.e(), "Task failed", th);
            }
        };
        if (runOnCaller && delayMillis <= 0) {
            guarded.run();
        } else {
            c(queue).schedule(guarded, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The executor of the main queue.
     */
    public Executor b() {
        return c(o.a.a);
    }

    private synchronized ScheduledExecutorService c(a queue) {
        ScheduledExecutorService executor = b.get(queue);
        if (executor == null) {
            ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1, r -> {
                Thread thread = new Thread(r, "AppLovinSdk:" + queue.name());
                thread.setDaemon(true);
                return thread;
            });
            executor = pool;
            b.put(queue, executor);
        }
        return executor;
    }

    /**
     * The queues: main, timeouts, backend, caching of regular and incentivized ads, caching of other ads,
     * postbacks, mediation and the mediation queues of each full-screen format.
     */
    public enum a {
        a, b, c, f, g, h, i, j, n, o, p, q
    }
}
