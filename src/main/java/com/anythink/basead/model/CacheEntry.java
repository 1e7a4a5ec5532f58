package com.anythink.basead.model;

/**
 * A row of the key/value store.
 */
public final class CacheEntry {
    public String key;
    public int state;
    public long time;
    public String value;
    public int type;
    public long length;
}
