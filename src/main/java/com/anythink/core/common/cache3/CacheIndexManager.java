package com.anythink.core.common.cache3;

import android.content.Context;

/**
 * The store of cached offers' tracking records ({@link AdCacheStore} under its own format), for bid requests.
 */
public final class CacheIndexManager extends AdCacheStore {

    private static CacheIndexManager instance;

    private CacheIndexManager(Context context) {
        super(context);
        adFormat = 1;
    }

    public static synchronized CacheIndexManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheIndexManager(context.getApplicationContext());
        }
        return instance;
    }
}
