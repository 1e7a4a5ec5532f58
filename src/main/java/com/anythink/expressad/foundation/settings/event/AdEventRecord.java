package com.anythink.expressad.foundation.settings.event;

/** One recorded ad event: its key and the placement id taken from the ad's URL. */
public class AdEventRecord {
    private final String eventKey;
    private final String placementId;

    public AdEventRecord(String eventKey, String placementId) {
        this.eventKey = eventKey;
        this.placementId = placementId;
    }

    public String getEventKey() {
        return eventKey;
    }

    public String getPlacementId() {
        return placementId;
    }
}
