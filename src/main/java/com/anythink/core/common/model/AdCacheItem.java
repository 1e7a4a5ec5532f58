/*
 * Keeps the counters of one cached ad. The type and id are fixed at construction, while the
 * impression count, the click count and the expiry time start at zero and change only through
 * their setters. No method here checks the expiry or limits the counts; callers read and write the
 * values themselves.
 */
package com.anythink.core.common.model;

/**
 * The stored impression and click counts of one cached ad, with its expiry time.
 */
public class AdCacheItem {

    private final int adType;
    private final String id;
    private int impressionCount;
    private int clickCount;
    private long expireTime;

    public AdCacheItem(int adType, String id) {
        this.adType = adType;
        this.id = id;
    }

    public int getAdType() {
        return adType;
    }

    public String getId() {
        return id;
    }

    public int getImpressionCount() {
        return impressionCount;
    }

    public void setImpressionCount(int impressionCount) {
        this.impressionCount = impressionCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
