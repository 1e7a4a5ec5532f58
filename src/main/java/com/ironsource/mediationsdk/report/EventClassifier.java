package com.ironsource.mediationsdk.report;

import com.app.resources.MainApplication;
import com.ironsource.environment.EventRecord;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Sorts the mediation's events: the ones its ids name go at once, the others wait until its limit; its events
 * are kept in the event store under its key.
 */
public abstract class EventClassifier {
    public String name;
    public int tier;
    public String key;
    public final Set<Integer> eventIds = new HashSet<>();
    public com.ironsource.b.a store;
    public int eventCount;
    public final ArrayList<EventRecord> pendingEvents = new ArrayList<>();
    public final IronSourceLogger logger = IronSourceLoggerManager.getLogger();
    private EventClassifierTask task;

    public final void initialize() {
        loadEventIds();
        store = com.ironsource.b.a.a(MainApplication.getInstance(), "ironsource_events.db", 5);
        task = new EventClassifierTask(this);
        task.run(true, null);
    }

    public final int classify(int eventId) {
        return eventIds.contains(eventId) ? EventCategory.IMMEDIATE.group : EventCategory.DEFERRED.group;
    }

    public abstract void loadEventIds();

    public abstract boolean isSpecial(EventRecord event);

    public abstract String getPrefix(int tier);

    public abstract boolean matchesFilter(EventRecord event);

    public abstract int getLimit(EventRecord event);
}
