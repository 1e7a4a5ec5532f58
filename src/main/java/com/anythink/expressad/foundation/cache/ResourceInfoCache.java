/*
 * Stores StatRecord rows in one SQLite table through a single lazily built instance on BaseDao.
 * insert4 writes eight of a record's fields, and count reads one integer back. fetchAll returns up
 * to twenty records and, through the resolved where clause, deletes rows matching an integer read
 * from each fetched row as it goes. The public methods are synchronized on the instance, so a
 * count and a fetch never overlap, while deleteAll takes no lock.
 */
package com.anythink.expressad.foundation.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.expressad.foundation.campaign.StatRecord;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作类
 */

public final class ResourceInfoCache extends BaseDao<StatRecord> {

    private static ResourceInfoCache instance;

    /**
     * Eleven strings, each resolved once when this nested class is first initialized.
     */
    public static final class Constants {
        public static final String first = StringResolver.resolve("");
        public static final String second = StringResolver.resolve("");
        public static final String third = StringResolver.resolve("");
        public static final String fourth = StringResolver.resolve("");
        public static final String fifth = StringResolver.resolve("");
        public static final String sixth = StringResolver.resolve("");
        public static final String seventh = StringResolver.resolve("");
        public static final String eighth = StringResolver.resolve("");
        public static final String ninth = StringResolver.resolve("");
        public static final String tenth = StringResolver.resolve("");
        public static final String eleventh = StringResolver.resolve("");
    }

    /**
     * 写入新数据
     */
    private synchronized void insert4(StatRecord info) {
        // With no writable database, the record is dropped without notice.
        if (getWritableDatabase() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(StringResolver.resolve(""), info.getLabel());
        values.put(StringResolver.resolve(""), info.getSequence());
        values.put(StringResolver.resolve(""), info.getLevel());
        values.put(StringResolver.resolve(""), info.getToken());
        values.put(StringResolver.resolve(""), info.getCount());
        values.put(StringResolver.resolve(""), info.getFlag());
        values.put(StringResolver.resolve(""), info.getTime());
        values.put(StringResolver.resolve(""), info.getDuration());
        getWritableDatabase().insert(StringResolver.resolve(""), null, values);
    }

    private ResourceInfoCache(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * 单例获取实例
     */
    public static synchronized ResourceInfoCache getInstance(DatabaseHelper databaseHelper) {

        // Only the first call builds the instance, so a helper passed on a later call is ignored.
        if (instance == null) {
            instance = new ResourceInfoCache(databaseHelper);
        }
        return instance;
    }

    /**
     * 清空表
     */
    private void deleteAll() {
        if (getWritableDatabase() != null) {
            getWritableDatabase().delete(StringResolver.resolve(""), null, null);
        }
    }


    /**
     * 获取当前表存储数据
     */
    public final synchronized int count() {

        int num = 0;
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(StringResolver.resolve(""), new String[]{StringResolver.resolve("")}, null, null, null, null, null);
            // Returns the integer in the first column of the first row. With no row, or if the
            // query throws, the result stays 0.
            if (cursor != null && cursor.moveToFirst()) {
                num = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }


    /**
     * 从数据库获取最多20条数据
     */
    public final synchronized List<StatRecord> fetchAll() {
        List<StatRecord> infos = null;
        Cursor cursor = null;
        try {
            // The eighth argument is the query's row limit, resolved at run time, and the loop
            // below separately caps the result at 20 records.
            cursor = getReadableDatabase().query(StringResolver.resolve(""), null, null, null, null, null, null, StringResolver.resolve(""));
            if (cursor != null && cursor.getCount() > 0) {
                infos = new ArrayList<>();
                int i = 0;
                // moveToNext runs before the cap check, so once 20 records are read the cursor
                // moves onto one more row, which is neither read nor deleted.
                while (cursor.moveToNext() && i < 20) {
                    i++;
                    int indexId = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    String KEY = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    int indexType = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    String indexValues = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    int indexstatus = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    int indexTime = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    int indexcount = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    int indexFlag = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    // The flag is not a constructor argument, so it is set separately after
                    // construction.
                    StatRecord info = new StatRecord(indexId, KEY, indexType, indexValues, indexstatus, indexTime, indexcount);
                    info.setFlag(indexFlag);
                    infos.add(info);

                    // The delete runs right after the record joins the list. If a later row
                    // throws, the records already read are returned even though their delete has
                    // already run.
                    int nameIndex = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    if (getWritableDatabase() != null) {
                        getWritableDatabase().delete(StringResolver.resolve(""), StringResolver.resolve(""), new String[]{String.valueOf(nameIndex)});
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null means the table had no rows or the query failed. Otherwise the list holds at most
        // twenty records.
        return infos;
    }


}
