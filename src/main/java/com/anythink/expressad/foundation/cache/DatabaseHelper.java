package com.anythink.expressad.foundation.cache;

import android.database.sqlite.SQLiteDatabase;

/** What a DAO needs of the SDK database: its readable and writable handles. */
public interface DatabaseHelper {
    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}
