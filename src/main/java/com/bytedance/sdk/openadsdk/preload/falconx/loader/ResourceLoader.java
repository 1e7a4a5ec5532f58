package com.bytedance.sdk.openadsdk.preload.falconx.loader;

import android.content.Context;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.cache.CacheManager;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class ResourceLoader {

    private AtomicBoolean released = new AtomicBoolean(false);

    private CacheManager store;

    /**
     * Creates a loader backed by a cache in the given directory
     * @param context context
     */
    public ResourceLoader(Context context, String appVersion, File gecko) {
        if (context == null) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        if (TextUtils.isEmpty(appVersion)) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        if (gecko == null) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        store = new CacheManager(context, appVersion, gecko);
    }

    /**
     * @param key key of the resource
     * @return Return the input stream of a resource
     * @throws Exception e
     */
    public InputStream openStream(String key) throws Exception {
        if (released.get()) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        GeckoLogger.debug(StringResolver.resolve(""), new Object[]{StringResolver.resolve(""), key});
        return store.getInputStream(key);
    }

    /**
     * Release the underlying store, only once
     * @throws Exception e
     */
    public void release() throws Exception {
        if (released.getAndSet(true)) {
            return;
        }
        store.close();
    }

    /**
     * @param key key of the resource
     * @return whether the store holds the resource
     * @throws Exception e
     */
    public boolean isAvailable(String key) throws Exception {
        if (released.get()) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        return store.contains(key);
    }

}
