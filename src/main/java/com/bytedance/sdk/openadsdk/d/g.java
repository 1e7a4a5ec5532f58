/*
 * Keeps events of type a in a database reached through multipro.a.a, and keeps a retry count and a
 * flag in a c_2 key-value store. a(int, String) reads rows back into events and a(a) inserts one.
 * The deletes run raw statements whose id condition comes from the chunking helper. a(List, int,
 * long) removes the given events and then runs the age and limit cleanup. The synchronized methods
 * share the object's lock, so inserts, reads and deletes from different threads run one at a time.
 */
package com.bytedance.sdk.openadsdk.d;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.app.resources.strings.StringDecoder;
import com.bytedance.sdk.openadsdk.core.c_2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class g implements f<a> {
    /**
     * Returns the fallback when value is null or empty, as TextUtils.isEmpty decides.
     */
    private static String a(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
    // Builds one condition per chunk of at most 1000 values
    private static String a(String column, List<?> list, int maxChunk, boolean include) {
        // The include flag chooses the text written after the column name and the text written
        // between chunks.
        String valueStart = StringDecoder.resolve(include ? "" : "");
        String valueDelim = StringDecoder.resolve(include ? "" : "");
        String termValuesJoiner = StringDecoder.resolve("");
        String listPrefix = StringDecoder.resolve("");
        String listSuffix = StringDecoder.resolve("");
        // Larger requests are capped at 1000 values per chunk.
        int chunkSize = maxChunk;
        if (chunkSize > 1000) {
            chunkSize = 1000;
        }
        int totalSize = list.size();
        // Rounds the division up. For example 2500 ids with chunks of 1000 give 2 + 1 = 3 chunks,
        // covering [0,1000), [1000,2000) and [2000,2500), and an empty list gives 0 chunks.
        int chunkCount = (totalSize % chunkSize == 0)
                ? (totalSize / chunkSize) : (totalSize / chunkSize) + 1;
        StringBuilder builder = new StringBuilder();

        for (int chunk = 0; chunk < chunkCount; chunk++) {
            int startIndex = chunk * chunkSize;
            int endIndex = Math.min(startIndex + chunkSize, totalSize);
            List<?> subList = list.subList(startIndex, endIndex);

            // TextUtils.join writes each element through its toString().
            String joinedValues = a(TextUtils.join(termValuesJoiner, subList), "");
            // The delimiter goes only between chunks, never before the first one.
            if (chunk != 0) {
                builder.append(valueDelim);
            }
            builder.append(column);
            builder.append(valueStart);
            builder.append(listPrefix);
            builder.append(joinedValues);
            builder.append(listSuffix);
        }
        // With an empty list the builder stays empty, so this fallback of column, operator and a
        // fixed suffix is returned instead.
        String fallback = column + valueStart + StringDecoder.resolve("");
        return a(builder.toString(), fallback);
    }
    /**
     * Context given at construction, which may be null; c() covers that case.
     */
    private final Context a_4;
    /**
     * Key-value store that holds the retry count and the flag, opened with c() in the constructor.
     */
    private final c_2 b;

    public g(Context context) {
        this.a_4 = context;
        this.b = c_2.a(c());
    }
    public Context c() {
        // A null constructor context falls back to core.n.a(), and every database call takes its
        // context from here.
        return this.a_4 == null ? com.bytedance.sdk.openadsdk.core.n.a() : this.a_4;
    }
    /**
     * Runs a fixed cleanup with two bound arguments, the cutoff time as now minus timeoutMs and
     * the limit, both as strings. For example timeoutMs 172800000 at time T gives the cutoff T -
     * 172800000.
     */
    private synchronized void b(int limit, long timeoutMs) {
        long cutoff = System.currentTimeMillis() - timeoutMs;
        com.bytedance.sdk.openadsdk.multipro.a.a.a(c(),
                StringDecoder.resolve(""),
                StringDecoder.resolve(""),
                new String[]{cutoff + "", limit + ""});
    }
    /**
     * Deletes the stored rows whose id matches any given event, with a statement made of a fixed
     * prefix and the chunked id condition.
     */
    @VisibleForTesting
    private synchronized void b(List<a> events) {
        List ids = new LinkedList();
        for (a event : events) {
            ids.add(event.b());
        }

        String deletePrefix = StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("");
        String condition = a(StringDecoder.resolve("")
                , ids, 1000, true);
        String statement = deletePrefix + condition;
        com.bytedance.sdk.openadsdk.multipro.a.a.a(c(), statement);
    }
    public static String d() {
        return StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("") +
                StringDecoder.resolve("");
    }

    @Override
    public synchronized List<a> a(int limit, String order) {
        String sortOrder = null;
        List<a> events = new LinkedList<>();
        // An order clause with a limit is added only when limit is positive and order is
        // non-empty; otherwise sortOrder stays null and all rows come back.
        if (limit > 0 && !TextUtils.isEmpty(order)) {
            sortOrder = order + StringDecoder.resolve("") + limit;
        }
        Cursor cursor = com.bytedance.sdk.openadsdk.multipro.a.a.a(c(),
                StringDecoder.resolve(""),
                new String[]{StringDecoder.resolve(""), StringDecoder.resolve("")},
                null,
                null,
                null,
                null,
                sortOrder
        );
        // A null cursor gives an empty list.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                    String payload = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                    try {
                        // A row whose payload is not valid JSON is skipped rather than failing the
                        // whole read.
                        events.add(new a(id, new JSONObject(payload)));
                    } catch (JSONException e) {
                    }
                }
            } finally {
                // Closes the cursor even when reading a row throws.
                cursor.close();
            }
        }
        return events;
    }

    @Override
    public void a(int count) {
        // Saves the retry count in c_2, and b() reads it back with a default of 0.
        this.b.a(StringDecoder.resolve(""), count);
    }

    @Override
    public synchronized void a(int limit, long timeoutMs) {
        // Delegates to b(int, long); the lock is re-entrant, so taking it again there does not
        // block.
        b(limit, timeoutMs);
    }

    @Override
    public synchronized void a(a event) {
        // One row holds the id, the payload text, the insert time, and 0 in a fourth column.
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.resolve(""), event.b());
        contentValues.put(StringDecoder.resolve(""), event.b.toString());
        contentValues.put(StringDecoder.resolve(""), Long.valueOf(System.currentTimeMillis()));
        contentValues.put(StringDecoder.resolve(""), 0);
        com.bytedance.sdk.openadsdk.multipro.a.a.a(c(), StringDecoder.resolve(""), contentValues);
    }

    @Override
    public synchronized void a(List<a> events) {
        if (com.bytedance.sdk.openadsdk.utils.o.a(events)) {
            return;
        }
        List ids = new LinkedList();
        for (a event : events) {
            ids.add(event.b());
        }
        // Deletes by id with the same chunked condition form that b(List) uses.
        String statement = StringDecoder.resolve("") + a(StringDecoder.resolve(""),
                ids,
                1000,
                true);
        com.bytedance.sdk.openadsdk.multipro.a.a.a(c(), statement);
    }

    @Override
    public synchronized void a(List<a> events, int limit, long timeoutMs) {
        if (com.bytedance.sdk.openadsdk.utils.o.a(events)) {
            return;
        }
        // The sent events are deleted first and the cleanup runs second; any exception is
        // swallowed, so a failed delete also skips the cleanup without notice.
        try {
            b(events);
            b(limit, timeoutMs);
        } catch (Exception e) {
        }
    }

    @Override
    public void a(boolean flag) {
        // Saves the flag in c_2, and a() reads it back with a default of false.
        this.b.a(StringDecoder.resolve(""), flag);
    }

    @Override
    public boolean a() {
        return this.b.b(StringDecoder.resolve(""), false);
    }

    @Override
    public int b() {
        return this.b.b(StringDecoder.resolve(""), 0);
    }
}
