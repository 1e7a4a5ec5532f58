/*
 * Keeps a bounded, oldest-first list of finished sessions, 20 by default. createSession makes a
 * session named after the builder's template. After EventSession.start is given this monitor,
 * finish hands the session back through record.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.monitor.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last update sessions (at most the limit) with their durations.
 */
public class EventMonitor {
    private final int limit;
    private final EventSession session;
    /**
     * Oldest first, trimmed from the front on each record.
     */
    private final List<EventSession> finished = new ArrayList<>();

    private EventMonitor(Builder builder) {
        this.limit = builder.limit;
        this.session = builder.session;
    }

    /** A new session shaped after the monitor's session template. */
    public EventSession createSession() {
        // Only the template's name is copied; the new session has no monitor yet and a duration of
        // -1.
        return new EventSession(session.name);
    }

    /**
     * Package-private and called from EventSession.finish. It is synchronized so finishes on
     * different threads do not interleave on the list.
     */
    synchronized void record(EventSession session) {
        finished.add(session);
        // Drops entries from the front until the limit holds. With limit 20, recording the 21st
        // session evicts the first; with limit 0 nothing is kept.
        while (finished.size() > limit) {
            finished.remove(0);
        }
    }

    public static class Builder {
        private int limit = 20;
        private EventSession session = EventSession.DEFAULT;

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setSession(EventSession session) {
            this.session = session;
            return this;
        }

        public EventMonitor build() {
            return new EventMonitor(this);
        }
    }
}
