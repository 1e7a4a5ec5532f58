package com.anythink.core.common.entity;

import com.anythink.core.common.model.AdInfo3;
import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * A network entry of a placement strategy: the network's app id and key.
 */
public class NetworkConfig extends AdInfo3 {

    public NetworkConfig(JSONObject json) {
        offerId = json.optString(StringResolver.resolve(""));
        networkKey = json.optString(StringResolver.resolve(""));
        title = json.optString(StringResolver.resolve(""));
    }
}
