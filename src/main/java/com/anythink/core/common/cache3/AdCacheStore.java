/*
 * Wraps an ImpressionStore so callers can read and write cached ad records for one ad format,
 * passing adFormat into every store call. Reads return only records the store treats as valid, and
 * the writes insert, add counts or extend expiry for a key.
 */
package com.anythink.core.common.cache3;

import android.content.Context;

import com.anythink.core.common.cache2.DatabaseHelper;
import com.anythink.core.common.cache2.ImpressionStore;
import com.anythink.core.common.model.AdCacheItem;

import java.util.List;

public class AdCacheStore {

    public ImpressionStore cache;

    /**
     * Set this before any read or write, because each store call filters or tags records by it; it
     * defaults to 0.
     */
    public int adFormat;

    public AdCacheStore(Context context) {
        cache = ImpressionStore.getInstance(DatabaseHelper.getInstance(context));
    }

    private List<AdCacheItem> getCachedAds() {
        return cache.loadValid(adFormat);
    }

    /**
     * 按指定ID列表查询记录
     */
    public final List<AdCacheItem> getAdsByIds(List<String> requestIds) {
        return cache.loadValidForKeys(requestIds, adFormat);
    }

    public final void saveString(String key, String value) {
        cache.insertIfAbsent(key, adFormat, value);
    }

    public final void saveIntPair(String key, int impressions, int clicks) {
        cache.addCounts(adFormat, key, impressions, clicks);
    }

    public final void saveLong(String key, long expire) {
        cache.extendExpiry(adFormat, key, expire);
    }

    /** Keeps the records under the key, once. */
    public final void save(Object records, String key) {
        // String.valueOf writes a null records argument as the text null instead of failing.
        saveString(key, String.valueOf(records));
    }
}
