/*
 * Persists TrackingRecord rows in one table through a single shared DAO, choosing the lookup
 * column from the record's type. saveRecord probes for an existing row, by name for type 66 or by
 * key for type 67, and then updates that row or inserts a new one. getValue reads one column back
 * for a key, and deleteRecord removes rows by key. The public instance methods are synchronized on
 * the shared instance.
 */
package com.anythink.core.common.cache2;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.cache.TrackingRecord;
import com.anythink.core.common.util.Logger2;
import com.app.resources.StringResolver;

public class RecordStore extends BaseDao<TrackingRecord> {
    /**
     * Created lazily by getInstance, and returned unchanged by every later call.
     */
    private static RecordStore instance;
    private final String TAG = RecordStore.class.getName();

    public static final class RecordColumns {
        public static final String _ID = StringResolver.resolve("");
        public static final String columnName = StringResolver.resolve("");
        public static final String columnKey = StringResolver.resolve("");
        public static final String columnValue = StringResolver.resolve("");
        public static final String columnType = StringResolver.resolve("");
        public static final String columnTime = StringResolver.resolve("");
    }


    private RecordStore(BaseDatabaseHelper databseHelper) {
        super(databseHelper);
    }

    /**
     * Only the helper passed on the first call is used; later calls ignore their argument and
     * return the existing instance.
     */
    public static RecordStore getInstance(BaseDatabaseHelper databseHelper) {
        if (instance == null) {
            instance = new RecordStore(databseHelper);
        }
        return instance;
    }

    /**
     * Returns true only when the probe query finds at least one row. A null record, or any type
     * other than 66 or 67, leaves the cursor null and yields false, so a type 68 record is
     * reported as absent without touching the database.
     */
    private boolean hasRecord(TrackingRecord record) {
        if (record == null) {
            return false;
        }
        Cursor c = null;
        // type 66 is looked up by name, type 67 by key
        if (record.getType() == 66) {
            c = getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")}, StringResolver.resolve(""),
                    new String[]{record.getName()}, null, null, null);
        }
        if (record.getType() == 67) {
            c = getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")}, StringResolver.resolve(""),
                    new String[]{record.getKey()}, null, null, null);
        }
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
     * Returns the affected-row count when an existing row is updated, the row id from insert when
     * a new row is added, and -1 when no writable database is available or any exception is
     * thrown.
     */
    public final synchronized long saveRecord(TrackingRecord record) {
        if (getWritableDatabase() == null) {
            return -1;
        }
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put(StringResolver.resolve(""), record.getName());
            values.put(StringResolver.resolve(""), record.getKey());
            values.put(StringResolver.resolve(""), record.getName());
            values.put(StringResolver.resolve(""), record.getData());

            Cursor c = null;
            boolean result = false;
            if (record.getType() == 66) {
                c = getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")}, StringResolver.resolve(""),
                        new String[]{record.getName()}, null, null, null);
            }
            if (record.getType() == 67) {
                c = getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")}, StringResolver.resolve(""),
                        new String[]{record.getKey()}, null, null, null);
            }

            if (c != null && c.getCount() > 0) {
                result = true;
                c.close();
            } else if (c != null) {
                c.close();
            }
            // Update the existing row, or insert a new one and return its row id
            if (result) {
                // result can only be true for types 66 or 67, because other types never run a
                // probe query. Records of any other type therefore always reach the insert branch.
                int rows;
                if (record.getType() == 66) {
                    Logger2.debug(TAG, StringResolver.resolve("") + record.getName());
                    String selection = StringResolver.resolve("");
                    rows = getWritableDatabase().update(
                            StringResolver.resolve(""),
                            values,
                            selection,
                            new String[]{record.getName()});

                } else if (record.getType() == 67) {
                    Logger2.debug(TAG, StringResolver.resolve("") + record.getName() + StringResolver.resolve("") + record.getKey());
                    String selection = StringResolver.resolve("");
                    rows = getWritableDatabase().update(
                            StringResolver.resolve(""),
                            values,
                            selection,
                            new String[]{record.getKey()});
                } else {
                    return -1;
                }

                return rows;
            } else {
                // Reached for new rows and for every type other than 66 or 67.
                // SQLiteDatabase.insert itself returns -1 if the row could not be inserted.
                Logger2.debug(TAG, StringResolver.resolve("") + record.getName() + StringResolver.resolve("") + record.getKey());
                long rowId = getWritableDatabase().insert(
                        StringResolver.resolve(""), null, values);

                return rowId;
            }
        } catch (Exception e) {

        }

        return -1;
    }

    public final synchronized void deleteRecord(String key) {
        Logger2.debug(TAG, StringResolver.resolve("") + key);
        String selection = StringResolver.resolve("");
        getReadableDatabase().delete(
                StringResolver.resolve(""),
                selection,
                new String[]{key});
    }

    /**
     * Returns column 0 of the first matching row, or an empty string when the cursor is null or
     * has no rows, so a missing key and an empty stored value look the same to callers.
     */
    public final synchronized String getValue(String key) {
        Logger2.debug(TAG, StringResolver.resolve("") + key);
        String result = "";
        Cursor c = getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")}, StringResolver.resolve(""),
                new String[]{key}, null, null, null);
        if (c != null) {
            if (c.getCount() > 0) {
                // moveToNext steps from the before-first position onto the first row; only that
                // row is read even if several match.
                c.moveToNext();
                result = c.getString(0);
                c.close();
                Logger2.debug(TAG, StringResolver.resolve("") + result);
                return result;
            }
            c.close();
        }

        Logger2.debug(TAG, StringResolver.resolve(""));
        return result;
    }


}
