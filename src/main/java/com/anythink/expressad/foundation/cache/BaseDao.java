/*
 * Gives DAOs their database handles from a shared DatabaseHelper. Any Exception thrown while
 * opening is logged under the BaseDao tag and turned into a null return, so every caller must
 * check for null before querying.
 */
package com.anythink.expressad.foundation.cache;

import android.database.sqlite.SQLiteDatabase;

import com.anythink.expressad.foundation.util.Logger2;

/** Base of the SDK's DAOs: the database handles of the helper, null when it cannot be opened. */
public abstract class BaseDao<T> {
    private static final String TAG = "BaseDao";
    /**
     * The helper is kept for the DAO's whole life, but a handle is fetched from it anew on each
     * call rather than cached here.
     */
    protected final DatabaseHelper dbHelper;

    public BaseDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public SQLiteDatabase getReadableDatabase() {
        try {
            return dbHelper.getReadableDatabase();
        } catch (Exception e) {
            Logger2.error(TAG, e.getMessage(), e);
            return null;
        }
    }

    public SQLiteDatabase getWritableDatabase() {
        try {
            return dbHelper.getWritableDatabase();
        } catch (Exception e) {
            Logger2.error(TAG, e.getMessage(), e);
            return null;
        }
    }
}
