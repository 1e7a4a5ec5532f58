/*
 * Base cache that wraps each value in a Reference built by the subclass's createReference and
 * keeps it in a synchronized HashMap with no size limit. get unwraps the reference, so a value the
 * garbage collector has cleared reads as null even though its key is still listed by keys.
 */
package com.anythink.expressad.foundation.settings.cache;

import com.app.resources.strings.StringDecoder;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 基于引用的无限制内存缓存
 */

public abstract class ReferenceCache<K, V> implements Cache<K, V> {

    public static final String CACHE_TAG = StringDecoder.decode("");

    private final Map<K, Reference<V>> referenceMap;

    /**
     * Uses a synchronized HashMap.
     */
    public ReferenceCache() {
        referenceMap = Collections.synchronizedMap(new HashMap<K, Reference<V>>());
    }

    public final V get(K key) {
        Reference<V> ref = referenceMap.get(key);
        return ref != null ? ref.get() : null;
    }

    public boolean put(K key, V value) {
        Reference<V> ref = createReference(value);
        referenceMap.put(key, ref);
        return true;
    }

    public void remove(K key) {
        referenceMap.remove(key);
    }

    public final Collection<K> keys() {
        // Iterating a view of a synchronizedMap requires holding the map's own lock, so the copy
        // is made inside this block.
        synchronized (referenceMap) {
            return new HashSet<K>(referenceMap.keySet());
        }
    }

    public void clear() {
        referenceMap.clear();
    }

    public abstract Reference<V> createReference(V value);

}
