/*
 * Keeps a bounded, newest-first list of string records per key, both in memory and persisted as a
 * JSON array string through n's storage helpers. saveRecord acts only when the ad info's c() is 3
 * and the config is an x with a positive limit H(). On the first use of a key it loads the stored
 * list, drops the last entry when full, puts the new record at the front and writes the whole list
 * back. loadRecords reads from memory or storage and caches what it finds.
 */
package com.anythink.basead.e.c;

import android.content.Context;

import com.anythink.core.common.model.h;
import com.anythink.core.common.model.j;
import com.anythink.core.common.model.x;
import com.anythink.core.common.util.n;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public final class RecentRecordCache {

    /**
     * Public and shared; lists placed here are later changed in place by saveRecord.
     */
    public ConcurrentHashMap<String, ArrayList<String>> cache = new ConcurrentHashMap<>();
    private static RecentRecordCache sRecordCache;

    private RecentRecordCache() {
    }

    public synchronized static RecentRecordCache getInstance() {
        if (sRecordCache == null) {
            sRecordCache = new RecentRecordCache();
        }

        return sRecordCache;
    }

    /**
     * Plain concatenation with no separator, so "ab"+"c" and "a"+"bc" both give "abc".
     */
    public static String joinKey(String networkId, String placementId) {
        return networkId + placementId;
    }


    public final synchronized void saveRecord(Context cxt, String cacheKey, h adInfo, j baseConfig) {
        if (adInfo.c() == 3) {
            if (!(baseConfig instanceof x)) {
                return;
            }

            x trackingConfig = (x) baseConfig;

            // A limit of zero or less turns recording off for this config.
            if (trackingConfig.H() <= 0) {
                return;
            }

            ArrayList<String> records = cache.get(cacheKey);

            if (records == null) {
                records = new ArrayList<>();
                // A missing value comes back as the "" default, which JSONArray rejects; the
                // exception is swallowed and the list starts empty.
                String recordCache = n.b(cxt, StringResolver.resolve(""), cacheKey, "");
                try {
                    JSONArray jsonArray = new JSONArray(recordCache);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            records.add(jsonArray.optString(i));
                        }
                    }
                } catch (Exception e) {

                }

                cache.put(cacheKey, records);
            }

            // The list is newest first, so the last element is the oldest; with limit 3 and
            // [c,b,a], a is removed and adding d gives [d,c,b].
            if (records.size() >= trackingConfig.H()) { // 清除最久远的记录
                records.remove(records.size() - 1);
            }

            // Inserting at index 0 keeps the newest record first in both memory and storage.
            records.add(0, adInfo.j());

            JSONArray jsonRecords = new JSONArray(records);
            n.a(cxt, StringResolver.resolve(""), cacheKey, jsonRecords.toString());
        }
    }

    /**
     * Returns null when the key is not in memory and storage has no non-empty array; in that case
     * nothing is cached.
     */
    public final String[] loadRecords(Context cxt, String cacheKey) {
        ArrayList<String> records = cache.get(cacheKey);
        if (records == null) {
            String recordCache = n.b(cxt, StringResolver.resolve(""), cacheKey, "");

            try {
                JSONArray jsonArray = new JSONArray(recordCache);
                if (jsonArray.length() > 0) {
                    records = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        records.add(jsonArray.optString(i));
                    }
                }

            } catch (Exception e) {

            }
        }

        // Caching the loaded list lets a later saveRecord for this key work on the same list.
        if (records != null) {
            cache.put(cacheKey, records);
            String[] recordArray = new String[records.size()];
            records.toArray(recordArray);
            return recordArray;
        } else {
            return null;
        }
    }

}
