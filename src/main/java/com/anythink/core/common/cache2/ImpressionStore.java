/*
 * Gives the store f readable method names: each call passes its arguments straight to one of f's
 * overloads of a, and the two load methods hand back their results in a new list.
 */
package com.anythink.core.common.cache2;

import com.anythink.core.common.c.f;
import com.anythink.core.common.model.AdCacheItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The impression and click counts of cached ads, kept by the short-named store {@link f}.
 */
public class ImpressionStore {

    private static ImpressionStore instance;
    private final f store;

    private ImpressionStore(DatabaseHelper databaseHelper) {
        store = f.a(databaseHelper);
    }

    /**
     * Only the first call's helper is used; later calls get the same instance whatever helper they
     * pass.
     */
    public static synchronized ImpressionStore getInstance(DatabaseHelper databaseHelper) {
        if (instance == null) {
            instance = new ImpressionStore(databaseHelper);
        }
        return instance;
    }

    /**
     * The result is a fresh ArrayList, so callers may change it without touching the collection f
     * returned.
     */
    public List<AdCacheItem> loadValid(int adType) {
        return new ArrayList<AdCacheItem>(store.a(adType));
    }

    public List<AdCacheItem> loadValidForKeys(List<String> keys, int adType) {
        return new ArrayList<AdCacheItem>(store.a(keys, adType));
    }

    public void insertIfAbsent(String key, int adType, String value) {
        store.a(key, adType, value);
    }

    public void addCounts(int adType, String key, int impressions, int clicks) {
        store.a(adType, key, impressions, clicks);
    }

    public void extendExpiry(int adType, String key, long expire) {
        store.a(adType, key, expire);
    }
}
