/*
 * Runs each TaskCallback on the shared cached thread pool. The wrapping Runnable calls only
 * runTask, never cancelTask or pauseTask, and the one instance is created when Holder is first
 * used.
 */
package com.anythink.expressad.videocommon.cache;

import com.anythink.expressad.foundation.executor.ThreadPools;
import com.anythink.expressad.foundation.task.TaskCallback;

/** Runs the resource caches' background work on the shared thread pool. */
public final class TaskRunner {

    public static final class Holder {
        public static final TaskRunner INSTANCE = new TaskRunner();
    }

    public final void execute(final TaskCallback task) {
        ThreadPools.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                task.runTask();
            }
        });
    }
}
