/*
 * Stores rows of a key, a value and an integer type in one SQLite table through a single lazily
 * built instance on top of BaseDao. Each method fetches the writable database and quietly skips
 * its work when that is null, and the synchronized instance methods keep inserts and deletes from
 * interleaving.
 */
package com.anythink.expressad.foundation.cache;

import android.content.ContentValues;

import com.anythink.expressad.foundation.campaign.StatRecord;
import com.app.resources.StringResolver;


public final class EventCache extends BaseDao<StatRecord> {


    /**
     * Five strings, each resolved once when this nested class is first initialized.
     */
    public static final class Constants {
        public static final String first = StringResolver.resolve("");
        public static final String second = StringResolver.resolve("");
        public static final String third = StringResolver.resolve("");
        public static final String fourth = StringResolver.resolve("");
        public static final String fifth = StringResolver.resolve("");
    }


    private static EventCache instance;

    /**
     * 单例获取实例
     */
    private static synchronized EventCache getInstance(DatabaseHelper databaseHelper) {

        // Only the first call builds the instance, so a helper passed on a later call is ignored.
        if (instance == null) {
            instance = new EventCache(databaseHelper);
        }
        return instance;
    }

    /**
     * 从数据库删除这条资源
     */
    private synchronized void deleteByKey(String key) {

        if (getWritableDatabase() != null) {
            // String.valueOf turns a null key into the text "null" rather than failing.
            getWritableDatabase().delete(StringResolver.resolve(""), StringResolver.resolve(""), new String[]{String.valueOf(key)});
        }
    }

    /**
     * 插入一条事件记录
     */
    private synchronized void insertEvent(String key, String value, int type) {

        if (getWritableDatabase() == null) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put(StringResolver.resolve(""), key);
        values.put(StringResolver.resolve(""), value);
        values.put(StringResolver.resolve(""), type);
        getWritableDatabase().insert(StringResolver.resolve(""), null, values);
    }

    private EventCache(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * 清空全部缓存
     */
    private synchronized void clearAll() {

        if (getWritableDatabase() != null) {
            // A null where clause makes delete remove every row of the table.
            getWritableDatabase().delete(StringResolver.resolve(""), null, null);
        }

    }

}
