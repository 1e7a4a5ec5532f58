/*
 * Resolves one channel's newest local version directory on first use and reads files from it
 * through an accessor chosen by what that directory contains. resolveDir looks up the latest
 * version under rootDir/channel while holding a channel-level DirLock, caches the result, and
 * takes a reference-counted LockManager lock on the version. openAccessor builds the accessor on
 * top of that directory. close gives the reference back once and then schedules cleanup of the
 * channel folder, and finalize calls close if it was never called.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.cache;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.cache.accessor.Accessor;
import com.bytedance.sdk.openadsdk.preload.geckox.cache.accessor.DirectoryAccessor;
import com.bytedance.sdk.openadsdk.preload.geckox.cache.accessor.FallbackAccessor;
import com.bytedance.sdk.openadsdk.preload.geckox.lock.DirLock;
import com.bytedance.sdk.openadsdk.preload.geckox.lock.LockManager;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.stats.CacheCleaner;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ErrorReporter;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理某个channel对应的cache
 */
public class ChannelCache {

    /**
     * 文件访问器
     */
    private volatile Accessor accessor;

    /**
     * version缓存
     */
    private volatile Long version;

    /**
     * channel对应的cache目录
     */
    private volatile File cacheDir;

    /**
     * cache根目录
     */
    private String rootDir;

    /**
     * 关闭状态标志
     */
    private AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * channel
     */
    private String channel;

    public ChannelCache(String accessKey, String rootDir, String channel) {
        this.rootDir = rootDir;
        this.channel = channel;
    }

    private String stripPrefix(String channel, String filePath) {
        // Drops the channel and the one character after it; for channel abc, the kept text starts
        // at index 4.
        return filePath.substring(channel.length() + 1);
    }

    /**
     * 释放cache相关资源
     */
    private void release() throws Exception {
        // The same channel-level lock that resolveDir takes, so releasing cannot interleave with a
        // version lookup.
        DirLock lock = DirLock.lock(rootDir + File.separator + channel + File.separator +
            StringResolver.resolve(""));
        String msg = StringResolver.resolve("");
        GeckoLogger.debug(StringResolver.resolve(""), msg);

        try {
            // channel对应的cache目录还未确定，不用处理
            if (cacheDir == null) {
                // Returning inside try still runs the finally unlock, but skips cleanup because no
                // version reference was taken.
                return;
            }
            // Builds the same path that resolveDir passed to LockManager.lock, giving back this
            // cache's single reference.
            LockManager.unlock(cacheDir.getAbsolutePath() + File.separator + StringResolver.resolve(""));
        } finally {
            lock.unlock();
        }

        // 触发清理
        CacheCleaner.cleanAsync(rootDir + File.separator + channel);

    }

    private synchronized Accessor openAccessor(String channel) throws Exception {

        // The method is synchronized and reuses the first result, so concurrent first calls build
        // one accessor.
        if (accessor != null) {
            return accessor;
        }

        File cacheDir = resolveDir(channel);
        if (cacheDir == null) {
            // No local version was resolved, so the lookup is reported as a missing file.
            throw new FileNotFoundException(StringResolver.resolve("") + channel);
        }
        File verFile = new File(cacheDir, StringResolver.resolve(""));
        File metaDir = new File(cacheDir, StringResolver.resolve(""));
        // metaDir wins; verFile is checked only when metaDir is absent or not a directory, and
        // having neither throws.
        if (metaDir.exists() && metaDir.isDirectory()) {
            accessor = new DirectoryAccessor(cacheDir);
        } else if (verFile.exists() && verFile.isFile()) {
            accessor = new FallbackAccessor(cacheDir);
        } else {
            throw new RuntimeException(StringResolver.resolve("")
                    + cacheDir.getAbsolutePath());
        }

        return accessor;
    }

    private synchronized File resolveDir(String channel) throws Exception {
        if (cacheDir != null) {
            return cacheDir;
        }

        // The value -1 records an earlier lookup that found no version, so later calls return null
        // without taking the lock again.
        if (version != null && version == -1) {
            return null;
        }
        DirLock lock = DirLock.lock(rootDir + File.separator + channel + File.separator +
            StringResolver.resolve(""));
        try {
            if (version == null) {
                version = VersionUtils.getLatestVersion(new File(rootDir, channel));
            }
            // 本地不存在版本，直接返回
            if (version == null) {
                version = -1L;
                return null;
            }


            // For version 7 the path is rootDir/channel/7 plus a marker name, and cacheDir becomes
            // rootDir/channel/7; once set, it is reused by every later call.
            File versionFile = new File(rootDir,
                    File.separator + channel + File.separator + version + File.separator + StringResolver.resolve(""));
            cacheDir = versionFile.getParentFile();

            // While this reference is held, LockManager.removeDirectory on the same path in this
            // process does not delete the version.
            LockManager.lock(versionFile.getAbsolutePath());
            return cacheDir;
        } finally {
            lock.unlock();
        }
    }

    public final InputStream getInputStream(String filePath) throws Exception {
        return openAccessor(channel).getInputStream(stripPrefix(channel, filePath));
    }

    public void close() throws Exception {
        // Only the first close releases; later calls, including the one from finalize, do nothing.
        if (closed.getAndSet(true)) {
            return;
        }
        release();
    }

    public final boolean contains(String filePath) throws Exception {
        return  openAccessor(channel).contains(stripPrefix(channel, filePath));
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        try {
            close();
        } catch (Exception e) {
            // Failures during finalization are reported instead of thrown.
            ErrorReporter.report(e);
        }
    }
}
