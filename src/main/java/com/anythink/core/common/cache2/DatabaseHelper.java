package com.anythink.core.common.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.resources.StringResolver;

public class DatabaseHelper extends com.anythink.core.common.c.b {

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                instance = new DatabaseHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    private void createTables(SQLiteDatabase sqLiteDatabase) {

        try {

            sqLiteDatabase.execSQL(StringResolver.resolve(""));
            sqLiteDatabase.execSQL(StringResolver.resolve(""));
            onUpgrade(sqLiteDatabase, 3, 5);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void createIndexes(SQLiteDatabase sqLiteDatabase) {

        try {

            sqLiteDatabase.execSQL(StringResolver.resolve(""));
            sqLiteDatabase.execSQL(StringResolver.resolve(""));
            sqLiteDatabase.execSQL(StringResolver.resolve(""));
            sqLiteDatabase.execSQL(StringResolver.resolve(""));
            sqLiteDatabase.execSQL(StringResolver.resolve(""));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createSchema(SQLiteDatabase sqLiteDatabase) {
        createIndexes(sqLiteDatabase);
        createTables(sqLiteDatabase);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    // Applies the migration of each version step from oldVersion up to newVersion.
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        while (oldVersion < newVersion) {
            switch (oldVersion) {
                case 1:
                case 2:
                    createIndexes(sqLiteDatabase);
                    createTables(sqLiteDatabase);
                    // createTables has applied the later steps too
                    return;
                case 3:
                    sqLiteDatabase.execSQL(StringResolver.resolve(""));
                    break;
                case 4:
                    sqLiteDatabase.execSQL(StringResolver.resolve(""));
                    sqLiteDatabase.execSQL(StringResolver.resolve(""));
                    break;
                default:
                    break;
            }
            oldVersion++;
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase sqLiteDatabase) {
        createIndexes(sqLiteDatabase);
        createTables(sqLiteDatabase);
    }

    @Override
    public final String getDatabaseName() {
        return StringResolver.resolve("");
    }

    @Override
    public final int getVersion() {
        return 5;
    }
}
