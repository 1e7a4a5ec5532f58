/*
 * Persists tracking items through ProviderClient calls keyed by strings obtained from
 * StringResolver, so this class holds no database handle of its own. buildTableSql joins twelve
 * resolved fragments into one statement string. The four synchronized instance methods read every
 * row back as TrackItem objects, insert one item, or update and delete the row whose id is passed
 * as the selection argument. Because they synchronize on the instance, callers sharing one store
 * never interleave these operations.
 */
package com.bytedance.sdk.openadsdk.tracking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import java.util.LinkedList;
import java.util.List;

public class TrackStoreDb implements TrackStore {

    /**
     * Passed to every ProviderClient call as given to the constructor.
     */
    private Context context;

    public TrackStoreDb(Context context) {
        this.context = context;
    }

    /**
     * The fragments are appended in order with no separator added, so each one must carry its own
     * spacing and punctuation for the result to be valid.
     */
    public static String buildTableSql() {
        StringBuilder sql = new StringBuilder();
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        sql.append(StringResolver.resolve(""));
        return sql.toString();
    }

    @Override
    public synchronized List<TrackItem> queryAll() {
        final LinkedList<TrackItem> trackItems = new LinkedList<>();

        Cursor cursor = ProviderClient.query(context, StringResolver.resolve(""),
                null, null, null, null, null, null);
        try {

            // A null cursor yields an empty list rather than an exception.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String uid = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    final String url = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    final int n = cursor.getInt(cursor.getColumnIndex(StringResolver.resolve("")));
                    trackItems.add(new TrackItem(uid, url, n));
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a column read throws partway
            // through the loop.
            if (cursor != null) cursor.close();
        }
        return trackItems;
    }

    @Override
    public synchronized void insert(TrackItem track) {
        ContentValues cv = new ContentValues();
        cv.put(StringResolver.resolve(""), track.getId());
        cv.put(StringResolver.resolve(""), track.getUrl());
        // Both insert and update write the same constant 1 into this column alongside the id, URL
        // and retry count.
        cv.put(StringResolver.resolve(""), 1);
        cv.put(StringResolver.resolve(""), track.getRetryCount());
        ProviderClient.insert(context, StringResolver.resolve(""), cv);
    }

    @Override
    public synchronized void update(TrackItem track) {
        ContentValues cv = new ContentValues();
        cv.put(StringResolver.resolve(""), track.getId());
        cv.put(StringResolver.resolve(""), track.getUrl());
        cv.put(StringResolver.resolve(""), 1);
        cv.put(StringResolver.resolve(""), track.getRetryCount());
        // The resolved selection string is paired with exactly one argument, the item's id, so
        // only that item's row is changed.
        ProviderClient.update(context, StringResolver.resolve(""), cv, StringResolver.resolve("")
                , new String[]{track.getId()});

    }

    @Override
    public synchronized void delete(TrackItem track) {
        ProviderClient.delete(context, StringResolver.resolve(""), StringResolver.resolve("")
                , new String[]{track.getId()});
    }

}
