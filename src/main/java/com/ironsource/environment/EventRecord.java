/*
 * Holds one stored event's id, time and JSON data, and hands the data out as JSON text.
 */
package com.ironsource.environment;

import org.json.JSONObject;

/** One stored event: its id, when it happened and its data. */
public class EventRecord {
    private final int eventId;
    private final long timestamp;
    private final JSONObject data;

    public EventRecord(int eventId, long timestamp, JSONObject data) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        // Null data becomes an empty object, so getData never fails on null and returns "{}"
        // instead.
        this.data = data == null ? new JSONObject() : data;
    }

    public int getEventId() {
        return eventId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getData() {
        return data.toString();
    }
}
