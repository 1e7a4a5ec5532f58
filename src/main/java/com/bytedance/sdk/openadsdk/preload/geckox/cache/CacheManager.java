/*
 * Routes file lookups to per-channel caches under one root directory. The constructor fixes that
 * root as a folder named after its key, placed either in the app's files directory or in the given
 * directory. Each lookup takes the trimmed path's text before the first occurrence of a separator
 * string as a key, creates the matching ChannelCache on first use, and hands reading or existence
 * checks to it. After close has run, lookups throw, and the caches created so far are closed and
 * dropped.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.cache;

import android.content.Context;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CacheManager {

    /**
     * 本地缓存根路径
     */
    private String rootDir;

    /**
     * 每个channel对应一份{@link ChannelCache}
     */
    private final Map<String, ChannelCache> caches = new HashMap<>();

    /**
     * 关闭状态标志
     */
    private AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * 构造函数
     *
     * @param context   全局{@link Context}
     * @param channel  accessKey
     * @param cacheDir 缓存目录，为空时使用默认目录
     */
    public CacheManager(Context context, String channel, File cacheDir) {
        if (TextUtils.isEmpty(channel)) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        this.channel = channel;

        if (cacheDir == null) {
            // With no directory given, the root becomes filesDir, then a fixed folder, then the
            // key; otherwise it is the given directory plus the key.
            cacheDir = new File(context.getFilesDir(), StringResolver.resolve("") + File.separator + channel);
            this.rootDir = cacheDir.getAbsolutePath();
        } else {
            this.rootDir = new File(cacheDir, channel).getAbsolutePath();
        }
    }

    /**
     * 关闭所有缓存
     */
    private void closeAll() throws Exception {
        // An exception from one cache's close propagates at once, leaving later caches unclosed
        // and the map uncleared.
        synchronized (caches) {
            for (ChannelCache cache : caches.values()) {
                cache.close();
            }
            caches.clear();
        }
    }

    private ChannelCache getOrCreate(String filePath) {
        // For a path made of a prefix, the separator and a rest, the prefix becomes the key; a
        // path without the separator throws.
        int index = filePath.indexOf(StringResolver.resolve(""));
        if (index == -1) {
            throw new RuntimeException(StringResolver.resolve("") + filePath);
        }
        String channel = filePath.substring(0, index);
        // The map is guarded by locking on the map itself, here and in closeAll, so two threads
        // asking for one key share a single ChannelCache.
        synchronized (caches) {
            ChannelCache cache = caches.get(channel);
            if (cache == null) {
                cache = new ChannelCache(this.channel, this.rootDir, channel);
                caches.put(channel, cache);
            }
            return cache;
        }
    }

    /**
     * The constructor's key, passed unchanged to each ChannelCache, unlike the per-path key
     * computed in getOrCreate.
     */
    private String channel;

    public InputStream getInputStream (String filePath) throws Exception {

        if (closed.get()) {
            throw new RuntimeException(StringResolver.resolve(""));
        }

        if (TextUtils.isEmpty(filePath)) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        return getOrCreate(filePath.trim()).getInputStream(filePath);
    }

    public void close() throws Exception {
        // getAndSet lets only the first call log and close the caches; later calls return at once.
        if (closed.getAndSet(true)) {
            return;
        }
        String msg = StringResolver.resolve("");
        String tag = StringResolver.resolve("");
        GeckoLogger.debug(tag, msg);
        closeAll();
    }

    public boolean contains(String filePath) throws Exception {
        if (closed.get()) {
            throw new RuntimeException(StringResolver.resolve(""));
        }

        if (TextUtils.isEmpty(filePath)) {
            throw new RuntimeException(StringResolver.resolve(""));
        }
        return getOrCreate(filePath.trim()).contains(filePath);
    }
}
