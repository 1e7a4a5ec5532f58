package com.anythink.expressad.foundation.settings.cache;

import android.util.Log;

import com.app.resources.strings.StringDecoder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 内存空间限制缓存的基类
 */

public abstract class SizeBoundedCache<K, V> extends ReferenceCache<K, V> {

    private static final int MAX_BYTES = 16 * 1024 * 1024;

    private static final int MAX_SIZE_LIMIT = 16;

    private final List<V> valueList;

    private final int maxSize;

    private final AtomicInteger currentSize;

    public SizeBoundedCache(int maxSize) {
        super();
        valueList = Collections.synchronizedList(new LinkedList<V>());
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        if (maxSize > MAX_BYTES) {
            Log.w(StringDecoder.decode(""),
                    String.format(StringDecoder.decode(""), MAX_SIZE_LIMIT));
        }
    }

    public abstract int sizeOf();

    public abstract V evictOldest();

    private int getMaxSize() {
        return maxSize;
    }

    /**
     * 1.根据缓存空间判断是否需要清除缓存的对象 如果需要，调用子类的evictOldest，然后根据对象删除 2.缓存对象 3.调用父类的缓存方法
     */
    @Override
    public final boolean put(K key, V value) {
        boolean item = false;

        int itemSize = sizeOf();
        int cacheSize = getMaxSize();
        int currentCacheSize = currentSize.get();

        if (itemSize < cacheSize) {
            // Remove the oldest items until there's enough space for [itemSize]
            while (currentCacheSize + itemSize > cacheSize) {

                V toBeDeleted = evictOldest();

                if (valueList.remove(toBeDeleted)) {
                    currentCacheSize = currentSize.addAndGet(-sizeOf());
                }
            }

            // Add the value to the cache
            valueList.add(value);
            currentCacheSize = currentSize.addAndGet(itemSize);
            item = true;
        }

        super.put(key, value);
        return item;
    }

    public final void clear() {
        valueList.clear();
        currentSize.set(0);
        super.clear();
    }

    public final void remove(K key) {
        V value = super.get(key);
        if (value != null) {
            if (valueList.remove(value)) {
                currentSize.addAndGet(-sizeOf());
            }
        }
        super.remove(key);
    }
}
