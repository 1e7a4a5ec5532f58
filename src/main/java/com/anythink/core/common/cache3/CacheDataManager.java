package com.anythink.core.common.cache3;

import android.content.Context;

/**
 * The shared store of cached ads' counts ({@link AdCacheStore}), for bid requests.
 */
public final class CacheDataManager extends AdCacheStore {

    private static CacheDataManager instance;

    private CacheDataManager(Context context) {
        super(context);
    }

    public static synchronized CacheDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheDataManager(context.getApplicationContext());
        }
        return instance;
    }
}
