/*
 * Holds one mediation section of a format group: a name, a bidding flag, and two instance lists
 * parsed from two keys of the same JSON object by one shared helper. Each instance id is looked up
 * in the unit map passed in from the manager; instances with no match are reported through
 * sdk.A().e and left out of both lists.
 */
package com.applovin.impl.mediation.debugger.model;

import com.applovin.impl.mediation.debugger.a.b.b;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediationSection {

    private final String          name;
    private final boolean                 bidding;
    private final List<AdUnitSpec> bidders;
    private final List<AdUnitSpec> waterfall;

    public MediationSection(JSONObject json, Map<String, b> units, l sdk) {
        name =  JsonUtils.getString(json, StringResolver.resolve(""), "");
        // A missing flag reads as false, so such a section never becomes a group's preferred
        // section.
        bidding =  JsonUtils.getBoolean(json, StringResolver.resolve(""), Boolean.FALSE);
        bidders = parseInstances(StringResolver.resolve(""),  json, units, sdk);
        waterfall = parseInstances(StringResolver.resolve(""),  json, units, sdk);
    }

    /**
     * Builds a fresh list per key; a missing array yields an empty list, and elements that are not
     * JSON objects are skipped.
     */
    private List<AdUnitSpec> parseInstances(String key, JSONObject json, Map<String, b> networks, l sdk) {
        List<AdUnitSpec> result = new ArrayList<>();

        JSONArray array = JsonUtils.getJSONArray(json, key, new JSONArray());
        for (int i = 0; i < array.length(); i++) {
            JSONObject instanceJson = JsonUtils.getJSONObject(array, i, null);
            if (instanceJson == null) continue;

            String adUnitId = JsonUtils.getString(instanceJson, StringResolver.resolve(""), "");
            // An id absent from the map, including the empty default for a missing id field, makes
            // the instance be reported and skipped instead of built with a null network.
            b adUnit = networks.get(adUnitId);
            if (adUnit == null) {
                sdk.A().e(StringResolver.resolve(""),
                        StringResolver.resolve("") + adUnitId);
                continue;
            }

            result.add(new AdUnitSpec(instanceJson, adUnit, sdk));
        }
        return result;
    }

    public List<AdUnitSpec> getBidders() {
        return bidders;
    }

    public List<AdUnitSpec> getWaterfall() {
        return waterfall;
    }

    public boolean isBidding() {
        return bidding;
    }
}
