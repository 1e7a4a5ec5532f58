/*
 * Persists records of type f in one table and reads them back. a(long) loads the rows matched
 * against a cutoff one week before the given time, a(f) inserts one record, and b(long) deletes
 * matched rows one id at a time. c() loads the week's records and groups them into seven JSON
 * arrays by whole days of age, merging entries that share a key. The three methods that touch the
 * database are synchronized on the single instance from a(e), and they print exceptions instead of
 * throwing.
 */
package com.anythink.expressad.foundation.c;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class h extends com.anythink.expressad.foundation.c.a<com.anythink.expressad.foundation.d.f> {
    private static final String b = "com.anythink.expressad.foundation.c.h";

    private static h c;

    private h(e databaseHelper) {
        super(databaseHelper);
    }

    /**
     * Creates the instance on the first call only; later calls return it and ignore their helper
     * argument. Synchronized on the class so two first callers cannot both construct one.
     */
    private static synchronized h a(e databaseHelper) {
        if (c == null) {
            c = new h(databaseHelper);
        }
        return c;
    }

    // Loads the records of the week before nowTime.
    private synchronized List<com.anythink.expressad.foundation.d.f> a(long nowTime) {
        // Stays null when the database is unavailable or no row matches, so callers must test for
        // null rather than emptiness.
        List<com.anythink.expressad.foundation.d.f> mRecordList = null;
        Cursor c = null;
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week; nowTime 1,000,000,000,000 gives lastTime
        // 999,395,200,000, bound as the single selection argument.
        long lastTime = nowTime - 604800000L;

        SQLiteDatabase db = this.a();
        if (null == db) {
            return mRecordList;
        }

        try {

            c = a().query(StringResolver.resolve(""), null,
                    StringResolver.resolve(""),
                    new String[]{String.valueOf(lastTime)},
                    null,
                    null,
                    null
            );


            if (c != null && c.moveToFirst()) {
                mRecordList = new ArrayList<com.anythink.expressad.foundation.d.f>(c.getCount());
                do {
                    long ttimeLimit = c.getLong(c.getColumnIndex(StringResolver.resolve("")));
                    long ttradeTime = c.getLong(c.getColumnIndex(StringResolver.resolve("")));
                    int resultCode = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                    int value = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                    mRecordList.add(new com.anythink.expressad.foundation.d.f(ttradeTime, ttimeLimit, resultCode, value));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // A failure part way through the rows still returns the records already added.
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return mRecordList;
    }


    private synchronized void a(com.anythink.expressad.foundation.d.f record) {
        try {
            ContentValues values = new ContentValues();
            // Record fields a, b, d and c fill four columns; the handle is checked only after the
            // values are built, so a null handle drops the record without any report.
            values.put(StringResolver.resolve(""), record.a);
            values.put(StringResolver.resolve(""), record.b);
            values.put(StringResolver.resolve(""), record.d);

            values.put(StringResolver.resolve(""), record.c);

            if (b() == null) {
                return;
            }

            b().insert(StringResolver.resolve(""), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Deletes the records older than seven times the given span (one day when it is 0).
    private synchronized void b(long timestamp) {
        // A zero span falls back to one day before being multiplied by seven; a span of 3,600,000
        // ms gives a cutoff of now minus 25,200,000 ms.
        if (timestamp == 0) {
            timestamp = DateUtils.DAY_IN_MILLIS;
        }
        timestamp *= 7;
        long outTime = System.currentTimeMillis() - timestamp;
        if (b() == null) {
            return;
        }
        Cursor c = null;
        try {
            c = b().query(StringResolver.resolve(""), null,
                    StringResolver.resolve(""),
                    new String[]{String.valueOf(outTime)},
                    null,
                    null,
                    null);
            if (c != null && c.moveToFirst()) {
                do {
                    // Each matched row is deleted on its own, with its id appended as text to the
                    // where clause instead of being bound.
                    int _id = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                    b().delete(StringResolver.resolve(""), StringResolver.resolve("") + _id, null);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }

        }
    }

    public static final class a {
        public static final String a = StringResolver.resolve("");
        public static final String b = StringResolver.resolve("");
        public static final String c = StringResolver.resolve("");
        public static final String d = StringResolver.resolve("");
        public static final String e = StringResolver.resolve("");
        public static final String f = StringResolver.resolve("");
        public static final String g = StringResolver.resolve("");
    }

    // Groups the records of the last seven days into one JSON array per day.
    private String c() {
        long ttradeTime = System.currentTimeMillis();
        List<com.anythink.expressad.foundation.d.f> mRecordList = a(ttradeTime);
        // A null list from the loader yields an empty string rather than a JSON object.
        if (mRecordList == null) {
            return "";
        }
        String[] timeSpaceArray = new String[]{StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""),};


        JSONObject jsonRoot = new JSONObject();
        // All seven arrays exist up front so every day gets a key in the output, empty days as
        // empty arrays.
        List<JSONArray> jsonArrayList = new ArrayList<JSONArray>(7);
        for (int i = 0; i < 7; i++) {
            jsonArrayList.add(new JSONArray());
        }
        JSONArray jEventObj;

        try {
            boolean contain;
            for (com.anythink.expressad.foundation.d.f record : mRecordList) {
                JSONObject record_obj;
                // Age in whole days by integer division: a record whose b lies 30 hours before now
                // gives 108,000,000 / 86,400,000 = 1, the second bucket.
                int index = (int) ((ttradeTime - record.b) / DateUtils.DAY_IN_MILLIS);
                jEventObj = jsonArrayList.get(index);
                if (jEventObj.length() != 0) {
                    contain = false;
                    // Within one day, entries merge by the string form of record.c: a matching
                    // object keeps its value unless it is 0 and the new d is 1, which raises it to
                    // 1; no object is added.
                    for (int i = 0; i < jEventObj.length(); i++) {
                        int j;
                        record_obj = jEventObj.getJSONObject(i);
                        String key = String.valueOf(record.c);
                        if (record_obj.has(key)) {
                            if (record_obj.getInt(key) == 0 && (j = record.d) == 1) {
                                record_obj.put(key, j);
                            }
                            contain = true;
                            break;
                        }
                    }
                    if (contain) continue;

                    // No object in the day holds the key, so the record gets its own one-key
                    // object.
                    record_obj = new JSONObject();
                    record_obj.put(String.valueOf(record.c), record.d);

                } else {
                    record_obj = new JSONObject();
                    record_obj.put(String.valueOf(record.c), record.d);
                }
                jEventObj.put(record_obj);
            }

            for (int i = 0; i < 7; i++) {
                JSONArray jEventObjArr = jsonArrayList.get(i);
                jsonRoot.put(timeSpaceArray[i], jEventObjArr);
            }
        } catch (JSONException e) {
            // A JSON error ends the work early; the returned root holds only the keys put before
            // it.
            e.printStackTrace();
        }

        return jsonRoot.toString();
    }
}
