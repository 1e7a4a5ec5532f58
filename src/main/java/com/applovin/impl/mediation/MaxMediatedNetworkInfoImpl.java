package com.applovin.impl.mediation;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxMediatedNetworkInfo;

import org.json.JSONObject;

/**
 * A mediated network as the installed adapter list describes it.
 */
public class MaxMediatedNetworkInfoImpl implements MaxMediatedNetworkInfo {
    private final String name;

    public MaxMediatedNetworkInfoImpl(JSONObject json) {
        this.name = JsonUtils.getString(json, StringResolver.resolve(""), "");
    }

    @Override
    public String getName() {
        return name;
    }
}
