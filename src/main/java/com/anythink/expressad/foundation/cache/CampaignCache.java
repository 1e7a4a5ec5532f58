/*
 * Stores one serialized redirect result per campaign id and key in a SQLite table, through a
 * single shared instance of this DAO. insertOrUpdate serializes the campaign's redirect result,
 * stamps the row with millisecond timings, and then inserts or updates depending on whether exists
 * finds a row for that id and key. isValid and getCache read rows back by the same id and key
 * pair, with isValid also comparing against the current time. deleteExpired purges by the current
 * time. Every instance method is synchronized, so reads and writes on the shared instance never
 * interleave.
 */
package com.anythink.expressad.foundation.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.SerializeUtil;
import com.anythink.expressad.network.RedirectLoader.RedirectResult;
import com.app.resources.StringDecoder;

import java.util.List;

public class CampaignCache extends BaseDao<RedirectResult> {
    public static final String TAG = "";
    /**
     * Created lazily by getInstance under the class lock and then reused for the life of the
     * process.
     */
    private static CampaignCache INSTANCE;

    /**
     * Each constant is resolved once, when this nested class is first initialized.
     */
    public static final class Columns {
        public static final String COLUMN_A = StringDecoder.resolve("");
        public static final String COLUMN_B = StringDecoder.resolve("");
        public static final String COLUMN_C = StringDecoder.resolve("");
        public static final String COLUMN_D = StringDecoder.resolve("");
        public static final String COLUMN_E = StringDecoder.resolve("");
        public static final String COLUMN_F = StringDecoder.resolve("");
        public static final String COLUMN_G = StringDecoder.resolve("");
        public static final String COLUMN_H = StringDecoder.resolve("");
        public static final String COLUMN_I = StringDecoder.resolve("");
        public static final String COLUMN_J = StringDecoder.resolve("");
        public static final String COLUMN_K = StringDecoder.resolve("");
        public static final String COLUMN_L = StringDecoder.resolve("");
        public static final String COLUMN_M = StringDecoder.resolve("");
    }

    private CampaignCache(DatabaseHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * Only the first call uses its helper; every later call returns that same instance and ignores
     * the argument it was given.
     */
    public static synchronized CampaignCache getInstance(DatabaseHelper dbHelper) {
        if (INSTANCE == null) {
            INSTANCE = new CampaignCache(dbHelper);
        }
        return INSTANCE;
    }

    /**
     * A null or empty list is a no-op; otherwise each campaign goes through insertOrUpdate under
     * the same key, and the per-row results are discarded.
     */
    private synchronized void insertAll(List<CampaignEx> campaigns, String key) {
        if (campaigns == null || campaigns.size() == 0) {
            return;
        }
        for (CampaignEx campaign : campaigns) {
            insertOrUpdate(campaign, key);
        }
    }

    private synchronized void deleteByKey(String column, String deeplinkUrl) {
        try {
            // The where clause is built by concatenating the column and value between resolved
            // fragments, with no bound arguments.
            String whereClause = new StringBuilder(StringDecoder.resolve("")).append(column)
                    .append(StringDecoder.resolve("")).append(deeplinkUrl)
                    .append(StringDecoder.resolve("")).toString();
            if (getWritableDatabase() == null) {
                return;
            }
            // Exceptions from building the clause or from the delete are swallowed without
            // logging, so a failed delete leaves rows in place silently.
            getWritableDatabase().delete(StringDecoder.resolve(""), whereClause, null);
        } catch (Exception e) {
        }
    }

    /**
     * Matches on the id and key as bound selection arguments and returns true for one or more
     * rows; the cursor is closed on both paths.
     */
    private synchronized boolean exists(String id, String key) {
        Cursor cursor = getReadableDatabase().query(StringDecoder.resolve(""), new String[]{StringDecoder.resolve("")},
                StringDecoder.resolve(""), new String[]{id, key}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Returns 0 for a null campaign, the insert result for a new row, the updated-row count for an
     * existing one, and -1 when the database is null or anything throws.
     */
    public final synchronized long insertOrUpdate(CampaignEx campaign, String key) {
        if (campaign == null) {
            return 0L;
        }
        try {
            String serialized = SerializeUtil.serialize(campaign.getRedirectResult());
            ContentValues conVal = new ContentValues();
            conVal.put(StringDecoder.resolve(""), campaign.getId());
            conVal.put(StringDecoder.resolve(""), key);
            conVal.put(StringDecoder.resolve(""), serialized);
            // The lifetime is stored in milliseconds, so a campaign with 3600 seconds writes
            // 3600000.
            conVal.put(StringDecoder.resolve(""), campaign.getTtlSeconds() * 1000);
            conVal.put(StringDecoder.resolve(""), campaign.getRequestId());
            SettingsManager.getInstance();
            AdConfig config = SettingsManager.createDefaultAppSettings();
            // The write time is recorded on every insert and update, so an update refreshes it.
            conVal.put(StringDecoder.resolve(""), System.currentTimeMillis());
            // Retry values are stored as value times 1000, so 5 becomes 5000; a zero or negative
            // value leaves the column out, which keeps the old value on update and the table
            // default on insert.
            if (config.getMaxRetries() > 0) {
                conVal.put(StringDecoder.resolve(""), config.getMaxRetries() * 1000);
            }
            if (config.getRetryCount() > 0) {
                conVal.put(StringDecoder.resolve(""), config.getRetryCount() * 1000);
            }
            // This check and the write that follows both run under the same instance lock, so no
            // other synchronized call can insert the same id and key in between.
            boolean exists = exists(campaign.getId(), key);
            if (!exists) {
                return getWritableDatabase().insert(StringDecoder.resolve(""), null, conVal);
            }
            // The update clause puts the id and key straight into the string instead of using
            // bound arguments as exists does.
            String str = new StringBuilder().append(StringDecoder.resolve("")).append(campaign.getId())
                    .append(StringDecoder.resolve("")).append(key).toString();
            if (getWritableDatabase() == null) {
                return -1;
            }
            return getWritableDatabase().update(StringDecoder.resolve(""), conVal, str, null);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Binds the id, the key and the current time in milliseconds as a string; true means at least
     * one row matched all three, and an exception is logged and reported as false.
     */
    public final synchronized boolean isValid(String id, String key) {
        try {
            Cursor cursor = getReadableDatabase().query(StringDecoder.resolve(""), new String[]{StringDecoder.resolve("")},
                    StringDecoder.resolve(""), new String[]{id, key, String.valueOf(System.currentTimeMillis())},
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            if (cursor != null) {
                cursor.close();
            }
            return false;
        } catch (Exception e) {
            Logger2.error(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Only the first matching row is read; a missing row, a null or empty stored string, or any
     * exception gives null, and the finally block closes the cursor on every path.
     */
    public final synchronized RedirectResult getCache(String id, String key) {
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(StringDecoder.resolve(""), null, StringDecoder.resolve(""),
                    new String[]{id, key}, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    String serialized = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                    if (!TextUtils.isEmpty(serialized)) {
                        Object deserialize = SerializeUtil.deserialize(serialized);
                        // A stored object of another type throws here and is caught below, so the
                        // caller gets null.
                        return (RedirectResult) deserialize;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The current time in milliseconds is embedded in the delete clause; failures are logged and
     * otherwise ignored.
     */
    public final synchronized void deleteExpired() {
        try {
            String whereClause = new StringBuilder(StringDecoder.resolve("")).append(System.currentTimeMillis())
                    .append(StringDecoder.resolve("")).toString();
            getWritableDatabase().delete(StringDecoder.resolve(""), whereClause, null);
        } catch (Exception e) {
            Logger2.error(TAG, e.getMessage());
        }
    }
}
