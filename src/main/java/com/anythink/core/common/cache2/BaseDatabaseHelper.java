package com.anythink.core.common.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the SDK's database helpers: opens the database under {@link #getDatabaseName()} at
 * {@link #getVersion()} and hands creation, upgrade and downgrade to the subclass.
 */
public abstract class BaseDatabaseHelper {

    private final SQLiteOpenHelper openHelper;

    public BaseDatabaseHelper(Context context) {
        openHelper = new SQLiteOpenHelper(context, getDatabaseName(), null, getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                BaseDatabaseHelper.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                BaseDatabaseHelper.this.onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                BaseDatabaseHelper.this.onDowngrade(db);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public abstract void onDowngrade(SQLiteDatabase db);

    public abstract String getDatabaseName();

    public abstract int getVersion();

    /** The open database, or null when it can't be opened. */
    public synchronized SQLiteDatabase getDatabase() {
        try {
            return openHelper.getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
