/*
 * Queues a classifier's store work on one background thread, so runs happen one at a time in the
 * order run was called.
 */
package com.ironsource.mediationsdk.report;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a classifier's store work on its own thread. */
public final class EventClassifierTask {
    public final EventClassifier classifier;
    private final ExecutorService a = Executors.newSingleThreadExecutor();

    public EventClassifierTask(EventClassifier classifier) {
        this.classifier = classifier;
    }

    public void run(boolean refresh, ArrayList events) {
        // Each call only queues a runnable and returns at once.
        a.execute(new ClassifierTaskRunnable(this, refresh, events));
    }
}
