/*
 * Keeps a two-level store of JSON objects keyed by string: an in-memory LRU layer in front of a
 * disk store opened through the app's database helper. Construction copies every entry the disk
 * store reports into memory without writing it back. getJson reads memory first, then falls back
 * to disk and promotes any hit into memory. putAll always fills memory and writes to disk only
 * when asked. One shared instance is built when the nested holder class is first initialized and
 * is handed out by getInstance.
 */
package com.anythink.expressad.foundation.cache.json;

import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.settings.cache.JsonLruCache;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json Cache <两层缓存>
 * 一级：内存缓存（LruCache）
 * 二级：磁盘缓存（JsonCache）
 */
public final class JsonCache {

    /**
     * 一级：内存缓存
     */
    private JsonLruCache memoryCache;

    /**
     * 二级：磁盘缓存
     */
    private com.anythink.expressad.foundation.cache.JsonCache diskStore;


    /**
     * Needs the application context to be available, because the disk store is opened here;
     * preloading passes persist=false so disk entries are not rewritten to disk.
     */
    private JsonCache() {
        this.memoryCache = new JsonLruCache();
        this.diskStore = com.anythink.expressad.foundation.cache.JsonCache.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
        JSONObject all = this.diskStore.getAllJson();
        putAll(all, false);
    }

    // 供单例持有类创建实例
    public JsonCache(byte marker) {
        // The byte argument is ignored; it only gives the holder class a public way to reach the
        // private constructor.
        this();
    }

    public static JsonCache getInstance() {
        return JsonCache.SingletonHolder.getInstance();
    }

    /**
     * 获取全部缓存KEY
     */
    private JSONArray getAllKey() {
        // Keys come from the memory layer only, so disk entries that were never loaded or were
        // evicted are not listed.
        JSONArray array = new JSONArray(this.memoryCache.keys());
        return array;
    }

    /**
     * 取之先从LRU缓存中取，如果没有，再从磁盘缓存中取
     */
    public final JSONObject getJson(String key) {
        // 1.根据KEY，取内存缓存
        JSONObject value = this.memoryCache.getJson(key);
        if (value != null) {
            return value;
        }

        // 2.根据KEY，取磁盘缓存
        value = this.diskStore.getJson(key);
        // A disk hit is copied into the LRU so the next lookup for the same key is served from
        // memory; a miss in both layers returns null and caches nothing.
        if (value != null) {
            // 3.加到内存缓存（LRU）
            this.memoryCache.putJson(key, value);
        }
        return value;
    }

    public final void putAll(JSONObject autocasts, boolean persist) {
        if (autocasts != null) {
            Iterator<String> it = autocasts.keys();
            while (it.hasNext()) {
                String key = it.next();
                // optJSONObject yields null for a missing or non-object value, and that null is
                // still passed to both layers under the key.
                JSONObject value = autocasts.optJSONObject(key);
                this.memoryCache.putJson(key, value);
                if (persist) {
                    this.diskStore.putJson(key, value);
                }
            }
        }
    }

    /**
     * 单例持有类
     */
    public static final class SingletonHolder {
        /**
         * Class initialization runs once, so every getInstance call returns this same object.
         */
        private static JsonCache INSTANCE = new JsonCache((byte) 0);

        private SingletonHolder() {
        }

        public static JsonCache getInstance() {
            return INSTANCE;
        }
    }
}
