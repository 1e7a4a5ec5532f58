/*
 * Stores offline web cache entries in a database reached through the multipro a.a helper, with an
 * in-memory LruCache in front keyed by the entry's b() value. Lookups by key try memory first and,
 * on a miss, read one row and put it into memory; listing all rows refreshes memory for each row
 * as well. save checks whether a row with the key exists, updates or inserts it, then puts the
 * entry in memory. Deletes clear the memory copy before the row, and each key that is read or
 * saved is also added to a synchronized set.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.model.CacheEntry;
import com.bytedance.sdk.openadsdk.core.n;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Web 资源缓存存储
 */
public class WebCacheStore {

    /**
     * sizeOf returns 1, so the 2000 limit counts entries, not bytes, and the least recently used
     * entry is evicted beyond that.
     */
    private LruCache<String, CacheEntry> c;
    /**
     * Keys seen through reads and saves, wrapped with Collections.synchronizedSet so that single
     * adds from different threads do not interleave.
     */
    private Set<String> b;

    private static volatile WebCacheStore a_4;

    private WebCacheStore() {
        c = new LruCache<String, CacheEntry>(2000) {

            @Override
            protected int sizeOf(String key, CacheEntry value) {
                return 1;
            }
        };
        b = Collections.synchronizedSet(new HashSet<String>());
    }

    public static WebCacheStore getInstance() {
        if (a_4 == null) {
            synchronized (WebCacheStore.class) {
                if (a_4 == null) {
                    a_4 = new WebCacheStore();
                }
            }
        }
        return a_4;
    }

    /**
     * Joins the resolved pieces on every call; nothing is cached between calls.
     */
    public static String getDatabaseName() {
        return StringResolver.resolve("") + StringResolver.resolve("")
                + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("")
                + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("")
                + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("")
                + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("");
    }

    /**
     * Removes only the memory copy; the caller deletes the database row.
     */
    private void c(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        LruCache<String, CacheEntry> mem = c;
        if (mem != null && mem.size() > 0) {
            mem.remove(url);
        }
    }

    /**
     * 通过 URL 查询缓存信息
     */
    public CacheEntry a(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // A memory hit returns the stored object itself, so changes made to it show in later
        // lookups.
        CacheEntry entry = c.get(String.valueOf(url));
        if (entry != null) {
            return entry;
        }

        // Queries by key with a selection argument, and only the first matching row is read.
        Cursor cursor = com.bytedance.sdk.openadsdk.multipro.a.a.a(n.a(), StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{url}, null, null, null);
        try {
            if (cursor != null && cursor.moveToNext()) {
                String cacheKey = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                String cacheUrl = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                String vKey = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                String vValue = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                String id = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                String ppUrl = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                Long time = cursor.getLong(cursor.getColumnIndex(StringResolver.resolve("")));
                CacheEntry entryObj = new CacheEntry()
                        .a(cacheKey)
                        .b(cacheUrl)
                        .c(vKey)
                        .d(vValue)
                        .e(id)
                        .f(ppUrl)
                        .a(time);
                // Caches the entry under the key read from the row and records that key in the
                // seen set.
                c.put(cacheUrl, entryObj);
                b.add(cacheUrl);
                return entryObj;
            }
        } catch (Throwable e) {
            // Read failures are printed and give null, and the finally block closes the cursor in
            // every case.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 保存缓存信息
     */
    public void save(CacheEntry ce) {
        if (ce == null) {
            return;
        }
        // An entry without a key could never be matched later, so it is not stored.
        if (TextUtils.isEmpty(ce.b())) {
            return;
        }

        Cursor cursor = com.bytedance.sdk.openadsdk.multipro.a.a.a(n.a(), StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{ce.b()}, null, null, null);
        // Existence is decided by row count before the cursor closes; a null cursor counts as
        // absent, so an insert follows.
        boolean exist = ((cursor != null) && (cursor.getCount() > 0));
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable ignore) {
        }

        ContentValues values = new ContentValues();
        String cacheKey = ce.a();
        values.put(StringResolver.resolve(""), cacheKey);
        String cacheUrl = ce.b();
        values.put(StringResolver.resolve(""), cacheUrl);
        String vKey = ce.c();
        values.put(StringResolver.resolve(""), vKey);
        String vValue = ce.d();
        values.put(StringResolver.resolve(""), vValue);
        String id = ce.e();
        values.put(StringResolver.resolve(""), id);
        String ppUrl = ce.f();
        values.put(StringResolver.resolve(""), ppUrl);
        Long time = ce.g();
        values.put(StringResolver.resolve(""), time);
        // An existing row is updated in place by key, so each key keeps one row; otherwise a new
        // row is inserted.
        if (exist) {
            com.bytedance.sdk.openadsdk.multipro.a.a.a(n.a(), StringResolver.resolve(""), values, StringResolver.resolve(""), new String[]{ce.b()});
        } else {
            com.bytedance.sdk.openadsdk.multipro.a.a.a(n.a(), StringResolver.resolve(""), values);
        }
        // Memory is refreshed after the write, whichever path ran.
        c.put(ce.b(), ce);
        b.add(ce.b());
    }

    /**
     * 根据 URL 删除缓存
     */
    public void a(Set<String> urls) {
        // Null or empty input does nothing.
        if (urls == null || urls.isEmpty()) {
            return;
        }

        String[] values = urls.toArray(new String[urls.size()]);
        if (values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                // For each key the memory copy goes first, then the row is deleted by key.
                c(values[i]);
                com.bytedance.sdk.openadsdk.multipro.a.a.a(n.a(), StringResolver.resolve(""), StringResolver.resolve(""), new String[]{values[i]});
            }
        }
    }

    /**
     * 查询所有资源
     */
    @NonNull
    public List<CacheEntry> b() {
        List<CacheEntry> ceList = new ArrayList<>();
        // There is no selection, so every row is read.
        Cursor cursor = com.bytedance.sdk.openadsdk.multipro.a.a.a(n.a(), StringResolver.resolve(""), null, null, null, null, null, null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String cacheKey = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    String cacheUrl = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    String vKey = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    String vValue = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    String id = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    String ppUrl = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                    Long time = cursor.getLong(cursor.getColumnIndex(StringResolver.resolve("")));
                    CacheEntry entry = new CacheEntry()
                            .a(cacheKey)
                            .b(cacheUrl)
                            .c(vKey)
                            .d(vValue)
                            .e(id)
                            .f(ppUrl)
                            .a(time);
                    ceList.add(entry);
                    // Each row is also put into memory, so a full listing can evict other entries
                    // once more than 2000 rows exist.
                    c.put(cacheUrl, ceList.get(ceList.size() - 1));
                    b.add(cacheUrl);
                }
            }
        } catch (Throwable e) {
            // A failure partway is printed and returns the rows read before it; the list is never
            // null.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ceList;
    }

    /**
     * Returns null for an empty key or when the query gives no cursor, and otherwise the set of
     * one column's values for rows matching the key, with repeated values appearing once.
     * Exceptions are not caught here, though the cursor is still closed.
     */
    public Set<String> b(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Set<String> urls = new HashSet<>();
        Cursor cursor = com.bytedance.sdk.openadsdk.multipro.a.a.a(n.a(), StringResolver.resolve(""), null, StringResolver.resolve(""), new String[]{key}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()){
                String url = cursor.getString(cursor.getColumnIndex(StringResolver.resolve("")));
                urls.add(url);
            }
        } finally {
            cursor.close();
        }
        return urls;
    }
}
