/*
 * Keeps rows keyed by an int type and a unit id string, each holding two int counters and a long
 * time value, and hands them out as t objects. New rows enter through a(String, int, String),
 * which inserts only when no row matches all three values. The two public overloads that change
 * counters or time first load the row for a type and unit with the private a(int, String), modify
 * the t, then write it back through the private update a(t). List reads build t objects from rows
 * selected by type, optionally narrowed by unit ids, with the current time in milliseconds bound
 * as a query argument.
 */
package com.anythink.core.common.c;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.model.t;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class f extends com.anythink.core.common.c.a<t> {
    private static f c;
    /**
     * Passed as the first argument of the call made just before each insert and update.
     */
    private final String b = f.class.getName();

    private f(b baseDatabaseHelper) {
        super(baseDatabaseHelper);
    }

    public static f a(b baseDatabaseHelper) {
        if (c == null) {
            c = new f(baseDatabaseHelper);
        }
        return c;
    }

    // 查询
    private synchronized t a(int networkType, String unitId) {
        // Builds a t from the first matching row only, even if more match, and returns null when
        // none matches or any error occurs.
        Cursor query = null;
        try {
            query = a().query(StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{String.valueOf(networkType), unitId}, null, null, null);
            if (query != null && query.getCount() > 0) {
                query.moveToNext();
                t adCacheItem = new t(networkType, unitId);
                adCacheItem.b(query.getInt(query.getColumnIndex(StringResolver.resolve(""))));
                adCacheItem.a(query.getInt(query.getColumnIndex(StringResolver.resolve(""))));
                adCacheItem.a(query.getLong(query.getColumnIndex(StringResolver.resolve(""))));
                query.close();
                return adCacheItem;
            } else if (query != null) {
                query.close();
            }
        } catch (Exception e) {
            if (query != null) {
                query.close();
            }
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
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
        }
        return null;
    }

    // 插入数据
    private synchronized long b(String str, int networkType, String unitId) {
        // Returns the new row id, or -1 when b() is null or an exception is thrown. When a row for
        // the same type and unit already exists, the new row copies that row's two counters and
        // time value instead of starting at 0, 0 and -1.
        if (b() == null) {
            return -1;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringResolver.resolve(""), str);
            contentValues.put(StringResolver.resolve(""), Integer.valueOf(networkType));
            contentValues.put(StringResolver.resolve(""), unitId);

            t find = a(networkType, unitId);
            if (find != null) {  // 如果数据库 已经存在
                contentValues.put(StringResolver.resolve(""), Integer.valueOf(find.d()));
                contentValues.put(StringResolver.resolve(""), Integer.valueOf(find.c()));
                contentValues.put(StringResolver.resolve(""), Long.valueOf(find.b()));
            } else {
                contentValues.put(StringResolver.resolve(""), Integer.valueOf(0));
                contentValues.put(StringResolver.resolve(""), Integer.valueOf(0));
                contentValues.put(StringResolver.resolve(""), Integer.valueOf(-1));
            }

            com.anythink.core.common.j.e.a(b, StringResolver.resolve(""));
            return b().insert(StringResolver.resolve(""), null, contentValues);
        } catch (Exception e) {
            return -1;
        }
    }

    // 更新数据
    private synchronized long a(t adCacheItem) {
        // Matches the row by the item's type and unit id, and returns update's result, or -1 when
        // b() or the item is null or an exception is thrown.
        if (b() == null || adCacheItem == null) {
            return -1;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringResolver.resolve(""), Integer.valueOf(adCacheItem.e()));
            contentValues.put(StringResolver.resolve(""), adCacheItem.a());
            contentValues.put(StringResolver.resolve(""), Integer.valueOf(adCacheItem.d()));
            contentValues.put(StringResolver.resolve(""), Integer.valueOf(adCacheItem.c()));
            contentValues.put(StringResolver.resolve(""), Long.valueOf(adCacheItem.b()));

            com.anythink.core.common.j.e.a(b, StringResolver.resolve(""));
            return b().update(StringResolver.resolve(""), contentValues, StringResolver.resolve(""), new String[]{String.valueOf(adCacheItem.e()), adCacheItem.a()});
        } catch (Exception e) {
            return -1;
        }
    }

    // joins count items with a separator between them
    private static String b(int count) {
        // Makes one append before the loop and count - 1 inside it, with capacity 2 * count - 1;
        // count 3 gives capacity 5 and three appends. Zero or a negative count throws
        // RuntimeException.
        StringBuilder placeholders;
        if (count <= 0) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        placeholders = new StringBuilder((count * 2) - 1);
        placeholders.append(StringResolver.resolve(""));
        for (int i = 1; i < count; i++) {
            placeholders.append(StringResolver.resolve(""));
        }
        return placeholders.toString();
    }

    // 添加记录
    public final synchronized void a(String str, int networkType, String unitId) {
        // 如果没有存在，则做插入记录
        if (!c(str, networkType, unitId)) {
            // The check needs all three values to match, so the same type and unit with a
            // different first value still gets another row.
            b(str, networkType, unitId);
        }
    }

    // 判断数据是否存在
    private boolean b(int networkType, String unitId) {
        // True when at least one row matches the type and unit; the cursor is closed on both
        // paths, and a query exception is not caught here.
        Cursor query = a().query(StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{String.valueOf(networkType), unitId}, null, null, null);
        if (query != null && query.getCount() > 0) {
            query.close();
            return true;
        } else if (query != null) {
            query.close();
        }
        return false;
    }

    // 判断数据是否存在
    private boolean c(String str, int networkType, String unitId) {
        // Same check as b(int, String), but with the first value bound as an extra leading
        // selection argument.
        Cursor query = a().query(StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{str, String.valueOf(networkType), unitId}, null, null, null);
        if (query != null && query.getCount() > 0) {
            query.close();
            return true;
        } else if (query != null) {
            query.close();
        }
        return false;
    }

    /**
     * Stores now plus expiryTime, so at now 1,000 ms and expiryTime 500 the saved value is 1,500;
     * when no row exists for the type and unit, nothing is written.
     */
    public final synchronized void a(int adType, String unitId, long expiryTime) {
        t find = a(adType, unitId);
        if (find != null) {
            find.a(System.currentTimeMillis() + expiryTime);
            a(find);
        }
    }

    /**
     * Each matching row becomes a t built from adType and the row's unit string; on no match or
     * any failure the result is an empty list, never null.
     */
    public final synchronized List<t> a(int adType) {
        ArrayList<t> arrayList = new ArrayList<>();
        Cursor query = null;
        try {
            query = a().query(StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{String.valueOf(adType), String.valueOf(System.currentTimeMillis())}, null, null, null);
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    t adCacheItem = new t(adType, query.getString(query.getColumnIndex(StringResolver.resolve(""))));
                    adCacheItem.b(query.getInt(query.getColumnIndex(StringResolver.resolve(""))));
                    adCacheItem.a(query.getInt(query.getColumnIndex(StringResolver.resolve(""))));
                    adCacheItem.a(query.getLong(query.getColumnIndex(StringResolver.resolve(""))));
                    arrayList.add(adCacheItem);
                }
            }
        } catch (Exception e) {
            if (query != null) {
                query.close();
            }
            return arrayList;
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
            return arrayList;
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            return arrayList;
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * Binds the list items first, then adType, then the current time: for two unit ids the array
     * has length 4, with the ids at 0 and 1, the type at 2 and the time at 3. An empty list makes
     * b(0) throw before the try, so that exception reaches the caller.
     */
    public final synchronized List<t> a(List<String> list, int adType) {
        ArrayList<t> arrayList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder(StringResolver.resolve(""));
        stringBuilder.append(b(list.size()));
        stringBuilder.append(StringResolver.resolve(""));
        Cursor query = null;
        try {
            String[] strArr = new String[(list.size() + 2)];
            // Because the array is longer than the list, toArray also sets the slot at list.size()
            // to null, which the next line overwrites.
            list.toArray(strArr);
            strArr[list.size()] = String.valueOf(adType);
            strArr[list.size() + 1] = String.valueOf(System.currentTimeMillis());
            query = a().query(StringResolver.resolve(""), null, new StringBuilder(StringResolver.resolve("")).append(b(list.size())).append(StringResolver.resolve("")).toString(), strArr, null, null, null);

            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    t adCacheItem = new t(adType, query.getString(query.getColumnIndex(StringResolver.resolve(""))));
                    adCacheItem.b(query.getInt(query.getColumnIndex(StringResolver.resolve(""))));
                    adCacheItem.a(query.getInt(query.getColumnIndex(StringResolver.resolve(""))));
                    adCacheItem.a(query.getLong(query.getColumnIndex(StringResolver.resolve(""))));
                    arrayList.add(adCacheItem);
                }
            }
        } catch (Exception e) {
            if (query != null) {
                query.close();
            }
            return arrayList;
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
            return arrayList;
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            return arrayList;
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * With d() at 4, c() at 7 and increments 1 and 2, the row is written back holding 5 and 9;
     * when no row exists for the type and unit, nothing changes.
     */
    public final synchronized void a(int adType, String unitId, int showIncrement, int requestIncrement) {
        t find = a(adType, unitId);
        if (find != null) {
            find.b(find.d() + showIncrement);
            find.a(find.c() + requestIncrement);
            a(find);
        }
    }

    /**
     * Eight string constants, each resolved once when the class is loaded.
     */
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
