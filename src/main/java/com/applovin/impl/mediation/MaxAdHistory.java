package com.applovin.impl.mediation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last ad that loaded for each ad unit, as the server described it; the next request for the unit sends it back.
 */
public class MaxAdHistory {
    private final Map<String, String> a = new ConcurrentHashMap<>();

    public void a(com.applovin.impl.mediation.a.a ad) {
        a.put(ad.getAdUnitId(), ad.M().toString());
    }

    public String a(String adUnitId) {
        return a.get(adUnitId);
    }
}
