/*
 * Pairs an event type with an ad's tracking info and turns both into one flat JSON object: the
 * type and time come first, then the ad's ids, network and level under snake_case keys.
 */
package com.anythink.core.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tracking event of an ad (its type and time) with the ad's tracking info, as uploaded.
 */
public class AdInfoEnvelope {

    public final int type;
    public final long time;
    public final AdInfo adInfo;

    public AdInfoEnvelope(int type, AdInfo adInfo) {
        this.type = type;
        this.adInfo = adInfo;
        // The time is taken once, when the envelope is built, so every toJson call reports when
        // the event was made, not when it is sent.
        this.time = System.currentTimeMillis();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("time", time);
            json.put("request_id", adInfo.getRequestId());
            json.put("placement_id", adInfo.getPlacementId());
            json.put("format", adInfo.getFormat());
            json.put("unit_id", adInfo.getUnitId());
            json.put("ad_source_id", adInfo.getAdSourceId());
            json.put("network_firm_id", adInfo.getNetworkFirmId());
            json.put("network_name", adInfo.getNetworkName());
            json.put("ecpm_level", adInfo.getEcpmLevel());
            // putOpt leaves tag and message out when they are null.
            json.putOpt("tag", adInfo.tag);
            json.putOpt("message", adInfo.getMessage());
        } catch (JSONException e) {
            // putOpt only fails on bad numbers
        }
        return json;
    }
}
