/*
 * Pairs an integer priority and weight with an optional StringPair payload. parseList builds a
 * list of these from a JSON array of objects, reading two integers and an optional nested object
 * from each element.
 */
package com.anythink.expressad.videocommon.model;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PriorityRule {
    private int weight;
    private int priority;
    private StringPair payload;

    /**
     * The first argument becomes priority and the second weight, so new PriorityRule(1, 15, null)
     * gives priority 1 and weight 15.
     */
    public PriorityRule(int i, int i1, StringPair stringPair) {
        this.priority = i;
        this.weight = i1;
        this.payload = stringPair;
    }

    /**
     * Returns null, never an empty list, for a null or empty array. If an element is not an
     * object, the exception is caught and the whole result is null. Missing integer fields read as
     * 0.
     */
    public static List<PriorityRule> parseList(JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        if (jSONArray.length() > 0) {
            List<PriorityRule> list = new ArrayList<>();
            try {
                int i = 0;
                while (i < jSONArray.length()) {
                    JSONObject jsonObject = jSONArray.optJSONObject(i);
                    int priority = jsonObject.optInt(StringResolver.resolve(""));
                    int weight = jsonObject.optInt(StringResolver.resolve(""));
                    JSONObject jsonPayload = jsonObject.optJSONObject(StringResolver.resolve(""));
                    StringPair payload = null;
                    if (jsonPayload != null) {
                        payload = StringPair.fromJson(jsonPayload);
                    }
                    list.add(new PriorityRule(priority, weight, payload));
                    i++;
                }
                return list;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private void setWeight(int i) {
        this.weight = i;
    }

    private StringPair getPayload() {
        return payload;
    }

    private void setPayload(StringPair stringPair) {
        this.payload = stringPair;
    }

    private void setPriority(int i) {
        this.priority = i;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getWeight() {
        return weight;
    }
}
