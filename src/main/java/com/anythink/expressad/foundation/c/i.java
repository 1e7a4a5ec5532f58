/*
 * Keeps rows of type i in one table, looked up by a pair of strings. a(i) builds the row, asks
 * a(String, String) whether the pair is stored, then updates that row or inserts a new one;
 * a(String) deletes rows for one id against a cutoff one day back. a(String, int) and b(String)
 * each return one column of the matching rows as a list of strings. Every method that touches the
 * database is synchronized on the single instance from a(e).
 */
package com.anythink.expressad.foundation.c;

import android.content.ContentValues;
import android.database.Cursor;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

public final class i extends com.anythink.expressad.foundation.c.a<com.anythink.expressad.foundation.d.i> {

    private static i b;

    private i(e databaseHelper) {
        super(databaseHelper);
    }

    public static synchronized i a(e databaseHelper) {
        if (b == null) {
            b = new i(databaseHelper);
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
    }

    /**
     * Key and tt_security are bound in that order; returns null, not an empty list, when the
     * database is missing, nothing matches or the query throws, and rows read before a failure are
     * still returned.
     */
    private synchronized List<String> a(String key, int tt_security) {
        List<String> resultList = null;
        Cursor cursor = null;
        try {
            if (a() == null) {
                return null;
            }
            String selection = StringResolver.resolve("");
            String[] selectionArgs = new String[]{key, String.valueOf(tt_security)};
            cursor = a().query(
                    StringResolver.resolve(""),
                    new String[]{StringResolver.resolve("")},
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                resultList = new ArrayList<String>();
                // A fresh cursor sits before its first row, so moveToNext visits every row
                // starting with the first.
                while (cursor.moveToNext()) {
                    resultList.add(cursor.getString(cursor.getColumnIndex(StringResolver.resolve(""))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultList;
    }

    /**
     * Reports whether any row matches adServerId then creativeId as bound arguments; any exception
     * is reported as false, which a(i) takes to mean no row.
     */
    private synchronized boolean a(String adServerId, String creativeId) {
        try {
            boolean contain = false;
            Cursor cursor = a().query(
                    StringResolver.resolve(""),
                    new String[]{StringResolver.resolve("")},
                    StringResolver.resolve(""),
                    new String[]{adServerId, creativeId},
                    null,
                    null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                contain = true;
            }
            if (cursor != null) {
                cursor.close();
            }
            return contain;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same pattern as a(String, int) with a single bound key and the same null results.
     */
    private synchronized List<String> b(String key) {
        List<String> resultList = null;
        Cursor cursor = null;
        try {
            if (a() == null) {
                return null;
            }
            String selection = StringResolver.resolve("");
            String[] selectionArgs = new String[]{key};
            cursor = a().query(
                    StringResolver.resolve(""),
                    new String[]{StringResolver.resolve("")},
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                resultList = new ArrayList<String>();
                while (cursor.moveToNext()) {
                    resultList.add(cursor.getString(cursor.getColumnIndex(StringResolver.resolve(""))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resultList;
    }


    // Updates the stored row when one exists for the item, otherwise inserts it.
    public final synchronized void a(com.anythink.expressad.foundation.d.i item) {
        try {
            if (b() == null) {
                return;
            }

            ContentValues values = new ContentValues();
            values.put(StringResolver.resolve(""), item.a());
            values.put(StringResolver.resolve(""), item.d());
            values.put(StringResolver.resolve(""), item.b());
            values.put(StringResolver.resolve(""), item.c());

            // The check passes b() then a(), matching its adServerId, creativeId order. Check and
            // write run inside one synchronized call, so two calls on this instance cannot both
            // insert the same pair.
            if (a(item.b(), item.a())) {
                // The update embeds a() and b() into the where clause as text, while the check
                // binds them as arguments.
                String where = StringResolver.resolve("") + item.a() + StringResolver.resolve("") + item.b();
                b().update(StringResolver.resolve(""), values, where, null);
            } else {
                b().insert(StringResolver.resolve(""), null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Deletes the rows of the given id that are older than one day.
    public final synchronized void a(String adServerId) {
        try {
            // 1 * 24 * 60 * 60 * 1000 is 86,400,000 ms, computed in int well below
            // Integer.MAX_VALUE before it is subtracted from the long time.
            long timestamp = System.currentTimeMillis() - 1 * 24 * 60 * 60 * 1000;
            // The cutoff is written into the clause as text, while adServerId is bound through
            // whereArgs.
            String where = StringResolver.resolve("") + timestamp + StringResolver.resolve("");
            String[] whereArgs = new String[]{adServerId};
            // A null handle or any exception leaves the table untouched, with nothing logged.
            if (null != b()) {
                b().delete(StringResolver.resolve(""), where, whereArgs);
            }
        } catch (Exception e) {

        }
    }

}
