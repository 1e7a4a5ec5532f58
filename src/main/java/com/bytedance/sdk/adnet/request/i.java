package com.bytedance.sdk.adnet.request;

import com.bytedance.sdk.adnet.core.m;

import java.util.concurrent.TimeUnit;

/**
 * A future for a request's result: the request delivers into it, and {@link #b()} waits for it.
 */
public class i<T> implements m.a<T> {
    private m<T> result;
    private boolean done;
    private boolean cancelled;

    public static <E> i<E> a() {
        return new i<>();
    }

    /** Waits for the result, at most a minute; null if none came. */
    public synchronized m<T> b() throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1);
        while (!done && !cancelled) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            wait(left);
        }
        return result;
    }

    @Override
    public synchronized void a(m<T> response) {
        result = response;
        done = true;
        notifyAll();
    }

    @Override
    public synchronized void b(m<T> response) {
        a(response);
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized boolean cancel(boolean mayInterrupt) {
        if (done) {
            return false;
        }
        cancelled = true;
        notifyAll();
        return true;
    }
}
