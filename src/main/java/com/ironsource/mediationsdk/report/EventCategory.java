package com.ironsource.mediationsdk.report;

/** Whether an event's report goes at once or waits for more. */
public enum EventCategory {
    DEFERRED(0), IMMEDIATE(1);

    public final int group;

    EventCategory(int group) {
        this.group = group;
    }
}
