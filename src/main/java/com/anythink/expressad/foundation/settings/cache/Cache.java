/*
 * Defines a key-value store that can also list its keys and be emptied at once.
 */
package com.anythink.expressad.foundation.settings.cache;

import java.util.Collection;

/** A key-value memory cache. */
public interface Cache<K, V> {
    V get(K key);

    boolean put(K key, V value);

    void remove(K key);

    Collection<K> keys();

    void clear();
}
