/*
 * Gives short accessor names to an AdCacheItem's id, type, expiry and click and impression counts,
 * each one delegating straight to the inherited getter or setter.
 */
package com.anythink.core.common.model;

/**
 * Short-named twin of {@link AdCacheItem}, as the short-named store {@code c.f} reads and writes it.
 */
public class t extends AdCacheItem {

    public t(int adType, String id) {
        super(adType, id);
    }

    public final String a() {
        return getId();
    }

    public final long b() {
        return getExpireTime();
    }

    public final int c() {
        return getClickCount();
    }

    public final int d() {
        return getImpressionCount();
    }

    public final int e() {
        return getAdType();
    }

    public final void a(long expireTime) {
        setExpireTime(expireTime);
    }

    /**
     * The overloads of a differ only by type: a(5) sets the click count, while a(5L) sets the
     * expire time.
     */
    public final void a(int clickCount) {
        setClickCount(clickCount);
    }

    public final void b(int impressionCount) {
        setImpressionCount(impressionCount);
    }
}
