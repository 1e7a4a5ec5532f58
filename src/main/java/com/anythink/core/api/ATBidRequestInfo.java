package com.anythink.core.api;

import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bid request info of a network.
 */
public abstract class ATBidRequestInfo {

    /** The network's bid request params. */
    public abstract JSONObject toRequestJSONObject();

    /** Puts the common params of a bid request: the ad type, the unit id and the network. */
    public static void fillBaseCommonParams(JSONObject request, String adType, String unitId, int networkFirmId) {
        try {
            request.put(StringResolver.resolve(""), adType);
            request.put(StringResolver.resolve(""), unitId);
            request.put(StringResolver.resolve(""), networkFirmId);
        } catch (JSONException e) {
            // the values are plain
        }
    }
}
