/*
 * Keeps rows of type j keyed by a string, each carrying a counter. a(j) inserts a record only when
 * a(String) finds no row for its a(), b(String) reads the count through c(String) and writes it
 * back one higher, c() returns one long column of the rows matched by a fixed selection, and d()
 * deletes rows against a one-day cutoff. Every instance method is synchronized on the single
 * instance from a(e), so check-then-insert and read-then-write steps do not interleave on it.
 */
package com.anythink.expressad.foundation.c;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.format.DateUtils;

import com.app.resources.StringResolver;

public final class j extends com.anythink.expressad.foundation.c.a<com.anythink.expressad.foundation.d.j> {
    private static j b;

    private j(e databaseHelper) {
        super(databaseHelper);
    }

    public static synchronized j a(e databaseHelper) {
        if (b == null) {
            b = new j(databaseHelper);
        }
        return b;
    }

    public static final class a {
        public static final String a = StringResolver.resolve("");
        public static final String b = StringResolver.resolve("");
        public static final String c = StringResolver.resolve("");
        public static final String d = StringResolver.resolve("");
        public static final String e = StringResolver.resolve("");
        public static final String f = StringResolver.resolve("");
        public static final String g = StringResolver.resolve("");
        public static final String h = StringResolver.resolve("");
    }

    /**
     * Returns the new row id from insert, or -1 when the handle is null or anything throws;
     * record.g() is put twice, after c() and again after e().
     */
    private synchronized long b(final com.anythink.expressad.foundation.d.j record) {
        try {
            ContentValues values = new ContentValues();
            values.put(StringResolver.resolve(""), record.a());
            values.put(StringResolver.resolve(""), record.b());
            values.put(StringResolver.resolve(""), record.c());

            values.put(StringResolver.resolve(""), record.g());

            values.put(StringResolver.resolve(""), record.d());
            values.put(StringResolver.resolve(""), record.e());
            values.put(StringResolver.resolve(""), record.g());

            if (b() != null) {
                return b().insert(StringResolver.resolve(""), null, values);
            }
        } catch (Exception e) {

        }
        return -1;
    }

    // Reads the stored count of the given key, 0 when there is none.
    private synchronized int c(String key) {
        Cursor cursor = null;
        try {
            // Also locks on the key object; only callers passing the same String object share that
            // monitor, while the method lock already serializes calls on this instance.
            synchronized (key) {
                cursor = a().query(
                        StringResolver.resolve(""),
                        new String[]{StringResolver.resolve("")},
                        StringResolver.resolve(""),
                        new String[]{key},
                        null,
                        null,
                        null);
                if (cursor != null && cursor.getCount() > 0) {
                    // Only the first column of the first row is read: a stored count of 4 returns
                    // 4, and no row or an error returns 0.
                    cursor.moveToNext();
                    int count = cursor.getInt(0);
                    return count;
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public final synchronized void a(com.anythink.expressad.foundation.d.j record) {
        // A key that already has a row keeps its first record; the new one is dropped and b's
        // result is discarded.
        if (!a(record.a())) {
            b(record);
        }
    }

    public final synchronized boolean a(String key) {
        Cursor cursor = null;
        try {
            synchronized (key) {
                cursor = a().query(
                        StringResolver.resolve(""),
                        new String[]{StringResolver.resolve("")},
                        StringResolver.resolve(""),
                        new String[]{key},
                        null,
                        null,
                        null);
                if (cursor != null && cursor.getCount() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public final synchronized void b(String key) {
        if (a(key)) {
            if (b() != null) {
                ContentValues values = new ContentValues();
                // Read, add one, write: a stored 4 becomes 5, but if c(key) fails it reports 0 and
                // the row is set to 1. The key is appended into the where clause as text, and with
                // no catch here an update error reaches the caller.
                int count = c(key) + 1;
                values.put(StringResolver.resolve(""), count);
                String where = StringResolver.resolve("") + key;
                b().update(StringResolver.resolve(""), values, where, null);
            }
        }
    }

    public final synchronized long[] c() {
        Cursor cursor = null;
        try {
            cursor = a().query(
                    StringResolver.resolve(""),
                    new String[]{StringResolver.resolve("")},
                    StringResolver.resolve(""),
                    null,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                long[] ids = new long[cursor.getCount()];
                int index = 0;
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if the column is missing, which ends in the
                    // empty catch and a null result; index moves with moveToNext so each slot is
                    // filled once.
                    ids[index] = cursor.getLong(cursor.getColumnIndexOrThrow(StringResolver.resolve("")));
                    index++;
                }
                return ids;
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // Deletes the rows older than one day.
    public final synchronized void d() {
        try {
            // The cutoff is now minus 86,400,000 ms, appended to the clause as text with no bound
            // arguments.
            long timestamp = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
            String where = StringResolver.resolve("") + timestamp;
            if (b() != null) {
                b().delete(StringResolver.resolve(""), where, null);
            }
        } catch (Exception e) {

        }
    }
}
