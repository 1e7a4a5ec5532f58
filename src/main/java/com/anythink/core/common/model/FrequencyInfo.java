/*
 * Stores a count and a timestamp and converts them to and from JSON text.
 */
package com.anythink.core.common.model;

import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class FrequencyInfo {

    public long timestamp = 0;

    public int count = 0;

    /**
     * Text that is not valid JSON is ignored and leaves both fields unchanged; a missing key reads
     * as 0 through optInt or optLong.
     */
    public final void parseJson(String json) {
        try {
            JSONObject temp = new JSONObject(json);
            count = temp.optInt(StringResolver.resolve(""));
            timestamp = temp.optLong(StringResolver.resolve(""));
        } catch (Exception e) {
            // Ignored
        }
    }

    @Override
    public final String toString() {
        // Writes the same two fields that parseJson reads; if a put fails, the text holds only
        // what was added before the failure.
        JSONObject object = new JSONObject();
        try {
            object.put(StringResolver.resolve(""), count);
            object.put(StringResolver.resolve(""), timestamp);
        } catch (Exception e) {
            // Ignored
        }
        return object.toString();
    }
}
