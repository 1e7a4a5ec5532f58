/*
 * Lazily created singleton event classifier set up with tier 2 and a fixed key. It declares the
 * event ids it groups and a separate id filter, and it asks CappingManager for a limit chosen from
 * the event's category. getInstance builds the instance and calls initialize before anyone else
 * can get it.
 */
package com.ironsource.mediationsdk.report;

import com.app.resources.StringResolver;
import com.ironsource.environment.EventRecord;
import com.ironsource.mediationsdk.utils.CappingManager;

public final class PrimaryTracker extends EventClassifier {

    private static PrimaryTracker instance;
    private String formatName;

    private PrimaryTracker() {
        this.name = StringResolver.resolve("Lh4OHAcjDRIH");
        this.tier = 2;
        this.key = StringResolver.resolve("Dj8=");
        this.formatName = "";
    }

    /**
     * The method is synchronized, so concurrent first calls create and initialize exactly one
     * instance. initialize runs before the instance is first returned.
     */
    public static synchronized PrimaryTracker getInstance() {
        if (instance == null) {
            instance = new PrimaryTracker();
            instance.initialize();
        }
        return instance;
    }

    @Override
    public final void loadEventIds() {
        // These ids form the classifier's grouped set. Some of them (2004, 3005, 3015) also appear
        // in matchesFilter, which is an independent list.
        this.eventIds.add(2001);
        this.eventIds.add(2002);
        this.eventIds.add(2003);
        this.eventIds.add(2004);
        this.eventIds.add(2200);
        this.eventIds.add(2213);
        this.eventIds.add(2211);
        this.eventIds.add(2212);
        this.eventIds.add(3001);
        this.eventIds.add(3111);
        this.eventIds.add(3011);
        this.eventIds.add(3201);
        this.eventIds.add(3116);
        this.eventIds.add(3002);
        this.eventIds.add(3012);
        this.eventIds.add(3005);
        this.eventIds.add(3300);
        this.eventIds.add(3015);
        this.eventIds.add(3301);
        this.eventIds.add(3007);
        this.eventIds.add(3017);
    }

    @Override
    public final boolean isSpecial(EventRecord event) {
        // No event is treated as special by this tracker.
        return false;
    }

    /**
     * The tier argument is ignored, and formatName is only ever set to "" here, so every call
     * returns an empty string.
     */
    @Override
    public final String getPrefix(int tier) {
        return formatName;
    }

    @Override
    public final boolean matchesFilter(EventRecord event) {
        int eventId = event.getEventId();
        return (eventId == 2204 ||
                eventId == 2004 ||
                eventId == 2005 ||
                eventId == 2301 ||
                eventId == 2300 ||
                eventId == 3005 ||
                eventId == 3015);
    }

    @Override
    public final int getLimit(EventRecord event) {
        // Events whose id classifies into the DEFERRED group use capping tier 3, and all others
        // use tier 2. For example, a DEFERRED event gets CappingManager's limit for tier 3.
        int tier = 2;
        if (classify(event.getEventId()) == EventCategory.DEFERRED.group)
            tier = 3;
        return CappingManager.getInstance().getLimit(tier);
    }
}
