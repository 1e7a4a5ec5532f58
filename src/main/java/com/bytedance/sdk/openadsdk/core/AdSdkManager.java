/*
 * Lazily opens one SQLite database file at version 1 for the whole process. The file's first
 * creation runs the table statement from TrackStoreDb.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.openadsdk.tracking.TrackStoreDb;

/** The SDK's database, which the content provider serves to all processes. */
public class AdSdkManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile AdSdkManager instance;
    private final SQLiteOpenHelper helper;

    private AdSdkManager(Context context) {
        helper = new SQLiteOpenHelper(context, "ad_sdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(TrackStoreDb.buildTableSql());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static AdSdkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    // Keeping the application context means the singleton never holds on to an
                    // activity.
                    instance = new AdSdkManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The helper opens or creates the file on the first call and returns its cached handle later;
     * that first call can block and throws if the file cannot be opened.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
