/*
 * Runs after init to start the networks listed in the app id's stored entry, and does nothing if
 * the SDK isn't initialized yet.
 */
package com.anythink.core.common.config;

import android.content.Context;

import com.anythink.core.cache.CacheManager;

/**
 * After init: starts the networks that the app's stored settings list.
 */
public final class PostInitTask implements Runnable {

    private final SdkInitManager sdkInitManager;
    private final Context context;
    private final String appId;

    public PostInitTask(SdkInitManager sdkInitManager, Context context, String appId) {
        this.sdkInitManager = sdkInitManager;
        // The application context is kept so the queued task holds no activity.
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    @Override
    public void run() {
        if (!sdkInitManager.isInitialized()) {
            return;
        }
        CacheManager cacheManager = CacheManager.getInstance(context);
        // The entry loaded for appId goes straight into initMediations on the same cache manager.
        cacheManager.initMediations(context, cacheManager.loadEntry(appId));
    }
}
