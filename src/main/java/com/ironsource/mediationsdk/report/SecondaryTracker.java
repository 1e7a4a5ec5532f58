/*
 * Lazily created singleton event classifier set up with tier 3 and a fixed key. It lists its
 * grouped event ids and a filter set, marks only id 305 as special, and picks a CappingManager
 * limit tier from the event's category. Initialization happens once, inside the synchronized
 * getInstance.
 */
package com.ironsource.mediationsdk.report;

import com.app.resources.StringResolver;
import com.ironsource.environment.EventRecord;
import com.ironsource.mediationsdk.utils.CappingManager;

public final class SecondaryTracker extends EventClassifier {

    private static SecondaryTracker instance;
    private String formatName;

    private SecondaryTracker() {
        this.name = StringResolver.resolve("");
        this.tier = 3;
        this.key = StringResolver.resolve("");
        this.formatName = "";
    }

    public static synchronized SecondaryTracker getInstance() {
        if (instance == null) {
            instance = new SecondaryTracker();
            instance.initialize();
        }
        return instance;
    }

    @Override
    public final void loadEventIds() {
        this.eventIds.add(1000);
        this.eventIds.add(1001);
        this.eventIds.add(1002);
        this.eventIds.add(1003);
        this.eventIds.add(1200);
        this.eventIds.add(1209);
        this.eventIds.add(1210);
        this.eventIds.add(1211);
        this.eventIds.add(1212);
        this.eventIds.add(1213);
    }

    @Override
    public final boolean isSpecial(EventRecord event) {
        // Id 305 is also in the filter list below, so it both passes the filter and counts as
        // special.
        return event.getEventId() == 305;
    }

    @Override
    public final String getPrefix(int tier) {
        // Tier 15 and 300 through 399 return formatName, and other values return "". For example,
        // 305 takes the first branch and 400 the second. Because formatName is "" in this class,
        // both branches currently yield an empty string.
        if (tier == 15 || (tier >= 300 && tier < 400)) {
            return formatName;
        } else {
            return "";
        }
    }

    @Override
    public final boolean matchesFilter(EventRecord event) {
        int eventId = event.getEventId();
        return (eventId == 14 ||
                eventId == 514 ||
                eventId == 305 ||
                eventId == 1003 ||
                eventId == 1005 ||
                eventId == 1203 ||
                eventId == 1010 ||
                eventId == 1301 ||
                eventId == 1302);
    }

    @Override
    public final int getLimit(EventRecord event) {
        // IMMEDIATE-group events use capping tier 0, and all others tier 1. These differ from the
        // tier 3 set in the constructor.
        int tier = 1;
        if (classify(event.getEventId()) == EventCategory.IMMEDIATE.group)
            tier = 0;
        return CappingManager.getInstance().getLimit(tier);
    }
}
