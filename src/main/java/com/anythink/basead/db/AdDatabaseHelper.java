/*
 * Wraps a single SQLiteOpenHelper for the ad database. getInstance builds the one helper on first
 * use. onCreate runs the base creation statement and then replays onUpgrade from version 1, so a
 * fresh database goes through the same migration steps as an upgraded one. The database getters
 * swallow open failures and return null, so callers have to check the result.
 */
package com.anythink.basead.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.resources.StringResolver;

public final class AdDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes onUpgrade run on existing databases. The loop does one step per
     * version, so each new step needs its own case.
     */
    private static final int DB_VERSION = 3;
    private static AdDatabaseHelper instance;

    private AdDatabaseHelper(Context ctx, String name) {
        super(ctx, name, null, DB_VERSION);
    }

    public static AdDatabaseHelper getInstance(Context ctx) {
        if(instance == null) {
            instance = new AdDatabaseHelper(ctx, StringResolver.resolve(""));
        }
        return instance;
    }

    private void createSchema(SQLiteDatabase db) {
        try {
            db.execSQL(StringResolver.resolve(""));
            // Replays migrations from 1 to DB_VERSION. With version 3 the loop visits 1 and 2, so
            // the case-2 statement also runs on a newly created database.
            onUpgrade(db, 1, DB_VERSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final SQLiteDatabase getReadableDatabase() {
        try {
            return super.getReadableDatabase();
        } catch (Exception e) {
        }
        return null;
    }

    public final synchronized SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (Exception e) {
        }
        return null;
    }

    public final void onCreate(SQLiteDatabase db) {
        createSchema(db);
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps through each version from oldVersion up to newVersion minus one. Only step 2 has
        // work, so an upgrade from 1 or 2 to 3 runs it once, and 3 to 3 does nothing.
        for(; oldVersion < newVersion; ++oldVersion) {
            switch(oldVersion) {
                case 2:
                    db.execSQL(StringResolver.resolve(""));
                    break;
            }
        }
    }

    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
