/*
 * Keeps request and impression counters as DailyRecord.Record rows tagged with a type and a group,
 * and rebuilds DailyRecord summaries from them. saveStatsItem upserts one row by its record key
 * after checking existence with hasKey. The read methods select rows by group and key, by slot id,
 * or by type. For each row they keep a stored count only when its stored request or impression key
 * equals the one the caller passes, so counters tied to another key read back as zero. Summaries
 * add the per-row counts, keep the latest row time and index rows by record key.
 */
package com.anythink.core.common.cache2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.anythink.core.common.model.DailyRecord;
import com.anythink.core.common.util.Logger2;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatsStore extends BaseDao<DailyRecord> {
    /**
     * Created lazily by getInstance and shared by all callers; the public instance methods
     * synchronize on it.
     */
    private static StatsStore instance;
    private final String TAG = StatsStore.class.getName();


    public static final class StatsColumns {
        public static final String _ID = StringResolver.resolve("");
        public static final String columnName = StringResolver.resolve("");
        public static final String columnKey = StringResolver.resolve("");
        public static final String columnValue = StringResolver.resolve("");
        public static final String columnType = StringResolver.resolve("");
        public static final String columnCount = StringResolver.resolve("");
        public static final String columnTime = StringResolver.resolve("");
        public static final String columnGroup = StringResolver.resolve("");
        public static final String columnSlot = StringResolver.resolve("");
        public static final String columnFlag = StringResolver.resolve("");
    }


    private StatsStore(BaseDatabaseHelper databseHelper) {
        super(databseHelper);
    }

    /**
     * Only the helper from the first call is kept; later arguments are ignored.
     */
    public static StatsStore getInstance(BaseDatabaseHelper databseHelper) {
        if (instance == null) {
            instance = new StatsStore(databseHelper);
        }
        return instance;
    }


    /**
     * True when the query bound to key returns at least one row; the cursor is closed on either
     * path.
     */
    private boolean hasKey(String key) {
        Cursor c = getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")}, StringResolver.resolve("")
                , new String[]{key}, StringResolver.resolve(""), null, null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.close();
                return true;
            }
        }

        if (c != null) {
            c.close();
        }

        return false;
    }

    /**
     * Returns -1 for a null record, a missing writable database or any exception. Otherwise it
     * returns the update's affected-row count or the insert's row id. type and group are written
     * with the record fields so the read methods can later filter and group by them.
     */
    public final synchronized long saveStatsItem(int type, String group, DailyRecord.Record record) {
        if (getWritableDatabase() == null || record == null) {
            return -1;
        }
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put(StringResolver.resolve(""), type);
            values.put(StringResolver.resolve(""), group);
            values.put(StringResolver.resolve(""), record.key);
            values.put(StringResolver.resolve(""), record.requestKey);
            values.put(StringResolver.resolve(""), record.requestCount);
            values.put(StringResolver.resolve(""), record.impressKey);
            values.put(StringResolver.resolve(""), record.impressCount);
            values.put(StringResolver.resolve(""), record.time);

            // Existence is checked by record.key alone, so a second save with the same key
            // overwrites the earlier row's counts, type and group rather than adding to them.
            boolean result = hasKey(record.key);

            // Update the existing row, or insert a new one and return its row id
            if (result) {
                Logger2.debug(TAG, StringResolver.resolve(""));
                String selection = StringResolver.resolve("");
                int rows = getWritableDatabase().update(
                        StringResolver.resolve(""),
                        values,
                        selection,
                        new String[]{record.key});


                return rows;
            } else {
                Logger2.debug(TAG, StringResolver.resolve(""));
                long rowId = getWritableDatabase().insert(
                        StringResolver.resolve(""), null, values);

                return rowId;

            }
        } catch (Exception ss) {

        }
        return -1;
    }

    /**
     * Binds group first and recordKey second as selection arguments, and returns null when nothing
     * matches or any error occurs. slotid is compared with the stored request key, and impresskey
     * with the stored impression key.
     */
    public final synchronized DailyRecord.Record queryStatsItem(String recordKey, String group, String impresskey, String slotid) {
        Cursor c = null;
        try {
            c = getReadableDatabase().query(StringResolver.resolve(""), null,
                    StringResolver.resolve("")
                    , new String[]{group, recordKey}, null, null, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    // Only the first matching row is read, even if several rows match.
                    c.moveToNext();
                    DailyRecord.Record record = new DailyRecord.Record();

                    record.key = c.getString(c.getColumnIndex(StringResolver.resolve("")));
                    record.requestKey = c.getString(c.getColumnIndex(StringResolver.resolve("")));
                    record.impressKey = c.getString(c.getColumnIndex(StringResolver.resolve("")));

                    // A stored count survives only when its key matches the caller's. For example,
                    // a row stored with request key A and count 5, queried with slotid B, comes
                    // back with requestCount 0 while its requestKey still reads A.
                    if (!TextUtils.equals(record.requestKey, slotid)) {
                        record.requestCount = 0;
                    } else {
                        record.requestCount = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                    }

                    if (!TextUtils.equals(record.impressKey, impresskey)) {
                        record.impressCount = 0;
                    } else {
                        record.impressCount = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                    }

                    record.time = c.getLong(c.getColumnIndex(StringResolver.resolve("")));
                    return record;
                }
            }
        } catch (Exception e) {
            // fall through and return null
        } catch (OutOfMemoryError oomE) {
            // After an OutOfMemoryError a collection is requested and the method falls through to
            // return null.
            System.gc();
        } catch (Throwable t) {
            // fall through and return null
        } finally {
            // Closing in finally also covers the path that returns a found record from inside the
            // try.
            if (c != null) {
                c.close();
            }
        }

        return null;
    }

    /**
     * Builds one DailyRecord from every row matching slotId. Because every catch returns null, a
     * failure midway discards the partly built summary, and no rows also gives null.
     */
    public final synchronized DailyRecord queryStatsSummary(String slotId, String impresskey, String requestKey) {
        Cursor c = null;
        DailyRecord summary = null;
        try {
            c = getReadableDatabase().query(StringResolver.resolve(""), null,
                    StringResolver.resolve(""), new String[]{slotId}, null, null, null);


            if (c != null) {
                if (c.getCount() > 0) {
                    summary = new DailyRecord();
                    summary.records = new ConcurrentHashMap<String, DailyRecord.Record>();
                    while (c.moveToNext()) {
                        // type and group are overwritten on every row, so the summary carries the
                        // values of the last row read.
                        summary.type = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                        summary.group = c.getString(c.getColumnIndex(StringResolver.resolve("")));
                        DailyRecord.Record record = new DailyRecord.Record();

                        record.key = c.getString(c.getColumnIndex(StringResolver.resolve("")));
                        record.requestKey = c.getString(c.getColumnIndex(StringResolver.resolve("")));
                        record.impressKey = c.getString(c.getColumnIndex(StringResolver.resolve("")));

                        if (!TextUtils.equals(record.requestKey, requestKey)) {
                            record.requestCount = 0;
                        } else {
                            record.requestCount = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                        }
                        // The total adds the possibly zeroed per-row count. Two matching rows with
                        // counts 3 and 4 add 7, and a row whose key differs adds nothing.
                        summary.requestCount += record.requestCount;

                        if (!TextUtils.equals(record.impressKey, impresskey)) {
                            record.impressCount = 0;
                        } else {
                            record.impressCount = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                        }
                        summary.impressCount += record.impressCount;

                        record.time = c.getLong(c.getColumnIndex(StringResolver.resolve("")));
                        // lastTime rises to each newer row time, so rows at 100, 250 and 180 leave
                        // it at 250 unless it started higher.
                        if (record.time >= summary.lastTime) {
                            summary.lastTime = record.time;
                        }

                        // Rows sharing a record key replace each other in the map, but each one's
                        // counts were already added to the totals.
                        summary.records.put(record.key, record);
                    }
                    c.close();
                }
            }
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError oomE) {
            System.gc();
            return null;
        } catch (Throwable t) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return summary;
    }

    /**
     * Builds the same summary as queryStatsSummary from a cursor the caller supplies. It closes
     * that cursor itself only when it had rows. A null or empty cursor yields null and, if
     * non-null, is left open.
     */
    private static DailyRecord buildStatsSummary(Cursor cursor, String impresskey, String requestKey) {
        DailyRecord summary = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                summary = new DailyRecord();
                summary.records = new ConcurrentHashMap<String, DailyRecord.Record>();
                while (cursor.moveToNext()) {
                    summary.type = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    summary.group = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    DailyRecord.Record record = new DailyRecord.Record();

                    record.key = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    record.requestKey = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    record.impressKey = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));

                    if (!TextUtils.equals(record.requestKey, requestKey)) {
                        record.requestCount = 0;
                    } else {
                        record.requestCount = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    }
                    summary.requestCount += record.requestCount;

                    if (!TextUtils.equals(record.impressKey, impresskey)) {
                        record.impressCount = 0;
                    } else {
                        record.impressCount = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    }
                    summary.impressCount += record.impressCount;

                    record.time = cursor.getLong(cursor.getColumnIndex(StringResolver.resolve("")));
                    if (record.time >= summary.lastTime) {
                        summary.lastTime = record.time;
                    }
                    summary.records.put(record.key, record);
                }
                cursor.close();
            }
        }
        return summary;
    }

    /**
     * Reads the first row of a caller-owned cursor, applying the same key-matching rule to the
     * counts. It never closes the cursor and returns null when the cursor is null or empty.
     */
    private static DailyRecord.Record buildStatsItem(Cursor cursor, String impresskey, String requestKey) {
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                DailyRecord.Record record = new DailyRecord.Record();

                record.key = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                record.requestKey = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                record.impressKey = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));

                if (!TextUtils.equals(record.requestKey, requestKey)) {
                    record.requestCount = 0;
                } else {
                    record.requestCount = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                }

                if (!TextUtils.equals(record.impressKey, impresskey)) {
                    record.impressCount = 0;
                } else {
                    record.impressCount = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                }

                record.time = cursor.getLong(cursor.getColumnIndex(StringResolver.resolve("")));

                return record;
            }
        }
        return null;
    }

    /**
     * Returns a map from each group value to its DailyRecord for all rows of the given type. The
     * map is never null and is empty when nothing matches.
     */
    public final synchronized Map<String, DailyRecord> queryStatsByType(int type, String impresskey, String requestKey) {
        Map<String, DailyRecord> group = new HashMap<String, DailyRecord>();

        Cursor c = null;
        try {
            // type is bound as its decimal string, so 3 is passed as "3".
            c = getReadableDatabase().query(StringResolver.resolve(""), null,
                    StringResolver.resolve(""), new String[]{String.valueOf(type)}, null, null, null);
            if (c != null) {
                if (c.getCount() > 0) {

                    while (c.moveToNext()) {
                        // The value read here becomes both the map key and summary.group, so rows
                        // are bucketed by it.
                        String key = c.getString(c.getColumnIndex(StringResolver.resolve("")));

                        DailyRecord summary = group.get(key);
                        if (summary == null) {
                            summary = new DailyRecord();
                            summary.group = key;
                            // type is taken from the first row seen for each group and is not
                            // updated by later rows.
                            summary.type = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                            summary.records = new ConcurrentHashMap<String, DailyRecord.Record>();
                            group.put(key, summary);
                        }

                        DailyRecord.Record record = new DailyRecord.Record();

                        record.key = c.getString(c.getColumnIndex(StringResolver.resolve("")));
                        record.requestKey = c.getString(c.getColumnIndex(StringResolver.resolve("")));
                        record.impressKey = c.getString(c.getColumnIndex(StringResolver.resolve("")));

                        if (!TextUtils.equals(record.requestKey, requestKey)) {
                            record.requestCount = 0;
                        } else {
                            record.requestCount = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                        }
                        summary.requestCount += record.requestCount;

                        if (!TextUtils.equals(record.impressKey, impresskey)) {
                            record.impressCount = 0;
                        } else {
                            record.impressCount = c.getInt(c.getColumnIndex(StringResolver.resolve("")));
                        }
                        summary.impressCount += record.impressCount;

                        record.time = c.getLong(c.getColumnIndex(StringResolver.resolve("")));
                        if (record.time >= summary.lastTime) {
                            summary.lastTime = record.time;
                        }

                        summary.records.put(record.key, record);
                    }
                    c.close();
                }
            }
        } catch (Exception e) {
            // return what was collected so far
        } catch (OutOfMemoryError oomE) {
            System.gc();
        } catch (Throwable t) {
            // return what was collected so far
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return group;
    }

    /**
     * Removes matching rows when a writable database is available. key is concatenated into the
     * selection text between two resolved fragments, and no selection arguments are bound.
     */
    public final synchronized void deleteStats(String key) {
        try {
            String selection = StringResolver.resolve("") + key + StringResolver.resolve("");
            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(StringResolver.resolve(""), selection, null);
            }
        } catch (Exception e) {
            // deletion failures are ignored
        }
    }

}
