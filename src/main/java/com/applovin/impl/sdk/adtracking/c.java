package com.applovin.impl.sdk.adtracking;

import com.applovin.impl.sdk.AppLovinAdBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each ad's event statistics: a builder collects values under their keys and commits them to the ad's record.
 */
public class c {
    private final Map<Long, Map<EventKey, Long>> a = new ConcurrentHashMap<>();

    public a a(AppLovinAdBase ad) {
        return new a(ad.getAdIdNumber());
    }

    /**
     * The statistics kept for the ad.
     */
    public Map<EventKey, Long> a(long adId) {
        Map<EventKey, Long> stats = a.get(adId);
        return stats != null ? Collections.unmodifiableMap(stats) : Collections.<EventKey, Long>emptyMap();
    }

    public class a {
        private final long b;
        private final Map<EventKey, Long> c = new HashMap<>();

        a(long adId) {
            this.b = adId;
        }

        public a a(EventKey key, long value) {
            c.put(key, value);
            return this;
        }

        /**
         * Adds one to the key's count.
         */
        public a a(EventKey key) {
            Map<EventKey, Long> stats = com.applovin.impl.sdk.adtracking.c.this.a.get(b);
            Long current = c.containsKey(key) ? c.get(key) : (stats != null ? stats.get(key) : null);
            c.put(key, current != null ? current + 1 : 1L);
            return this;
        }

        /**
         * Commits the values to the ad's record.
         */
        public void a() {
            com.applovin.impl.sdk.adtracking.c.this.a.computeIfAbsent(b, id -> new ConcurrentHashMap<>()).putAll(c);
        }
    }
}
