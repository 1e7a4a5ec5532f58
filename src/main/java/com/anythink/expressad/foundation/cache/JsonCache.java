/*
 * Caches JSON objects by string key in one SQLite table, and each write stores the key, the
 * object's text and the current time in milliseconds. putJson checks for the key with exists and
 * then inserts or updates. getJson parses the text stored for one key. getAllJson first deletes
 * rows using a cutoff one week in the past, then parses every remaining row into one object keyed
 * by the stored keys. Errors are caught and printed or logged, so callers see null, a partial
 * result or a skipped write rather than an exception.
 */
package com.anythink.expressad.foundation.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * json 缓存数据库
 */

public final class JsonCache extends BaseDao {

    private static JsonCache instance;

    public static final class Constants {


        public static final String first = StringResolver.resolve("");
        public static final String second = StringResolver.resolve("");
        public static final String third = StringResolver.resolve("");
        public static final String fourth = StringResolver.resolve("");
        public static final String fifth = StringResolver.resolve("");

    }

    private JsonCache(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }


    /**
     * 单例获取实例
     */
    public static JsonCache getInstance(DatabaseHelper databaseHelper) {
        // The unlocked check avoids locking once the instance exists, and the check inside the
        // lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (CacheLock.class) {
                if (instance == null) {
                    instance = new JsonCache(databaseHelper);
                }
            }
        }
        return instance;
    }

    /**
     * 删除
     */
    private void deleteByKey(String key) {
       try {
           if(getWritableDatabase() == null){
            return;
           }
           getWritableDatabase().delete(StringResolver.resolve(""), StringResolver.resolve(""), new String[]{key});
       }catch(Exception e){
           e.printStackTrace();
       }
    }

    /**
     * 是否存在该条数据
     */
    private boolean exists(String key) {
        Cursor cursor = getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")},
                StringResolver.resolve(""),
                new String[]{key}, null, null, null);
        // Any matching row counts as present, and the cursor is closed on both branches before
        // returning.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * 删除过期数据
     */
    private void deleteExpired() {
        // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which still fits in an int, so the product
        // does not overflow before it is subtracted from the long time.
        long timeLimit = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000; // 一周
       try{
           if(getWritableDatabase() == null){
            return;
           }
           getWritableDatabase().delete(StringResolver.resolve(""), StringResolver.resolve(""),
                new String[]{String.valueOf(timeLimit)});
       }catch(Exception e){
           e.printStackTrace();
       }
    }

    /**
     * 清空全部缓存
     */
    private void clearAll() {
        try{
            if(getWritableDatabase() == null){
             return;
            }
            getWritableDatabase().delete(StringResolver.resolve(""), null, null);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public final JSONObject getJson(String urlKey) {
        JSONObject jsonObject = null;
        // A null or empty key returns null without touching the database.
        if (TextUtils.isEmpty(urlKey)) {
            return null;
        }
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(StringResolver.resolve(""), null,
                StringResolver.resolve(""), new String[]{urlKey}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // This empty object is the fallback once rows exist: if the first row's text fails
                // to parse, it is what gets returned. When several rows match, each parse replaces
                // the previous one, so the last row wins.
                jsonObject = new JSONObject();
                while (cursor.moveToNext()) {
                    String value = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    jsonObject = new JSONObject(value);
                }
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            Logger2.log(tag, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return jsonObject;
    }

    public final void putJson(String key, JSONObject value) {
       try{
           if(getWritableDatabase() == null){
            return;
           }
           ContentValues contentValues = new ContentValues();
           contentValues.put(StringResolver.resolve(""), key);
           // A null value throws here and the catch swallows it, so nothing is written.
           contentValues.put(StringResolver.resolve(""), value.toString());
           contentValues.put(StringResolver.resolve(""), System.currentTimeMillis());
           // A later put for a key that is already present updates the matching rows with the new
           // text and time instead of inserting another row.
           boolean exits = exists(key);
           if (!exits) {
               getWritableDatabase().insert(StringResolver.resolve(""), null, contentValues);
           } else {
               getWritableDatabase().update(StringResolver.resolve(""), contentValues, StringResolver.resolve(""), new String[]{key});
           }
       }catch(Exception e){
           e.printStackTrace();
       }
    }

    public final JSONObject getAllJson() {
        // 删除过期数据
        long timeLimit = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000; // 一周
        try {
            if(getWritableDatabase() != null) {
                // If this cleanup fails, the error is printed and the read below still runs.
                getWritableDatabase().delete(StringResolver.resolve(""), StringResolver.resolve(""), new String[]{String.valueOf(timeLimit)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject allJsonData = null;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(StringResolver.resolve(""), null, null, null, null, null, null);
        try {
            // An empty table returns null, not an empty object.
            if (cursor != null && cursor.getCount() > 0) {
                allJsonData = new JSONObject();
                while (cursor.moveToNext()) {
                    String key = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    String value = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    // A repeated key overwrites the earlier entry. A row whose text fails to parse
                    // stops the loop, so the result holds only the rows read before it.
                    allJsonData.put(key, new JSONObject(value));
                }
            }
        } catch (Throwable e) {
            Logger2.log(tag, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allJsonData;
    }


    private static String tag = StringResolver.resolve("");
}
