package com.anythink.core.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracking config of an offer: its tracking URLs by event, as the bid response gives them.
 */
public class TrackingConfig {

    private final JSONObject values;

    private TrackingConfig(JSONObject values) {
        this.values = values;
    }

    /** Parses the JSON text; text that is not a JSON object gives an empty one. */
    public static TrackingConfig parse(String json) {
        try {
            return new TrackingConfig(new JSONObject(json));
        } catch (JSONException e) {
            return new TrackingConfig(new JSONObject());
        }
    }

    public JSONObject getValues() {
        return values;
    }
}
