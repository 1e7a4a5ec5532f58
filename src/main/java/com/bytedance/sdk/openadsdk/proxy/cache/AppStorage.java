package com.bytedance.sdk.openadsdk.proxy.cache;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The entries of the cached files, by cache type (0 main cache, 1 video cache) and key. */
public class AppStorage {

    private static volatile AppStorage instance;

    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public static AppStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (AppStorage.class) {
                if (instance == null) {
                    instance = new AppStorage();
                }
            }
        }
        return instance;
    }

    public CacheEntry get(String key, int type) {
        return key == null ? null : entries.get(type + "/" + key);
    }

    public void put(CacheEntry entry) {
        entries.put(entry.type + "/" + entry.key, entry);
    }

    /** Keeps the entries of the given type whose files are still in the cache. */
    public void save(Set<String> keys, int type) {
        for (Iterator<CacheEntry> it = entries.values().iterator(); it.hasNext(); ) {
            CacheEntry entry = it.next();
            if (entry.type == type && !keys.contains(entry.key)) {
                it.remove();
            }
        }
    }

    public void clear() {
        entries.clear();
    }
}
