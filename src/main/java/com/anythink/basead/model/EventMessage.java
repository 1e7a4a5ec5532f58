package com.anythink.basead.model;

/**
 * What an ad event carries to its tracking and click handling: the request, the click, the view's place and size,
 * the playback record, two values for the URL macros and the click's download state.
 */
public final class EventMessage {
    public String requestId;
    public String requestParam;
    public ClickParams clickParams;
    public ViewabilityStats viewabilityStats;
    public StatsRecord statsRecord;
    public int adWidth;
    public int adHeight;
    public double primaryValue;
    public double secondaryValue;
    public boolean resolved;
    public ClickStats stats;

    public EventMessage(String requestId, String requestParam) {
        this.requestId = requestId;
        this.requestParam = requestParam;
    }

    /** How a click's target was opened. */
    public static final class ClickStats {
        public int downloadType;
        public boolean opened;
    }
}
