package com.anythink.core.common.model;

import com.app.resources.StringResolver;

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
        this.time = System.currentTimeMillis();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), type);
            json.put(StringResolver.resolve(""), time);
            json.put(StringResolver.resolve(""), adInfo.getRequestId());
            json.put(StringResolver.resolve(""), adInfo.getPlacementId());
            json.put(StringResolver.resolve(""), adInfo.getFormat());
            json.put(StringResolver.resolve(""), adInfo.getUnitId());
            json.put(StringResolver.resolve(""), adInfo.getAdSourceId());
            json.put(StringResolver.resolve(""), adInfo.getNetworkFirmId());
            json.put(StringResolver.resolve(""), adInfo.getNetworkName());
            json.put(StringResolver.resolve(""), adInfo.getEcpmLevel());
            json.putOpt(StringResolver.resolve(""), adInfo.tag);
            json.putOpt(StringResolver.resolve(""), adInfo.getMessage());
        } catch (JSONException e) {
            // putOpt only fails on bad numbers
        }
        return json;
    }
}
