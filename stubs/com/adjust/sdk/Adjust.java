/*
 * Stand-in for the Adjust SDK's Adjust (outside code; only the members the app calls): keeps each tracked event
 * in the order it was handed, in place of sending it.
 */
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {

    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }
}
