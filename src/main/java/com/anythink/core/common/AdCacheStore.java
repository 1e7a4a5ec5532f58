package com.anythink.core.common;

/**
 * The tag of a placement's current load: the id of the request whose waterfall runs.
 */
public final class AdCacheStore {

    private static final AdCacheStore instance = new AdCacheStore();

    private AdCacheStore() {
    }

    public static AdCacheStore getInstance() {
        return instance;
    }

    public String getTag(String placementId) {
        return u.a().b(placementId);
    }
}
