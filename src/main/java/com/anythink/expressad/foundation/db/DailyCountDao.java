/*
 * Keeps one counter per key in a database table, together with the time the count started, and
 * treats each count as valid for 24 hours from that start. incrementCount inserts a row with count
 * 1 the first time a key is seen. After that it reads the row, resets it through resetCount once
 * the window has passed, and writes count plus one. isFrequencyReached reads the same row and
 * reports whether the count has reached a limit inside the current window. All methods lock on the
 * one shared instance, so updates to a key's row do not interleave.
 */
package com.anythink.expressad.foundation.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.expressad.foundation.cache.BaseDao;
import com.anythink.expressad.foundation.util.Logger;
import com.anythink.expressad.out.AdConfig;
import com.app.resources.decoder.StringDecoder;

public class DailyCountDao extends BaseDao<AdConfig> {
    public static final class Fields {
        public static final String FIRST = StringDecoder.resolve("");
        public static final String SECOND = StringDecoder.resolve("");
        public static final String THIRD = StringDecoder.resolve("");
        public static final String FOURTH = StringDecoder.resolve("");
        public static final String FIFTH = StringDecoder.resolve("");
    }

    private static final String TAG = "com.anythink.expressad.foundation.c.g";
    /**
     * Created lazily by getInstance; every later call returns this first instance and ignores the
     * helper it is given.
     */
    private static DailyCountDao instance;

    private DailyCountDao(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    public static synchronized DailyCountDao getInstance(DatabaseHelper databaseHelper) {
        if (instance == null) {
            instance = new DailyCountDao(databaseHelper);
        }
        return instance;
    }

    /**
     * Sets two columns of the key's row to zero. It returns quietly when no writable database is
     * available, and it logs errors without rethrowing, so the calling method carries on either
     * way.
     */
    private synchronized void resetCount(String key) {
        try {
            if (getWritableDatabase() == null) {
                return;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.resolve(""), 0);
            contentValues.put(StringDecoder.resolve(""), 0);
            getWritableDatabase().update(StringDecoder.resolve(""), contentValues, StringDecoder.resolve(""), new String[]{key});
        } catch (Throwable throwable) {
            Logger.error(TAG, throwable.getMessage());
        }
    }

    /**
     * Returns true only when the query yields at least one row. Any exception yields false, which
     * sends incrementCount down its insert path.
     */
    private synchronized boolean hasEntry(String key) {
        boolean exists = false;
        try {
            Cursor query = getReadableDatabase().query(StringDecoder.resolve(""), new String[]{StringDecoder.resolve("")}, StringDecoder.resolve(""), new String[]{key}, null, null, null);
            if (query != null && query.getCount() > 0) {
                exists = true;
                query.close();
            } else if (query != null) {
                query.close();
            }
        } catch (Throwable throwable) {
        }
        return exists;
    }

    /**
     * Example: a row started at time T with count 4, and it is now T plus 25 hours. Now minus 24
     * hours is T plus 1 hour, which is greater than T, so the row is reset and count becomes 0.
     * The value written is then 1.
     */
    public final synchronized void incrementCount(String key) {
        Cursor cursor = null;
        try {
            if (getWritableDatabase() == null) {
                return;
            }
            ContentValues contentValues = new ContentValues();
            long currentTimeMillis = System.currentTimeMillis();
            if (hasEntry(key)) {
                long startTime;
                long count;
                cursor = getReadableDatabase().query(StringDecoder.resolve(""), null, StringDecoder.resolve(""), new String[]{key}, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    startTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve("")));
                    count = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                    // 超过一天则重新计数
                    if (currentTimeMillis - 86400000L > startTime) {
                        resetCount(key);
                        count = 0;
                    }
                } else {
                    // Covers a row that disappears between hasEntry and this query: a zero start
                    // time makes the step below record the current time, and the count written
                    // becomes 1.
                    startTime = 0;
                    count = 0;
                }
                // The current time is written only when the row had no start time, so an ongoing
                // window keeps its original start and does not slide forward on each increment.
                if (startTime == 0L) {
                    contentValues.put(StringDecoder.resolve(""), Long.valueOf(currentTimeMillis));
                }
                contentValues.put(StringDecoder.resolve(""), Long.valueOf(count + 1L));
                getWritableDatabase().update(StringDecoder.resolve(""), contentValues, StringDecoder.resolve(""), new String[]{key});
            } else {
                // First use of a key: the window starts now with a count of 1.
                contentValues.put(StringDecoder.resolve(""), Long.valueOf(currentTimeMillis));
                contentValues.put(StringDecoder.resolve(""), Long.valueOf(1));
                contentValues.put(StringDecoder.resolve(""), key);
                getWritableDatabase().insert(StringDecoder.resolve(""), null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns true only when the row exists, its start time is non-zero, it is still within 24
     * hours, the limit is positive and the count is at least the limit. For example, limit 3 with
     * count 3 gives true, and limit 0 never does. An expired row is reset and reported as not
     * reached.
     */
    public final boolean isFrequencyReached(String key, int limit) {
        boolean reached = false;
        Cursor cursor = null;
        try {
            // Only the query runs under the lock; the cursor is read and closed outside it.
            synchronized (this) {
                cursor = getReadableDatabase().query(StringDecoder.resolve(""), null, StringDecoder.resolve(""), new String[]{key}, null, null, null);
            }
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                long startTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve("")));
                long count = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                // A zero start time, as left by resetCount, counts as not reached.
                if (startTime != 0) {
                    if (System.currentTimeMillis() - 86400000L > startTime) {
                        resetCount(key);
                    } else if (limit > 0 && count >= limit) {
                        reached = true;
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, throwable.getMessage());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return reached;
    }
}
