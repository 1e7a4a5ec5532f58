package com.bytedance.sdk.openadsdk.core.model;

/**
 * A web resource kept for an ad page: its site, url, key and value, package id, package url and the time it
 * was stored or last used. The store and the preload manager set and read it by the short names.
 */
public class CacheEntry {
    private String siteId;
    private String url;
    private String key;
    private String value;
    private String packageId;
    private String packageUrl;
    private Long time;

    public CacheEntry a(String siteId) {
        this.siteId = siteId;
        return this;
    }

    public CacheEntry b(String url) {
        this.url = url;
        return this;
    }

    public CacheEntry c(String key) {
        this.key = key;
        return this;
    }

    public CacheEntry d(String value) {
        this.value = value;
        return this;
    }

    public CacheEntry e(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public CacheEntry f(String packageUrl) {
        this.packageUrl = packageUrl;
        return this;
    }

    public CacheEntry a(long time) {
        this.time = time;
        return this;
    }

    public String a() {
        return siteId;
    }

    public String b() {
        return url;
    }

    public String c() {
        return key;
    }

    public String d() {
        return value;
    }

    public String e() {
        return packageId;
    }

    public String f() {
        return packageUrl;
    }

    public Long g() {
        return time;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setLastAccessTime(long time) {
        this.time = time;
    }
}
