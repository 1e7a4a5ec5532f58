/*
 * Wraps a platform SQLiteOpenHelper and routes its create, upgrade and downgrade callbacks to the
 * subclass, whose getDatabaseName and getVersion configure that helper. The database opens lazily:
 * the first getReadableDatabase or getWritableDatabase call is what triggers those callbacks.
 */
package com.anythink.expressad.foundation.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;

/** SQLiteOpenHelper-like base whose subclass names the database and runs its schema statements. */
public abstract class DatabaseHelper implements CacheDatabaseHelper {
    private final SQLiteOpenHelper openHelper;

    /**
     * getDatabaseName and getVersion are called here, inside the base constructor, before any
     * subclass field initialisers have run, so they must not depend on instance fields.
     */
    public DatabaseHelper(Context context) {
        openHelper = new SQLiteOpenHelper(context, getDatabaseName(), null, getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DatabaseHelper.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only the database is passed on and the old and new version numbers are dropped,
                // so the subclass cannot tell which versions it moves between.
                DatabaseHelper.this.onUpgrade(db);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseHelper.this.onDowngrade(db);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db);

    public abstract void onDowngrade(SQLiteDatabase db);

    public abstract String getDatabaseName();

    public abstract int getVersion();

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return openHelper.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }
}
