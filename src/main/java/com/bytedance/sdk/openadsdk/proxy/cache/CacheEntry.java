package com.bytedance.sdk.openadsdk.proxy.cache;

/** What the proxy knows of a cached file: its type, full length and the request that fetched it. */
public class CacheEntry {

    public final String key;
    public final String contentType;
    public final int totalLength;
    public final int type;
    public final String etag;

    public CacheEntry(String key, String contentType, int totalLength, int type, String etag) {
        this.key = key;
        this.contentType = contentType;
        this.totalLength = totalLength;
        this.type = type;
        this.etag = etag;
    }
}
