package com.anythink.core.common.c;

import android.database.sqlite.SQLiteDatabase;

import com.anythink.core.common.cache2.BaseDao;

/**
 * Short-named twin of {@link BaseDao}: a() is the readable, b() the writable database.
 */
public class a<T> extends BaseDao<T> {

    public a(b databaseHelper) {
        super(databaseHelper);
    }

    public final SQLiteDatabase a() {
        return getReadableDatabase();
    }

    public final SQLiteDatabase b() {
        return getWritableDatabase();
    }
}
