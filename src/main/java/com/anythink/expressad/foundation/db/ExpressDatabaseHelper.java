/*
 * Singleton SQLite helper that builds the tables from a fixed batch of create statements. onCreate
 * runs that batch. onUpgrade and onDowngrade both run a separate batch first and then the create
 * batch again, so a version change in either direction ends with the create statements applied.
 * getInstance binds the helper to the application context, so the singleton never keeps a
 * shorter-lived context such as an Activity alive.
 */
package com.anythink.expressad.foundation.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.anythink.expressad.SdkConfig;
import com.app.resources.decoder.StringDecoder;

public final class ExpressDatabaseHelper extends DatabaseHelper {

    private static ExpressDatabaseHelper instance;

    private ExpressDatabaseHelper(Context context) {
        super(context);
    }

    /**
     * The first caller's context decides the instance; later calls return it and only use their
     * context to reach getApplicationContext.
     */
    public static synchronized ExpressDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ExpressDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }


    /**
     * The statements run in order inside a single try. The first one that throws skips all that
     * follow it, and the error is printed only when debugging is on.
     */
    private static void runCreateStatements(SQLiteDatabase database) {
        try {
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same failure handling as the create batch. The first failing statement stops the rest, but
     * the create batch still runs afterwards in onUpgrade and onDowngrade.
     */
    private static void runUpgradeStatements(SQLiteDatabase database) {
        try {
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
            database.execSQL(StringDecoder.resolve(""));
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        runCreateStatements(sqLiteDatabase);
    }

    // 版本变化时先执行升级语句，再重新执行建库语句
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase) {
        runUpgradeStatements(sqLiteDatabase);
        runCreateStatements(sqLiteDatabase);
    }

    @Override
    public final String getDatabaseName() {
        return StringDecoder.resolve("");
    }

    /**
     * Handled exactly like an upgrade, so moving to a lower version also re-runs both batches.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase sqLiteDatabase) {
        runUpgradeStatements(sqLiteDatabase);
        runCreateStatements(sqLiteDatabase);
    }

    @Override
    public final int getVersion() {
        return 1;
    }


}
