/*
 * Stores package-cleaning results in a per-process SQLite database and hands them out for upload.
 * insertPackage writes one row per cleaning attempt and logs instead of throwing on failure.
 * takePackageStatistics reads every row into models and then deletes all rows, so a successful
 * call empties the table. One lazily created helper instance is shared by all callers in the
 * process.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.stats;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.resources.StringDecoder;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.StatisticModel;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.IoUtils;

import java.util.ArrayList;
import java.util.List;

public class StatisticDbHelper extends SQLiteOpenHelper {
    /**
     * volatile makes the double-checked initialisation in getInstance publish a fully constructed
     * helper to other threads.
     */
    private static volatile StatisticDbHelper instance;

    private StatisticDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The database name places the process name between two decoded pieces, so processes with
     * different names open different files. The application context is kept so the singleton does
     * not hold on to an Activity, and the context passed by any later call is ignored.
     */
    public static StatisticDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticDbHelper.class) {
                if (instance == null) {
                    instance = new StatisticDbHelper(
                            context.getApplicationContext(),
                            StringDecoder.decode("")
                                    + ContextUtils.getProcessName(context)
                                    + StringDecoder.decode(""),
                            null, 1);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created; the schema version is 1 and
        // onUpgrade does nothing.
        db.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * If anything throws, the exception is logged and the rows read so far are returned. A failure
     * before the delete leaves all rows in the table, so a later call returns them again.
     */
    public List<StatisticModel.PackageStatisticModel> takePackageStatistics() {
        Cursor cursor = null;

        // 数据库中存储的包清理记录
        List<StatisticModel.PackageStatisticModel> list = new ArrayList<>();

        try {

            cursor = this.getWritableDatabase().query(
                    StringDecoder.decode(""), null, null, null, null, null, null);
            if (cursor == null) {
                return list;
            }


            while (cursor.moveToNext()) {
                String accessKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                String channel = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                int cleanType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                int statsType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                int errCode = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                String errMsg = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                int cleanStrategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                long cleanDuration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));

                StatisticModel.PackageStatisticModel statisticModel = new StatisticModel.PackageStatisticModel();
                statisticModel.accessKey = accessKey;
                statisticModel.channel = channel;
                statisticModel.statsType = statsType;
                statisticModel.id = id;
                // A success is stored with code 0 and read back as null; any other code becomes
                // its decimal string, so 601 becomes "601".
                statisticModel.errCode = errCode == 0 ? null : String.valueOf(errCode);
                statisticModel.errMsg = errMsg;
                statisticModel.cleanType = cleanType;
                statisticModel.cleanDuration = cleanDuration;
                statisticModel.cleanStrategy = cleanStrategy;

                list.add(statisticModel);
            }


            // 读取后删除已取出的记录
            this.getWritableDatabase().delete(StringDecoder.decode(""), null, null);

        } catch (Exception e) {
            GeckoLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    e);
        }

        // Placed after the catch so the cursor is closed on both the normal and the exception
        // path; it is still null if the query itself threw.
        IoUtils.closeQuietly(cursor);

        return list;
    }


    /**
     * cleanDuration comes before cleanStrategy in the parameters, so callers must pass the timing
     * first. An exception, for example while opening the database, is logged and the row is not
     * stored.
     */
    public void insertPackage(String accessKey, String channel, int cleanType, int statsType,
                              long id, int errCode, String errMsg, long cleanDuration, int cleanStrategy) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), accessKey);
        values.put(StringDecoder.decode(""), channel);
        values.put(StringDecoder.decode(""), cleanType);
        values.put(StringDecoder.decode(""), statsType);
        values.put(StringDecoder.decode(""), id);
        values.put(StringDecoder.decode(""), errCode);
        values.put(StringDecoder.decode(""), errMsg);
        values.put(StringDecoder.decode(""), cleanDuration);
        values.put(StringDecoder.decode(""), cleanStrategy);
        try {
            // 清理记录保存到本地数据库
            this.getWritableDatabase().insert(StringDecoder.decode(""), null, values);
        } catch (Exception e) {
            GeckoLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    e);
        }
    }
}
