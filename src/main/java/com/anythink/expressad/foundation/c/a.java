package com.anythink.expressad.foundation.c;

import android.database.sqlite.SQLiteDatabase;

import com.anythink.expressad.foundation.cache.BaseDao;

/** cache.BaseDao under the short accessor names of the obfuscated DAOs: a() readable, b() writable. */
public abstract class a<T> extends BaseDao<T> {
    public a(e databaseHelper) {
        super(databaseHelper);
    }

    public final SQLiteDatabase a() {
        return getReadableDatabase();
    }

    public final SQLiteDatabase b() {
        return getWritableDatabase();
    }
}
