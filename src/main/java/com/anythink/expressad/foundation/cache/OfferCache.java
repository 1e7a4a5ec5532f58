/*
 * Keeps a queue of report entries in a SQLite table behind a single shared instance of this DAO.
 * insert maps each field of an entry to its own column, and getAll drains the table in the query's
 * sort order, returning up to twenty rebuilt entries and deleting each row as soon as it has been
 * read, so reading is also consuming. count reads a single integer from a one-column query. All
 * instance methods are synchronized, so the read-then-delete loop in getAll cannot interleave with
 * inserts on the same instance.
 */
package com.anythink.expressad.foundation.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.expressad.foundation.campaign.ReportEntry;
import com.app.resources.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class OfferCache extends BaseDao<ReportEntry> {
    /**
     * Created lazily by getInstance and shared afterwards.
     */
    private static OfferCache INSTANCE;
    private static final String TABLE = StringDecoder.resolve("");

    /**
     * Column name constants, each resolved once when this nested class is first initialized.
     */
    public static final class Columns {
        public static final String COLUMN_A = StringDecoder.resolve("");
        public static final String COLUMN_B = StringDecoder.resolve("");
        public static final String COLUMN_C = StringDecoder.resolve("");
        public static final String COLUMN_D = StringDecoder.resolve("");
        public static final String COLUMN_E = StringDecoder.resolve("");
        public static final String COLUMN_F = StringDecoder.resolve("");
        public static final String COLUMN_G = StringDecoder.resolve("");
        public static final String COLUMN_H = StringDecoder.resolve("");
        public static final String COLUMN_I = StringDecoder.resolve("");
        public static final String COLUMN_J = StringDecoder.resolve("");
        public static final String COLUMN_K = StringDecoder.resolve("");
        public static final String COLUMN_L = StringDecoder.resolve("");
        public static final String COLUMN_M = StringDecoder.resolve("");
        public static final String COLUMN_N = StringDecoder.resolve("");
        public static final String COLUMN_O = StringDecoder.resolve("");
        public static final String COLUMN_P = StringDecoder.resolve("");
        public static final String COLUMN_Q = StringDecoder.resolve("");
        public static final String COLUMN_R = StringDecoder.resolve("");
        public static final String COLUMN_S = StringDecoder.resolve("");
        public static final String COLUMN_T = StringDecoder.resolve("");
    }

    private OfferCache(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * Only the first call's helper is used; later calls return the existing instance whatever they
     * pass.
     */
    public static synchronized OfferCache getInstance(DatabaseHelper dbHelper) {
        if (INSTANCE == null) {
            INSTANCE = new OfferCache(dbHelper);
        }
        return INSTANCE;
    }

    /**
     * The id is passed as a bound selection argument; unlike the other writers this method has no
     * try block, so database exceptions reach the caller.
     */
    private synchronized void deleteById(int id) {
        if (getWritableDatabase() == null) {
            return;
        }
        getWritableDatabase().delete(StringDecoder.resolve(""), StringDecoder.resolve(""),
                new String[] { String.valueOf(id) });
    }

    /**
     * Copies the entry's fields into one row; a null entry or any database error is caught and
     * printed, and no row is written when the database is null.
     */
    private synchronized void insert(ReportEntry entry) {
        try {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.resolve(""), entry.getAppId());
            values.put(StringDecoder.resolve(""), entry.getReported());
            values.put(StringDecoder.resolve(""), entry.getAppKey());
            values.put(StringDecoder.resolve(""), entry.getPriority());
            values.put(StringDecoder.resolve(""), entry.getExtraData());
            values.put(StringDecoder.resolve(""), entry.getPageUrl());
            values.put(StringDecoder.resolve(""), entry.getSourceTag());
            values.put(StringDecoder.resolve(""), entry.getStatus());
            values.put(StringDecoder.resolve(""), entry.getTemplateId());
            values.put(StringDecoder.resolve(""), entry.getPlacementId());
            values.put(StringDecoder.resolve(""), entry.getContent());
            values.put(StringDecoder.resolve(""), entry.getWidth());
            values.put(StringDecoder.resolve(""), entry.getHeight());
            values.put(StringDecoder.resolve(""), entry.getCount());
            values.put(StringDecoder.resolve(""), entry.getRetryCount());
            values.put(StringDecoder.resolve(""), entry.getErrorMessage());
            values.put(StringDecoder.resolve(""), entry.getTitle());
            // The values are built before the database check, so a null database just drops the
            // row without reporting anything.
            if (getWritableDatabase() == null) {
                return;
            }
            getWritableDatabase().insert(StringDecoder.resolve(""), null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void deleteAll() {
        try {
            if (getWritableDatabase() == null) {
                return;
            }
            // A null where clause makes SQLite delete every row in the table.
            getWritableDatabase().delete(StringDecoder.resolve(""), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the database is null, the table is empty, or an exception occurs;
     * otherwise a list in the query's order.
     */
    public final synchronized List<ReportEntry> getAll() {
        Cursor cursor = null;
        if (getWritableDatabase() == null) {
            return null;
        }
        try {
            cursor = getWritableDatabase().query(StringDecoder.resolve(""), null, null, null, null, null, null,
                    StringDecoder.resolve(""));
            if (cursor == null || cursor.getCount() <= 0) {
                return null;
            }
            // Rows deleted before an exception stay deleted even though the method then returns
            // null.
            ArrayList arrayList = new ArrayList();
            int count = 0;
            // Reads at most 20 rows, removing each one once it has been read
            while (cursor.moveToNext() && count < 20) {
                // moveToNext runs before the limit test, so with 25 rows the cursor also advances
                // onto row 21, but only the first 20 are read and deleted and the other 5 remain
                // for the next call.
                count++;
                // The row id is read only to delete this row after its entry has been built.
                int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                String content = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                int reported = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                String extraData = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                String appKey = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                int appId = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                int priority = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                String sourceTag = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                String pageUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                String templateId = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                String placementId = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                String title = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                int width = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                int height = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                String errorMessage = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                int retryCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                String description = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                // Arguments follow the constructor's positional order, which differs from both the
                // read order above and the put order in insert; swapping two values of the same
                // type would compile and silently mix up fields.
                arrayList.add(new ReportEntry(title, content, extraData, appKey, priority, pageUrl, sourceTag,
                        templateId, appId, reported, placementId, status, width, description, height, retryCount,
                        errorMessage));
                // Each row is deleted right after it is copied, so an entry is handed out by one
                // call only.
                getWritableDatabase().delete(StringDecoder.resolve(""), StringDecoder.resolve(""),
                        new String[] { String.valueOf(id) });
            }
            return arrayList;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the integer in the first column of the first row, or 0 when there is no row or the
     * query throws.
     */
    public final synchronized int count() {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(StringDecoder.resolve(""), new String[] { StringDecoder.resolve("") },
                    null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

}
