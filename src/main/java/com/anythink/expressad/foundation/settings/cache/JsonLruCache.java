/*
 * Caches JSON objects under string keys, capped at 1000 entries and evicting the least recently
 * used first. Each entry costs one unit, so size counts entries. Puts, gets, removals and each
 * eviction step run under the lock on this instance, and trimToSize runs after every put.
 */
package com.anythink.expressad.foundation.settings.cache;

import com.app.resources.strings.StringDecoder;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基于java.util.LinkedHashMap,json缓存,此缓存没有使用引用，如果缓存空间足够，在缓存中的对象将不会被移除
 */

public final class JsonLruCache implements Cache {

    /**
     * 可用内存缓存的最大数量
     */
    private final int maxSize;

    /**
     * Because sizeOf is always 1, this equals jsonMap.size() while the bookkeeping is consistent.
     */
    private int size;

    /**
     * 存储 json
     */
    private final LinkedHashMap<String, JSONObject> jsonMap;

    /**
     * The third LinkedHashMap argument, true, selects access order, so the head is always the
     * least recently used entry for trimToSize to drop.
     */
    public JsonLruCache() {
        this.maxSize = 1000;
        this.jsonMap = new LinkedHashMap<String, JSONObject>(0, 0.75f, true);
    }

    @Override
    public final Object get(Object key) {
        return getJson((String) key);
    }

    /**
     * A hit also moves the entry to the tail because of access order. Unlike BitmapLruCache, the
     * stored value is not checked before it is returned.
     */
    public final JSONObject getJson(String key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        JSONObject mapValue;
        synchronized (this) {
            mapValue = jsonMap.get(key);
            return mapValue;
        }
    }

    @Override
    public final boolean put(Object key, Object value) {
        return putJson((String) key, (JSONObject) value);
    }

    /**
     * Makes maxSize an entry count rather than a byte count.
     */
    private static int sizeOf() {
        return 1;
    }

    public final boolean putJson(String key, JSONObject value) {
        if (key == null || value == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        JSONObject previous;
        synchronized (this) {
            // The net change is +1 for a new key and 0 for a replacement, so the 1001st distinct
            // key causes exactly one eviction.
            size += sizeOf();
            previous = jsonMap.put(key, value);
            if (previous != null) {
                size -= sizeOf();
            }
        }

        // Trimming runs outside the lock and takes it again for each step.
        trimToSize(maxSize);
        return true;
    }

    @Override
    public final void remove(Object key) {
        String stringKey = (String) key;
        if (stringKey == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        synchronized (this) {
            JSONObject previous = jsonMap.remove(stringKey);
            if (previous != null) {
                size -= sizeOf();
            }
        }
    }

    private void removeJson(String key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        synchronized (this) {
            JSONObject previous = jsonMap.remove(key);
            if (previous != null) {
                size -= sizeOf();
            }
        }
    }

    @Override
    public final Collection<String> keys() {
        synchronized (this) {
            return new HashSet<String>(jsonMap.keySet());
        }
    }

    @Override
    public final void clear() {
        // With -1, the loop only stops once the map is empty, so every entry is dropped.
        trimToSize(-1); // -1 will evict 0-sized elements
    }

    private void trimToSize(int maxSize) {
        while (true) {
            String key;
            JSONObject value;
            synchronized (this) {
                // A negative size, or a non-zero size with an empty map, means the entry count has
                // gone out of step with the map.
                if (size < 0 || (jsonMap.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName()
                            + StringDecoder.decode(""));
                }

                if (size <= maxSize || jsonMap.isEmpty()) {
                    break;
                }

                Map.Entry<String, JSONObject> toEvict = jsonMap.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                value = toEvict.getValue();

                try {
                    // Evicted objects are only dropped from the map and are not altered; size--
                    // matches the sizeOf of 1.
                    jsonMap.remove(key);
                    size--;
                } catch (Throwable ignored) {
                }

            }
        }
    }

    @Override
    public final synchronized String toString() {
        return String.format(StringDecoder.decode(""), maxSize);
    }
}
