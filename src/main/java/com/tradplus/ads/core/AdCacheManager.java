package com.tradplus.ads.core;

import com.app.resources.StringDecoder;
import com.tradplus.ads.base.config.ConfigLoadManager;
import com.tradplus.ads.volley.VolleyError;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The com.tradplus ad cache: when the ad loaded for each placement expires. */
public class AdCacheManager {

    private static AdCacheManager instance;

    private final Map<String, Long> expireTimes = new ConcurrentHashMap<>();

    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    /** Asks the ad server for an ad of the placement and caches it; false when none came. */
    public boolean loadAd(String placementId) {
        try {
            JSONObject ad = new JSONObject(ConfigLoadManager.request("/tradplus/ad?" + StringDecoder.resolve("") + "=" + URLEncoder.encode(placementId, "UTF-8")));
            if (!ad.has(StringDecoder.resolve(""))) {
                return false;
            }
            expireTimes.put(placementId, System.currentTimeMillis() + ad.optLong(StringDecoder.resolve(""), 3600) * 1000);
            return true;
        } catch (VolleyError | java.io.IOException | org.json.JSONException e) {
            return false;
        }
    }

    /** True when the cached ad of the placement has expired; it leaves the cache then. */
    public boolean checkAdCacheTimeout(String placementId) {
        Long expireTime = expireTimes.get(placementId);
        if (expireTime != null && expireTime <= System.currentTimeMillis()) {
            expireTimes.remove(placementId);
            return true;
        }
        return false;
    }
}
