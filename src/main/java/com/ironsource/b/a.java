/*
 * Stores event records in one SQLite table through a single shared helper instance. Each row
 * carries an id, a timestamp, the event data and a group value, and the methods read, insert and
 * delete by that group value (tableName). Each method is synchronized on the instance, opens the
 * database through a retrying opener and closes it before returning. Failures are logged and
 * swallowed, so callers see an empty list or no change rather than an exception.
 */
package com.ironsource.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Log;

import com.app.resources.strings.StringDecoder;
import com.ironsource.environment.EventRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class a extends SQLiteOpenHelper {

    /**
     * b is the number of open attempts, and c is the base backoff in milliseconds.
     */
    private final int b = 4;
    private final int c = 400;
    private static a a;
    private final String d = StringDecoder.resolve("");

    private final String e = StringDecoder.resolve("");


    private a(Context context, String dbName, int dbVersion) {
        super(context, dbName, null, dbVersion);
    }

    /**
     * Tries to open the database up to b times, sleeping attempt × c ms after each failure. With
     * b=4 and c=400 it waits 400, 800 and then 1200 ms, 2400 ms in all. The fourth failure is
     * rethrown.
     */
    private synchronized SQLiteDatabase a(boolean isWritable) {

        int retryAttempt = 0;
        while(true) {
            try {
                if (isWritable) {
                    return getWritableDatabase();
                } else {
                    return getReadableDatabase();
                }
            } catch (Throwable e) {
                retryAttempt++;
                if (retryAttempt >= b) {
                    throw e;
                }
                SystemClock.sleep(retryAttempt * c);
            }
        }
    }

    /**
     * The version argument is ignored and 5 is always used. The first caller's context and name
     * fix the instance, and later calls get that same instance whatever name they pass.
     */
    public static synchronized a a(Context context, String dbName, int dbVersionNotUsed) {
        if (a == null) {
            a = new a(context, dbName, 5);
        }
        return a;
    }

    /**
     * Returns the rows whose group column equals tableName, in the query's sort order. The data
     * column is parsed as JSON. If a row fails to parse, the loop stops and the rows already read
     * are still returned.
     */
    public final synchronized ArrayList<EventRecord> a(String tableName) {
        ArrayList<EventRecord> eventRecords = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;

        try {

            database = a(false);
            String selection = StringDecoder.resolve("");
            String[] selectionArgs = new String[] { tableName };
            String orderBy = StringDecoder.resolve("");
            cursor = database.query(StringDecoder.resolve(""), null, selection, selectionArgs, null, null, orderBy);

            if (cursor.getCount() > 0) {

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve("")));
                    long timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve("")));
                    String eventName = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                    eventRecords.add(new EventRecord(id, timestamp, new JSONObject(eventName)));
                    cursor.moveToNext();
                }
                // The cursor is closed here on success. The finally block checks isClosed, so it
                // is closed only once.
                cursor.close();
            }
        } catch (Throwable t) {
            Log.e(StringDecoder.resolve(""), StringDecoder.resolve(""), t);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
        return eventRecords;
    }

    /**
     * A null or empty list does nothing, and null entries are skipped. Rows are inserted one by
     * one without a transaction, so rows written before an exception stay stored.
     */
    public final synchronized void a(List<EventRecord> events, String tableName) {
        if (events == null || events.isEmpty()) {
            return;
        }
        SQLiteDatabase database = null;

        try {

            database = a(true);

            for (EventRecord event : events) {
                ContentValues contentValues = null;
                if (event != null) {
                    contentValues = new ContentValues(4);
                    contentValues.put(StringDecoder.resolve(""), event.getEventId());
                    contentValues.put(StringDecoder.resolve(""), event.getTimestamp());
                    contentValues.put(StringDecoder.resolve(""), tableName);
                    contentValues.put(StringDecoder.resolve(""), event.getData());
                }
                if (database != null && contentValues != null) {
                    database.insert(StringDecoder.resolve(""), null, contentValues);
                }
            }
        } catch (Throwable t) {
            Log.e(StringDecoder.resolve(""), StringDecoder.resolve(""), t);
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
    }


    /**
     * Deletes every row whose group column equals tableName.
     */
    public final synchronized void b(String tableName) {
        SQLiteDatabase database = null;
        String whereClause = StringDecoder.resolve("");
        String[] whereArgs = new String[] { tableName };
        try {
            database = a(true);
            database.delete(StringDecoder.resolve(""), whereClause, whereArgs);
        } catch (Throwable t) {
            Log.e(StringDecoder.resolve(""), StringDecoder.resolve(""), t);
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
    }


    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(e);
    }

    /**
     * Runs the statement in d and then the create statement, so an older on-disk version goes
     * through this path once the helper opens it with version 5.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(d);
        onCreate(db);
    }
}
