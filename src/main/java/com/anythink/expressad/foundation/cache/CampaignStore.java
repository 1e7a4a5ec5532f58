/*
 * Keeps cached campaign records in a SQLite table, reached through the database helper handed to
 * BaseDao, and keyed mainly by the campaign's video URL. A single shared store is handed out by
 * getInstance, and every public method is synchronized on it, so reads and writes from different
 * threads run one at a time. insertCampaign first asks hasRecord whether a row already exists and
 * skips the write if so. updateState and updateTime also ask hasRecord first and change only rows
 * that already exist. Times are written in whole seconds, and the two read methods multiply them
 * by 1000 to give milliseconds.
 */
package com.anythink.expressad.foundation.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.CacheRecord;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.out.AdConfig;
import com.app.resources.StringResolver;

public final class CampaignStore extends BaseDao<AdConfig> {
    /**
     * Column names are resolved through StringResolver when the class loads. Of these, only
     * VIDEO_URL is used below, to build the "= ?" selections in updateState, updateTime and
     * deleteRecord; the other queries and writes pass their own resolved strings.
     */
    public final static class Columns {
        public final static String ID = StringResolver
                .resolve("");

        public final static String CAMPAIGN_ID = StringResolver
                .resolve("");

        public final static String AD_UNIT_ID = StringResolver
                .resolve("");

        public final static String TITLE = StringResolver
                .resolve("");

        public final static String DESCRIPTION = StringResolver
                .resolve("");

        public final static String PACKAGE_NAME = StringResolver
                .resolve("");

        public final static String ICON_URL = StringResolver
                .resolve("");

        public final static String IMAGE_URL = StringResolver
                .resolve("");

        public final static String CLICK_URL = StringResolver
                .resolve("");

        public final static String NOTICE_URL = StringResolver
                .resolve("");

        public final static String APP_NAME = StringResolver
                .resolve("");

        public final static String APP_SIZE = StringResolver
                .resolve("");

        public final static String REQUEST_ID = StringResolver
                .resolve("");

        public final static String CATEGORY = StringResolver
                .resolve("");

        public final static String TIMESTAMP = StringResolver
                .resolve("");

        public final static String CLICK_MODE = StringResolver
                .resolve("");

        public final static String LANDING_TYPE = StringResolver
                .resolve("");

        public final static String LINK_TYPE = StringResolver
                .resolve("");

        public final static String TEMPLATE = StringResolver
                .resolve("");

        public final static String RATING = StringResolver
                .resolve("");

        public final static String VIDEO_LENGTH = StringResolver
                .resolve("");

        public final static String VIDEO_SIZE = StringResolver
                .resolve("");

        public final static String CACHE_LEVEL = StringResolver
                .resolve("");

        public final static String DEEP_LINK_URL = StringResolver
                .resolve("");

        public final static String AD_TYPE = StringResolver
                .resolve("");

        public final static String VIDEO_RESOLUTION = StringResolver
                .resolve("");

        public final static String VIDEO_URL = StringResolver
                .resolve("");

        public final static String DOWNLOAD_SIZE = StringResolver
                .resolve("");

        public final static String DOWNLOAD_STATE = StringResolver
                .resolve("");

        public final static String INSERT_TIME = StringResolver
                .resolve("");

        public final static String BID_TOKEN = StringResolver
                .resolve("");

        public final static String UNIT_ID = StringResolver
                .resolve("");

        public final static String CONTENT_LENGTH = StringResolver
                .resolve("");

        public final static String LOCAL_PATH = StringResolver
                .resolve("");

        public final static String READY_RATE = StringResolver
                .resolve("");

        public final static String EXTRA = StringResolver
                .resolve("");
    }

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private CampaignStore(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    private static CampaignStore instance = null;

    /**
     * The first call creates the store with its helper, and later calls return that same instance
     * and ignore the helper they pass. Being synchronized keeps two racing first calls from
     * building two stores.
     */
    public static synchronized CampaignStore getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            instance = new CampaignStore(dbHelper);
        }
        return instance;
    }

    private synchronized void reset() {
    }


    /**
     * Reports whether at least one row matches path, and also matches unitId when unitId is
     * non-empty. The insert path uses it to avoid duplicates, and the update paths use it to skip
     * unknown paths. It has no try block, so a query exception goes up to the caller, and each
     * caller catches it.
     */
    private synchronized boolean hasRecord(String path, String unitId) {
        String selection;
        String[] selectionArgs;
        // An empty or null unitId picks the one-argument selection, which matches by path alone.
        // For example, updateState passes "" and binds one argument, while insertCampaign passes
        // the ad unit id and binds two unless that id is empty.
        if (TextUtils.isEmpty(unitId)) {
            selection = StringResolver.resolve("");
            selectionArgs = new String[]{path};
        } else {
            selection = StringResolver.resolve("");
            selectionArgs = new String[]{
                    path, unitId
            };
        }
        // Only a single column is requested because only the row count is read.
        Cursor cur = getReadableDatabase().query(
                StringResolver.resolve(""), new String[]{
                        StringResolver
                                .resolve("")
                },
                selection,
                selectionArgs, null, null, null);
        // The cursor is closed on both exits, whether or not a row was found.
        if (cur != null && cur.getCount() > 0) {
            cur.close();
            return true;
        }
        if (cur != null) {
            cur.close();
        }
        return false;
    }

    /**
     * 插入记录
     */
    public final synchronized long insertCampaign(final CampaignEx campaign,
                                                  long lastTime, String unitId, int state) {
        // A null campaign returns 0, the same value a duplicate returns, so a caller cannot tell
        // the two apart. Failure is signalled by -1 instead.
        if (null == campaign) {
            return 0L;
        }
        try {
            // With a null writable database the code falls through to the final -1.
            if (getWritableDatabase() != null) {
                // Each put copies one campaign value under a resolved column key. The whole record
                // is built before the duplicate check, even though a duplicate throws it away.
                ContentValues rec = new ContentValues();
                rec.put(StringResolver.resolve(""),
                        campaign.getCampaignId());
                rec.put(StringResolver.resolve(""),
                        campaign.getAdUnitId());
                rec.put(StringResolver.resolve(""),
                        campaign.getTitle());
                rec.put(StringResolver.resolve(""),
                        campaign.getDescription());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getPackageName());
                rec.put(StringResolver.resolve(""),
                        campaign.getIconUrl());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getImageUrl());
                rec.put(StringResolver.resolve(""),
                        campaign.getClickUrl());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getNoticeUrl());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getAppName());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getAppSize());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getRequestId());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getCategory());
                rec.put(StringResolver.resolve(""),
                        campaign.getTimestamp());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getClickMode());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getLandingType());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.getLinkType());
                rec.put(StringResolver.resolve(""),
                        campaign.getTemplate());
                rec.put(StringResolver.resolve(""),
                        campaign.getRating());
                rec.put(StringResolver.resolve(""),
                        campaign.getVideoLength());
                rec.put(StringResolver.resolve(""),
                        campaign.getVideoSize());
                rec.put(StringResolver.resolve(""),
                        campaign.getCacheLevel());
                rec.put(StringResolver
                                .resolve(""),
                        campaign.deepLinkUrl);
                rec.put(StringResolver.resolve(""),
                        campaign.getAdType());
                rec.put(StringResolver.resolve(""),
                        campaign.getVideoResolution());
                rec.put(StringResolver.resolve(""),
                        campaign.getVideoUrl());
                // lastTime and state come from the caller, not from the campaign.
                rec.put(StringResolver
                                .resolve(""),
                        lastTime);
                rec.put(StringResolver
                                .resolve(""),
                        state);
                // The write time is stored in whole seconds. For example, 5_250 ms becomes 5,
                // which the read methods turn back into 5_000 ms, so the remainder is lost.
                rec.put(StringResolver
                                .resolve(""),
                        System.currentTimeMillis() / 1000);
                rec.put(StringResolver.resolve(""),
                        campaign.getBidToken());
                // When unitId is empty, this key is left out of the insert entirely.
                if (!TextUtils.isEmpty(unitId)) {
                    rec.put(StringResolver
                            .resolve(""), unitId);
                }
                // Duplicates are found by video URL plus ad unit id, or by URL alone when the ad
                // unit id is empty. SQLiteDatabase.insert returns the new row id, or -1 if the
                // insert fails.
                if (!hasRecord(campaign.getVideoUrl(), campaign.getAdUnitId())) {
                    return getWritableDatabase().insert(
                            StringResolver.resolve(""),
                            null, rec);
                } else {
					/* 防止插入记录重复 */
                    return 0L;
                }
            }
        } catch (Exception e) {
        }
        // Reached when the writable database is null or when an exception was caught and dropped.
        return -1L;
    }

    /**
     * 更新状态
     */
    public final synchronized long updateState(String path, long lastModified, int state) {
        // Stays -1 when the database is null, no row has this path, or an exception occurs.
        // Otherwise it becomes the updated row count.
        long result = -1L;
        try {
            if (getWritableDatabase() == null) {
                return result;
            }
            // Only these two values are changed; every other column of the matched rows is kept.
            ContentValues rec = new ContentValues();
            rec.put(StringResolver
                            .resolve(""),
                    lastModified);
            rec.put(StringResolver
                            .resolve(""),
                    state);
            // Passing "" makes hasRecord match by path alone. The update then changes every row
            // whose VIDEO_URL equals path, and returns how many rows changed.
            if (hasRecord(path, "")) {
                String selection = Columns.VIDEO_URL + " = ?";
                String[] selectionArgs = new String[]{path};
                synchronized (new Object()) {
                    result = getWritableDatabase().update(
                            StringResolver.resolve(""), rec,
                            selection, selectionArgs);
                }
            }
            return result;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 查询插入缓存的记录
     */
    public final synchronized CacheRecord queryRecord(String serialNum) {
        // An empty key returns null without querying.
        if (TextUtils.isEmpty(serialNum)) {
            return null;
        }
        Cursor cur = null;
        CacheRecord result = null;
        try {
            String selection = StringResolver.resolve("");
            String[] selectionArgs = new String[]{
                    serialNum
            };
            cur = getReadableDatabase().query(
                    StringResolver.resolve(""),
                    null, selection, selectionArgs, null, null, null);
            // With no matching row, result stays null, whereas loadRecord returns an unfilled
            // record in that case.
            if (cur != null && cur.getCount() > 0) {
                result = new CacheRecord();
                // If several rows match, each pass overwrites the same CacheRecord, so the values
                // of the last row are what is returned.
                while (cur.moveToNext()) {
                    result
                            .setVideoUrl(cur
                                    .getString(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    result
                            .setDownloadState(cur
                                    .getInt(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    result
                            .setDownloadSize(cur
                                    .getLong(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    result
                            .setVideoSize(cur
                                    .getInt(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    result
                            .setUnitId(cur
                                    .getString(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    // 数据库中以秒保存，转换为毫秒
                    result
                            .setInsertTime(cur
                                    .getLong(cur
                                            .getColumnIndex(StringResolver.resolve(""))) * 1000);
                }
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown. If it happened inside the loop, the partly
            // filled record is still returned.
            Logger2.error(
                    StringResolver.resolve(""), e
                            .getLocalizedMessage());
        } finally {
            // Closing in finally releases the cursor on success, on an empty result and after an
            // exception.
            if (cur != null) {
                cur.close();
            }
        }
        return result;
    }

    /**
     * 更新记录的时间（以秒保存）
     */
    public final synchronized void updateTime(String serialNum, long millis) {
        // A value of 0 means nothing is written. Small nonzero values still store 0 seconds; for
        // example, 999 / 1000 is 0.
        if (millis == 0) {
            return;
        }
        try {
            ContentValues rec = new ContentValues();
            rec.put(StringResolver
                            .resolve(""),
                    millis / 1000);
            // Existing rows with this path are updated, and no row is created when none exists.
            // Any exception from the lookup or the update is swallowed, and the caller gets no
            // result.
            if (hasRecord(serialNum, "")) {
                String selection = Columns.VIDEO_URL + " = ?";
                String[] selectionArgs = new String[]{serialNum};
                getWritableDatabase().update(StringResolver.resolve(""),
                        rec, selection, selectionArgs);
            }
            return;
        } catch (Exception e) {
        }
    }

    /**
     * 查询记录，查不到时返回空记录
     */
    public final synchronized CacheRecord loadRecord(String path) {
        // An empty path gives null. Every other path gives a non-null record, even when nothing
        // matches.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Cursor cur = null;
        // The record is created before the query, so a miss returns an unfilled CacheRecord rather
        // than null.
        CacheRecord result = new CacheRecord();
        try {
            cur = getReadableDatabase().query(StringResolver.resolve(""),
                    null,
                    StringResolver.resolve(""),
                    new String[]{
                            path
                    }, null, null, null);
            if (cur != null && cur.getCount() > 0) {
                // As in queryRecord, later rows overwrite earlier ones, so the last matching row
                // wins.
                while (cur.moveToNext()) {
                    result
                            .setVideoUrl(cur
                                    .getString(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    result
                            .setDownloadState(cur
                                    .getInt(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    result
                            .setDownloadSize(cur
                                    .getLong(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    result
                            .setVideoSize(cur
                                    .getInt(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    result
                            .setUnitId(cur
                                    .getString(cur
                                            .getColumnIndex(StringResolver.resolve(""))));
                    // The stored seconds become milliseconds here; for example, 7 is returned as
                    // 7_000.
                    result
                            .setInsertTime(cur
                                    .getLong(cur
                                            .getColumnIndex(StringResolver.resolve(""))) * 1000);
                }
            }
        } catch (Exception e) {
        } finally {
            // Unlike queryRecord, a failure here is not logged. The empty or partly filled record
            // is still returned after the cursor closes.
            if (cur != null) {
                cur.close();
            }
        }
        return result;
    }

    /**
     * 删除缓存记录
     */
    public final synchronized void deleteRecord(String path) {
        try {
            // Every row whose VIDEO_URL equals path is removed. There is no existence check, so an
            // unknown path simply deletes nothing.
            String selection = Columns.VIDEO_URL + " = ?";
            String[] selectionArgs = new String[]{path};
            // A null database returns without deleting. Exceptions from delete are swallowed, so
            // the caller never learns whether rows were removed.
            if (getWritableDatabase() == null) {
                return;
            }
            getWritableDatabase().delete(StringResolver.resolve(""),
                    selection, selectionArgs);
            return;
        } catch (Exception e) {
        }
    }
}
