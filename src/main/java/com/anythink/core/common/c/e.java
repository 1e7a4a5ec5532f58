/*
 * Stores records of type n as rows in a local database, using the handles returned by the
 * inherited a() and b(). a(n) writes one record's six fields as a new row, b(n) deletes rows by
 * the record's field a, and c() reads every row back into fresh n objects. A single shared
 * instance comes from the static a(b), and every data method is synchronized on it.
 */
package com.anythink.core.common.c;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.model.n;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class e extends com.anythink.core.common.c.a<n> {

    private static final String b = "com.anythink.core.common.c.e";
    /**
     * Shared instance, created by the first a(b) call; later calls return it unchanged and ignore
     * the helper they pass.
     */
    private static e c;

    /**
     * Row limit checked in a(n): with 1000 rows present, the next insert first empties the table,
     * leaving 1 row afterwards.
     */
    private int d = 1000;

    private e(b baseDatabaseHelper) {
        super(baseDatabaseHelper);
    }

    public static e a(b baseDatabaseHelper) {
        if (c == null) {
            c = new e(baseDatabaseHelper);
        }
        return c;
    }

    /**
     * Passes no where clause or arguments, so every row goes; any failure is swallowed and the
     * caller cannot tell whether the clear happened.
     */
    private synchronized void d() {
        try {
            if (b() == null) {
                return;
            }
            b().delete(StringResolver.resolve(""), null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the new row id from insert, or -1 when b() is null or building or inserting the row
     * throws. A failing count query is ignored and the insert still runs.
     */
    public final synchronized long a(n responseCacheItem) {
        if (b() == null) {
            return -1;
        }
        Cursor query = null;
        try {
            query = a().query(StringResolver.resolve(""), null, null, null, null, null, null);
            // the table is cleared once it holds d rows
            if (query.getCount() >= d) {
                // d() is synchronized on this same instance, whose lock is already held here, so
                // the call re-enters without blocking.
                d();
            }
        } catch (Exception e) {
        } finally {
            if (query != null) {
                try {
                    query.close();
                } catch (Exception e2) {
                }
            }
        }
        try {
            // Field b is boxed as an Integer and field f as a Long; the other four fields go
            // through whichever put overload matches their type.
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringResolver.resolve(""), responseCacheItem.a);
            contentValues.put(StringResolver.resolve(""), Integer.valueOf(responseCacheItem.b));
            contentValues.put(StringResolver.resolve(""), responseCacheItem.d);
            contentValues.put(StringResolver.resolve(""), responseCacheItem.c);
            contentValues.put(StringResolver.resolve(""), responseCacheItem.e);
            contentValues.put(StringResolver.resolve(""), Long.valueOf(responseCacheItem.f));
            return b().insert(StringResolver.resolve(""), null, contentValues);
        } catch (Exception e3) {
            return -1;
        }
    }

    /**
     * Returns the count of deleted rows, matched with the record's field a as the only selection
     * argument, or -1 when b() or the record is null; an exception from delete is not caught here
     * and reaches the caller.
     */
    public final synchronized int b(n responseCacheItem) {
        if (b() == null || responseCacheItem == null) {
            return -1;
        }
        return b().delete(StringResolver.resolve(""), StringResolver.resolve(""), new String[]{responseCacheItem.a});
    }

    /**
     * Returns null both when the table is empty and on any failure, never an empty list, so
     * callers must test for null.
     */
    public final synchronized List<n> c() {
        Cursor query = null;
        try {
            query = a().query(StringResolver.resolve(""), null, null, null, null, null, StringResolver.resolve(""), StringResolver.resolve(""));
            if (query != null && query.getCount() > 0) {
                List<n> arrayList = new ArrayList<>();
                while (query.moveToNext()) {
                    n responseCacheItem = new n();
                    responseCacheItem.a = query.getString(query.getColumnIndex(StringResolver.resolve("")));
                    responseCacheItem.b = query.getInt(query.getColumnIndex(StringResolver.resolve("")));
                    responseCacheItem.d = query.getString(query.getColumnIndex(StringResolver.resolve("")));
                    responseCacheItem.c = query.getString(query.getColumnIndex(StringResolver.resolve("")));
                    responseCacheItem.e = query.getString(query.getColumnIndex(StringResolver.resolve("")));
                    responseCacheItem.f = query.getLong(query.getColumnIndex(StringResolver.resolve("")));
                    arrayList.add(responseCacheItem);
                }
                query.close();
                return arrayList;
            }
            if (query != null) {
                query.close();
            }
            return null;
        } catch (Exception e) {
            if (query != null) {
                query.close();
            }
            return null;
        } catch (OutOfMemoryError e2) {
            try {
                System.gc();
            } catch (Throwable th) {
                if (query != null) {
                    query.close();
                }
                throw th;
            }
            if (query != null) {
                query.close();
            }
            return null;
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            return null;
        }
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
}
