package com.anythink.core.common.cache2;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the SDK's table stores: gives them the database of their helper (null when it can't be opened).
 */
public class BaseDao<T> {

    private final BaseDatabaseHelper databaseHelper;

    public BaseDao(BaseDatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public SQLiteDatabase getReadableDatabase() {
        return databaseHelper.getDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return databaseHelper.getDatabase();
    }
}
