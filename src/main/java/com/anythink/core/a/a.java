/*
 * A process-wide singleton that forwards to FrequencyCapper and turns its DailyRecord results into
 * z values.
 */
package com.anythink.core.a;

import android.content.Context;

import com.anythink.core.c.d;
import com.anythink.core.capping.FrequencyCapper;
import com.anythink.core.common.model.DailyRecord;
import com.anythink.core.common.model.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Short-named twin of {@link FrequencyCapper}: its counts as {@link z}.
 */
public final class a {

    private static a instance;
    private final FrequencyCapper capper;

    private a(Context context) {
        capper = FrequencyCapper.getInstance(context);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; later calls ignore their
     * context.
     */
    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a(context);
        }
        return instance;
    }

    public z a(String placementId) {
        return z.of(capper.getTodayRecord(placementId));
    }

    public boolean a(d config, String placementId) {
        return capper.isPlacementCapped(config, placementId);
    }

    /**
     * Builds a new map on each call; when the capper returns no records, the map is empty rather
     * than null.
     */
    public Map<String, z> a(int type) {
        Map<String, z> views = new HashMap<>();
        Map<String, DailyRecord> records = capper.getRecords(type);
        if (records != null) {
            for (Map.Entry<String, DailyRecord> entry : records.entrySet()) {
                views.put(entry.getKey(), z.of(entry.getValue()));
            }
        }
        return views;
    }
}
