/*
 * Persists CacheEntry rows in a SQLite table reached through AdDatabaseHelper, behind one
 * process-wide instance. save writes an entry by key, using hasRecord to choose between insert and
 * update. load returns the first row matching a key, loadAll returns every row matching a key plus
 * one fixed second argument, and delete removes rows by key; readEntry turns the current cursor
 * row into a CacheEntry for both read paths. The public methods and hasRecord synchronize on the
 * same instance, so a save's check and its write run with no other call between them.
 */
package com.anythink.basead.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.anythink.basead.model.CacheEntry;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

public final class RecordStore {
    private Context context;
    /**
     * Created on the first getInstance call and kept after that; later calls return it and ignore
     * the Context they pass.
     */
    private static RecordStore instance;

    /**
     * Column names are resolved once when the class loads; save's update and delete use keyColumn
     * to build their "=?" key selection.
     */
    public static final class Columns {
        public static final String keyColumn = StringResolver.resolve("");
        public static final String typeColumn = StringResolver.resolve("");
        public static final String lengthColumn = StringResolver.resolve("");
        public static final String stateColumn = StringResolver.resolve("");
        public static final String timeColumn = StringResolver.resolve("");
        public static final String valueColumn = StringResolver.resolve("");
        public static final String idColumn = StringResolver.resolve("");
        public static final String tableColumn = StringResolver.resolve("");
    }

    private RecordStore(Context context) {
        this.context = context;
    }

    public static RecordStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecordStore(context);
        }
        return instance;
    }

    /**
     * Reads the cursor's current row, so the caller must already have moved onto a row; each
     * column is looked up by name before its value is read.
     */
    private static CacheEntry readEntry(Cursor cursor) {
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.key = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
        cacheEntry.state = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
        cacheEntry.time = cursor.getLong(cursor.getColumnIndex(StringResolver.resolve("")));
        cacheEntry.value = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
        cacheEntry.type = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
        cacheEntry.length = cursor.getLong(cursor.getColumnIndex(StringResolver.resolve("")));
        return cacheEntry;
    }

    /**
     * True when a query with the key as its only selection argument returns at least one row; the
     * cursor is closed on both the true and the false path.
     */
    private synchronized boolean hasRecord(String str) {
        Cursor query = AdDatabaseHelper.getInstance(context).getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")}, StringResolver.resolve(""), new String[]{str}, null, null, null);
        if (query != null && query.getCount() > 0) {
            query.close();
            return true;
        }
        if (query != null) {
            query.close();
        }
        return false;
    }

    /**
     * Returns the new row id from insert, or the updated row count from update (1 when one row
     * holds the key). It returns -1 when no writable database is obtained or any exception is
     * thrown, and 0 for a null entry.
     */
    public final synchronized long save(CacheEntry cacheEntry) {
        long result;
        long written = -1L;
        if (cacheEntry != null) {
            try {
                if (AdDatabaseHelper.getInstance(context).getWritableDatabase() != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(StringResolver.resolve(""), cacheEntry.key);
                    contentValues.put(StringResolver.resolve(""), Integer.valueOf(cacheEntry.state));
                    contentValues.put(StringResolver.resolve(""), Long.valueOf(cacheEntry.time));
                    contentValues.put(StringResolver.resolve(""), cacheEntry.value);
                    contentValues.put(StringResolver.resolve(""), Integer.valueOf(cacheEntry.type));
                    contentValues.put(StringResolver.resolve(""), Long.valueOf(cacheEntry.length));
                    // The existence check holds the same lock as this method, so among callers of
                    // these methods a second save of a key updates the first row instead of
                    // inserting another.
                    if (!hasRecord(cacheEntry.key)) {
                        written = AdDatabaseHelper.getInstance(context).getWritableDatabase().insert(StringResolver.resolve(""), null, contentValues);
                    } else {
                        String str = Columns.keyColumn + "=?";
                        written = AdDatabaseHelper.getInstance(context).getWritableDatabase().update(StringResolver.resolve(""), contentValues, str, new String[]{cacheEntry.key});
                    }
                }
                result = written;
            } catch (Exception e) {
                e.printStackTrace();
                result = -1L;
            }
        } else {
            result = 0;
        }
        return result;
    }

    public final synchronized CacheEntry load(String str) {
        Cursor cursor = null;
        try {
            // A null column list selects every column, which readEntry needs because it looks up
            // all six names.
            cursor = AdDatabaseHelper.getInstance(context).getReadableDatabase().query(StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{str}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first matching row is read; any further rows are ignored.
                cursor.moveToNext();
                return readEntry(cursor);
            }
            return null;
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e2) {
            // free memory, then report no entry
            System.gc();
            return null;
        } catch (Throwable th) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null, never an empty list, when nothing matches or any Throwable is raised, so
     * callers must check for null before iterating.
     */
    public final synchronized List<CacheEntry> loadAll(String str) {
        Cursor cursor = null;
        try {
            // The selection takes two arguments: the caller's key and a fixed value resolved here.
            cursor = AdDatabaseHelper.getInstance(context).getReadableDatabase().query(StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{str, StringResolver.resolve("")}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                List<CacheEntry> arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    arrayList.add(readEntry(cursor));
                }
                return arrayList;
            }
            return null;
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e2) {
            // free memory, then report no entries
            System.gc();
            return null;
        } catch (Throwable th) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes every row whose key column equals the given key; a missing database or a failed
     * delete is ignored, and no row count is returned.
     */
    public final synchronized void delete(String str) {
        try {
            String str2 = Columns.keyColumn + "=?";
            if (AdDatabaseHelper.getInstance(context).getWritableDatabase() != null) {
                AdDatabaseHelper.getInstance(context).getWritableDatabase().delete(StringResolver.resolve(""), str2, new String[]{str});
            }
        } catch (Exception e) {
        }
    }
}
