package com.anythink.core.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings of an own-offer placement ({@link x} is its short-named view).
 */
public class TrackingConfig extends j {
    protected int placement;
    private JSONObject values = new JSONObject();

    /** Parses the offer's tracking URLs by event, as the bid response gives them; text that is not a JSON object gives an empty one. */
    public static TrackingConfig parse(String json) {
        TrackingConfig config = new TrackingConfig();
        try {
            config.values = new JSONObject(json);
        } catch (JSONException e) {
            // an empty one
        }
        return config;
    }

    public JSONObject getValues() {
        return values;
    }

    public int getPlacement() {
        return placement;
    }
}
