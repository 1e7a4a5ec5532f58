package com.anythink.network.facebook;

import com.anythink.core.common.util.h;

import java.util.Map;

/**
 * The com.facebook.ads network's shared state for its adapters: what a bid payload says about the network's ad.
 */
public class FacebookATInitManager {

    private static FacebookATInitManager instance;

    private FacebookATInitManager() {
    }

    public static synchronized FacebookATInitManager getInstance() {
        if (instance == null) {
            instance = new FacebookATInitManager();
        }
        return instance;
    }

    /** The fields of the bid payload (a JSON object), for the ad's network info. */
    public Map<String, Object> getNetworkInfo(String payload) {
        return h.a(payload);
    }
}
