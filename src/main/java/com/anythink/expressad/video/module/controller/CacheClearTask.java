/*
 * Runnable that increments the stored count for its ad unit's campaign id in RecordCountStore,
 * opened over the cache database helper for the application context. VideoAdUnit starts it on a
 * new Thread the first time play start is tracked.
 */
package com.anythink.expressad.video.module.controller;

import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.RecordCountStore;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.StringResolver;

public final class CacheClearTask implements Runnable {
    public final VideoAdUnit adUnit;

    public CacheClearTask(VideoAdUnit videoAdUnit) {
        this.adUnit = videoAdUnit;
    }

    @Override
    public final void run() {
        try {
            RecordCountStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext())).incrementCount(this.adUnit.adData.getId());
            return;
        } catch (Throwable th) {
            // Any failure, including a missing campaign, is logged and the thread ends.
            Logger2.error(StringResolver.resolve(""), th.getMessage(), th);
        }
    }
}
