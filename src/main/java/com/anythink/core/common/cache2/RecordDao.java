/*
 * Stores AdExtraInfo rows in SQLite through the database handles inherited from BaseDao, using one
 * shared instance. Reads all go through readEntries, which maps the name, id, url and type columns
 * onto AdExtraInfo objects. Writes use a look-up-then-update-or-insert pattern, where an existence
 * query decides between update and insert. incrementOrInsert treats the url field of rows filed
 * under AdExtraInfo.Constants.KEY as a numeric counter. Every data method is synchronized on the
 * instance, so nested calls such as upsert into hasEntryWithCategory re-enter the same monitor and
 * calls through the shared instance run one at a time.
 */
package com.anythink.core.common.cache2;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.model.AdExtraInfo;
import com.anythink.core.common.utils.LogUtil;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class RecordDao extends BaseDao<AdExtraInfo> {
    private static final String TAG = "com.anythink.core.common.c.d";

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static RecordDao instance;

    private RecordDao(BaseDatabaseHelper baseDatabaseHelper) {
        super(baseDatabaseHelper);
    }

    /**
     * Returns the number of updated rows when a match exists, or the new row id on insert, so the
     * positive values mean different things. It returns -1 for a null entry, a missing writable
     * database or any exception. A null check runs before the try, so a null entry never reaches
     * the ContentValues code.
     */
    private synchronized long upsert(AdExtraInfo adExtraInfo) {
        if (getWritableDatabase() != null) {
            if (adExtraInfo == null) {
                return -1;
            }
            try {
                ContentValues values = new ContentValues();
                values.put(StringResolver.resolve(""), adExtraInfo.getAdName());
                values.put(StringResolver.resolve(""), adExtraInfo.getAdId());
                values.put(StringResolver.resolve(""), adExtraInfo.getAdUrl());
                values.put(StringResolver.resolve(""), adExtraInfo.getAdType());
                if (hasEntryWithCategory(adExtraInfo.getAdName(), adExtraInfo.getAdType(), adExtraInfo.getAdId())) {
                    LogUtil.log(TAG, StringResolver.resolve(""));
                    String whereCondition = StringResolver.resolve("");
                    return getWritableDatabase().update(StringResolver.resolve(""),
                            values, whereCondition, new String[]{adExtraInfo.getAdName(), adExtraInfo.getAdId(), adExtraInfo.getAdType()});
                } else {
                    LogUtil.log(TAG, StringResolver.resolve(""));
                    return getWritableDatabase().insert(
                            StringResolver.resolve(""), null, values);
                }
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Not synchronized. Later calls return the existing instance and ignore their argument.
     */
    public static RecordDao getInstance(BaseDatabaseHelper baseDatabaseHelper) {
        if (instance == null) {
            instance = new RecordDao(baseDatabaseHelper);
        }
        return instance;
    }

    /**
     * Returns null, not an empty list, for a null or empty cursor, so callers cannot tell "no
     * rows" from a failed query. It closes a non-empty cursor itself. Callers also close the
     * cursor in finally, which covers the empty case. A column missing from the cursor makes
     * getColumnIndex return -1 and the getString call fail.
     */
    private synchronized List<AdExtraInfo> readEntries(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            List<AdExtraInfo> list = new ArrayList<>();
            AdExtraInfo adExtraInfo;
            while (cursor.moveToNext()) {
                adExtraInfo = new AdExtraInfo();
                adExtraInfo.setAdName(cursor.getString(cursor.getColumnIndex(StringResolver.resolve(""))));
                adExtraInfo.setAdId(cursor.getString(cursor.getColumnIndex(StringResolver.resolve(""))));
                adExtraInfo.setAdUrl(cursor.getString(cursor.getColumnIndex(StringResolver.resolve(""))));
                adExtraInfo.setAdType(cursor.getString(cursor.getColumnIndex(StringResolver.resolve(""))));
                list.add(adExtraInfo);
            }
            cursor.close();
            return list;
        }
        return null;
    }

    /**
     * Binds str and AdExtraInfo.Constants.KEY as the two selection arguments. A missing database
     * or a failed delete is silently ignored.
     */
    private synchronized void deleteByKey(String str) {
        try {
            if (getWritableDatabase() == null) {
                return;
            }
            String whereCondition = StringResolver.resolve("");
            getWritableDatabase().delete(StringResolver.resolve(""), whereCondition,
                    new String[]{str, AdExtraInfo.Constants.KEY});
        } catch (Exception ignored) {
        }
    }

    /**
     * Errors of every kind end in null, the same result as an empty match. The finally block
     * closes the cursor on every exit path.
     */
    private synchronized List<AdExtraInfo> queryByKey(String str) {
        Cursor cursor = null;
        try {
            List<AdExtraInfo> list;
            try {
                cursor = getReadableDatabase().query(StringResolver.resolve(""), null,
                        StringResolver.resolve(""), new String[]{str}, null, null, null);
                list = readEntries(cursor);
            } catch (Exception e) {
                return null;
            } catch (OutOfMemoryError e) {
                // After running out of memory while loading rows, this asks for garbage collection
                // and gives up, rather than rethrowing.
                System.gc();
                return null;
            } catch (Throwable t) {
                return null;
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Queries a single column only to learn whether any row exists. The cursor is closed on both
     * outcomes. Query exceptions are not caught here and propagate to the caller.
     */
    private synchronized boolean hasEntry(String adType, String adName) {
        Cursor cursor = getReadableDatabase().query(StringResolver.resolve(""),
                new String[]{StringResolver.resolve("")},
                StringResolver.resolve(""),
                new String[]{adType, adName}, null, null, null);
        boolean found;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            found = true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            found = false;
        }
        return found;
    }

    /**
     * Binds its arguments in the order adName, adType, adId, then reports whether any row came
     * back. Query errors propagate, and upsert's catch turns them into -1.
     */
    private synchronized boolean hasEntryWithCategory(String adName, String adId, String adType) {
        Cursor cursor = getReadableDatabase().query(StringResolver.resolve(""),
                new String[]{StringResolver.resolve("")},
                StringResolver.resolve(""),
                new String[]{adName, adType, adId}, null, null, null);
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
     * Selection arguments are bound as str, then adId, then adType, which differs from the
     * parameter order.
     */
    private synchronized List<AdExtraInfo> queryEntriesStrict(String str, String adType, String adId) {
        Cursor cursor = null;
        try {
            List<AdExtraInfo> list;
            try {
                cursor = getReadableDatabase().query(StringResolver.resolve(""), null,
                        StringResolver.resolve(""),
                        new String[]{str, adId, adType}, null, null, null);
                list = readEntries(cursor);
            } catch (Exception e) {
                return null;
            } catch (OutOfMemoryError e) {
                System.gc();
                return null;
            } catch (Throwable t) {
                return null;
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Increments the stored count of each matching entry, or inserts a new entry when none exists.
    private synchronized void incrementOrInsert(String adUrl, String adId) {
        // Looks up rows filed under AdExtraInfo.Constants.KEY. A null result, from no rows or from
        // a failed query, falls through to the insert branch.
        List<AdExtraInfo> existingList = queryEntriesStrict(adUrl, adId, AdExtraInfo.Constants.KEY);
        if (existingList != null && existingList.size() > 0) {
            LogUtil.log(TAG, StringResolver.resolve("").concat(String.valueOf(adUrl)));
            for (AdExtraInfo item : existingList) {
                // The url field holds the count as text. For example, "4" is parsed, incremented
                // and stored back as "5". A non-numeric value throws NumberFormatException out of
                // this method.
                item.setAdUrl(Integer.parseInt(item.getAdUrl()) + 1 + "");
                upsert(item);
            }
        } else {
            LogUtil.log(TAG, StringResolver.resolve("").concat(String.valueOf(adUrl)));
            // A new counter row stores adUrl as its name and adId as its type, files itself under
            // AdExtraInfo.Constants.KEY, and takes its starting count from a resolved string.
            AdExtraInfo newEntry = new AdExtraInfo();
            newEntry.setAdType(adId);
            newEntry.setAdUrl(StringResolver.resolve(""));
            newEntry.setAdId(AdExtraInfo.Constants.KEY);
            newEntry.setAdName(adUrl);
            upsert(newEntry);
        }
    }

    /**
     * Same query-and-map flow as queryEntries, binding adType then adUrl.
     */
    private synchronized List<AdExtraInfo> queryRows(String adType, String adUrl) {
        Cursor cursor = null;
        try {
            List<AdExtraInfo> list;
            try {
                cursor = getReadableDatabase().query(StringResolver.resolve(""), null,
                        StringResolver.resolve(""),
                        new String[]{adType, adUrl}, null, null, null);
                list = readEntries(cursor);
            } catch (Exception e) {
                return null;
            } catch (OutOfMemoryError e) {
                System.gc();
                return null;
            } catch (Throwable t) {
                return null;
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Updates the row matching adName and adId when hasEntry finds one, otherwise inserts it. Like
     * upsert, it returns the updated-row count or the new row id, and -1 when there is no writable
     * database or anything throws, including hasEntry's query.
     */
    public final synchronized long saveEntry(String adName, String adUrl, String adId) {
        if (getWritableDatabase() == null) {
            return -1;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringResolver.resolve(""), adName);
            contentValues.put(StringResolver.resolve(""), adId);
            contentValues.put(StringResolver.resolve(""), adUrl);
            // Stores the write time as a millisecond string, refreshed on every update as well as
            // on insert.
            contentValues.put(StringResolver.resolve(""), "" + System.currentTimeMillis());
            if (hasEntry(adName, adId)) {
                LogUtil.log(TAG, StringResolver.resolve(""));
                String whereClause = StringResolver.resolve("");
                return getWritableDatabase().update(StringResolver.resolve(""),
                        contentValues, whereClause, new String[]{adName, adId});
            } else {
                LogUtil.log(TAG, StringResolver.resolve(""));
                return getWritableDatabase().insert(StringResolver.resolve(""),
                        null, contentValues);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Public form of the two-argument lookup. It returns null both for no matches and for any
     * failure.
     */
    public final synchronized List<AdExtraInfo> queryEntries(String adType, String adUrl) {
        Cursor cursor = null;
        try {
            List<AdExtraInfo> list;
            try {
                cursor = getReadableDatabase().query(StringResolver.resolve(""), null,
                        StringResolver.resolve(""),
                        new String[]{adType, adUrl}, null, null, null);
                list = readEntries(cursor);
            } catch (Exception e) {
                return null;
            } catch (OutOfMemoryError e) {
                System.gc();
                return null;
            } catch (Throwable t) {
                return null;
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Column names are resolved once, when the class is first loaded.
     */
    public static final class Columns {
        public static final String TYPE = StringResolver.resolve("");
        public static final String PLACEMENT_ID = StringResolver.resolve("");
        public static final String CATEGORY = StringResolver.resolve("");
        public static final String COUNT = StringResolver.resolve("");
        public static final String TIMESTAMP = StringResolver.resolve("");
        public static final String STATUS = StringResolver.resolve("");
    }
}
