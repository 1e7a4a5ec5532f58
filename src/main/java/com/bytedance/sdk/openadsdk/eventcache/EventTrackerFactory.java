/*
 * Lazily creates a single EventTracker that all callers share.
 */
package com.bytedance.sdk.openadsdk.eventcache;

/** Holds the one event logger. */
public class EventTrackerFactory {
    private static volatile EventTrackerApi instance;

    public static EventTrackerApi getInstance() {
        if (instance == null) {
            synchronized (EventTrackerFactory.class) {
                // Rechecked under the lock so that racing threads create only one tracker.
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }
}
