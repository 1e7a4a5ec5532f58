/*
 * Runs off the caller's thread to keep the classifier's eventCount in step with storage. In
 * refresh mode it re-reads the stored events for the classifier's key. Otherwise it first saves
 * the given batch and then re-reads. Both paths set the count to the stored size plus the pending
 * size.
 */
package com.ironsource.mediationsdk.report;

import com.app.resources.StringResolver;
import com.ironsource.environment.EventRecord;
import com.ironsource.mediationsdk.logger.IronSourceLogger;

import java.util.ArrayList;

public final class ClassifierTaskRunnable implements Runnable {

    private EventClassifierTask task;
    private ArrayList events;
    private boolean refresh;

    public ClassifierTaskRunnable(final EventClassifierTask task, final boolean refresh, final ArrayList events) {
        this.task = task;
        this.refresh = refresh;
        this.events = events;
    }

    @Override
    public final void run() {
        // In refresh mode the events list passed to the constructor is ignored. The local events
        // variable shadows that field.
        if (refresh) {
            // Load the stored events
            ArrayList<EventRecord> events = task.classifier.store.a(task.classifier.key);
            task.classifier.eventCount = events.size() + task.classifier.pendingEvents.size();
        } else {
            // With refresh false and a null list, nothing runs and eventCount keeps its old value.
            if (events != null) {
                task.classifier.logger.log(IronSourceLogger.IronSourceTag.INTERNAL, StringResolver.resolve(""), 0);
                // Store the events
                task.classifier.store.a(events, task.classifier.key);
                // Always update the counter after storing the events
                ArrayList<EventRecord> all_events = task.classifier.store.a(task.classifier.key);
                // Reading back after the save means the batch just written is counted once, along
                // with the events still pending.
                task.classifier.eventCount = all_events.size() + task.classifier.pendingEvents.size();
            }
        }
    }
}
