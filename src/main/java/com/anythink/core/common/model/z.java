package com.anythink.core.common.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Short-named view of a {@link DailyRecord}: c is today's count of the day, d of the hour, and each ad source's
 * counts are an {@link a} (d the day, e the hour).
 */
public class z {

    /** The counts of one ad source. */
    public static class a {
        public int d;
        public int e;
    }

    public int c;
    public int d;
    private final Map<String, a> records = new HashMap<>();

    /** The view of the given record; null stays null. */
    public static z of(DailyRecord record) {
        if (record == null) {
            return null;
        }
        z view = new z();
        view.c = record.impressCount;
        view.d = record.requestCount;
        if (record.records != null) {
            for (Map.Entry<String, DailyRecord.Record> entry : record.records.entrySet()) {
                a counts = new a();
                counts.d = entry.getValue().impressCount;
                counts.e = entry.getValue().requestCount;
                view.records.put(entry.getKey(), counts);
            }
        }
        return view;
    }

    public a a(String unitId) {
        return records.get(unitId);
    }
}
