/*
 * Keeps bitmaps in memory, capped by their total byte size and evicting the least recently used
 * first. Every read, write and eviction happens under the lock on this instance. A running byte
 * total is raised on put and lowered on remove or eviction, and trimToSize checks it after each
 * put. Bitmaps dropped by eviction or clear are recycled, but bitmaps dropped through remove are
 * not.
 */
package com.anythink.expressad.foundation.settings.cache;

import android.graphics.Bitmap;

import com.app.resources.strings.StringDecoder;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基于java.util.LinkedHashMap,图片缓存,此缓存没有使用引用，如果缓存空间足够，在缓存中的图片将不会回收
 */

public final class BitmapLruCache implements Cache {

    /**
     * 可用最大缓存空间的大小,单位是字节.
     */
    private final int maxSize;

    /**
     * Running sum of sizeOf over every stored bitmap, in bytes; trimToSize compares it with
     * maxSize and treats a negative value as corrupt bookkeeping.
     */
    private int size;

    /**
     * 当内存空间不足的时候，最近最少使用的对象将会首先被删除 (创建强引用)
     */
    private final LinkedHashMap<String, Bitmap> bitmaps;

    /**
     * Rejects a limit of zero or less. The third LinkedHashMap argument, true, selects access
     * order, so each get or put moves an entry to the tail and leaves the least recently used
     * entry at the head, where trimToSize evicts.
     */
    public BitmapLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.maxSize = maxSize;
        this.bitmaps = new LinkedHashMap<String, Bitmap>(0, 0.75f, true);
    }

    @Override
    public final Object get(Object key) {
        return getBitmap((String) key);
    }

    private Bitmap getBitmap(String key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        Bitmap mapValue;
        synchronized (this) {
            mapValue = bitmaps.get(key);
            // A recycled bitmap counts as a miss but stays in the map, so its bytes still count
            // toward size until it is evicted or removed.
            if (mapValue == null || mapValue.isRecycled()) {
                return null;
            }
            return mapValue;
        }
    }

    @Override
    public final boolean put(Object key, Object value) {
        return putBitmap((String) key, (Bitmap) value);
    }

    private boolean putBitmap(String key, Bitmap value) {
        if (key == null || value == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        Bitmap previous;
        synchronized (this) {
            // Adds the new size first and then subtracts the size of any bitmap it replaced:
            // replacing a 100-byte bitmap with a 300-byte one under the same key raises size by
            // 200.
            size += sizeOf(value);
            previous = bitmaps.put(key, value);
            if (previous != null) {
                size -= sizeOf(previous);
            }
        }

        // Runs outside the lock, because trimToSize takes it again for each eviction. A single
        // bitmap larger than maxSize is itself evicted last, leaving the cache empty, and put
        // still returns true.
        trimToSize(maxSize);
        return true;
    }

    /**
     * A bitmap with 400 row bytes and a height of 50 counts as 20,000.
     */
    private static int sizeOf(Bitmap value) {
        // 每行像素的字节 * 高度
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public final void remove(Object key) {
        // Unlike eviction, this does not recycle the bitmap, so the caller can still use it.
        String stringKey = (String) key;
        if (stringKey == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        synchronized (this) {
            Bitmap previous = bitmaps.remove(stringKey);
            if (previous != null) {
                size -= sizeOf(previous);
            }
        }
    }

    private void removeBitmap(String key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        synchronized (this) {
            Bitmap previous = bitmaps.remove(key);
            if (previous != null) {
                size -= sizeOf(previous);
            }
        }
    }

    @Override
    public final Collection<String> keys() {
        synchronized (this) {
            // Copies the keys under the lock, so later puts or evictions cannot break the caller's
            // iteration.
            return new HashSet<String>(bitmaps.keySet());
        }
    }

    @Override
    public final void clear() {
        // With -1, size <= maxSize can only hold once the map is empty, so every bitmap is evicted
        // and recycled.
        trimToSize(-1); // -1 will evict 0-sized elements
    }

    private void trimToSize(int maxSize) {
        while (true) {
            String key;
            Bitmap value;
            synchronized (this) {
                // A negative size, or a non-zero size with no entries left, means the byte
                // accounting no longer matches the map, and trimming stops with an exception.
                if (size < 0 || (bitmaps.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName()
                            + StringDecoder.decode(""));
                }

                if (size <= maxSize || bitmaps.isEmpty()) {
                    break;
                }

                // In the access-ordered map the first entry is the least recently used one.
                Map.Entry<String, Bitmap> toEvict = bitmaps.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                value = toEvict.getValue();
                try {
                    // The size is measured before the bitmap is removed and recycled. Any failure
                    // in this block is swallowed, and the loop tests the state again.
                    int iLen = sizeOf(value);
                    bitmaps.remove(key).recycle();
                    size -= iLen;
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
