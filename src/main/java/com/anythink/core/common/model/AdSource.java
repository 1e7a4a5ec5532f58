package com.anythink.core.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad source of an offer, as the bid response gives it.
 */
public class AdSource {

    private final JSONObject values;

    private AdSource(JSONObject values) {
        this.values = values;
    }

    /** Parses the JSON text; text that is not a JSON object gives an empty one. */
    public static AdSource parse(String json) {
        try {
            return new AdSource(new JSONObject(json));
        } catch (JSONException e) {
            return new AdSource(new JSONObject());
        }
    }
}
