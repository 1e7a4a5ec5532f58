/*
 * Wraps a plain Runnable as a task so it can be queued under the tag "TaskRunnable"; anything it
 * throws reaches the task manager's guard.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.l;

/**
 * A task that runs a plain runnable.
 */
public class z extends a {
    private final Runnable a;

    public z(l sdk, Runnable runnable) {
        this(sdk, false, runnable);
    }

    public z(l sdk, boolean skipOnShutdown, Runnable runnable) {
        super("TaskRunnable", sdk, skipOnShutdown);
        this.a = runnable;
    }

    @Override
    public void run() {
        a.run();
    }
}
