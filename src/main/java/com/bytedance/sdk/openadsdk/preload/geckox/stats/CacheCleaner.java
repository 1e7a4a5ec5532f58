/*
 * Removes unused version directories under a channel root directory. cleanAsync runs clean on the
 * download executor. clean takes a channel resource and then a directory lock under rootDir before
 * it lists the child directories. listStaleVersions keeps the highest numeric version, deletes
 * unrecognised or surplus directories on the task executor, and returns older numeric versions,
 * which cleanVersions passes to LockManager.removeDirectory. cleanSafely takes the same two locks
 * in the same order and deletes the whole root, and once acquired the locks are released in
 * reverse order.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.stats;

import com.app.resources.StringDecoder;
import com.bytedance.sdk.openadsdk.preload.geckox.lock.ChannelResource;
import com.bytedance.sdk.openadsdk.preload.geckox.lock.DirLock;
import com.bytedance.sdk.openadsdk.preload.geckox.lock.LockManager;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.DownloadExecutor;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ErrorReporter;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.TaskExecutor;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 不被使用的缓存进行清理
 */
public class CacheCleaner {

    /**
     * Gives each child directory one of three outcomes: deleted asynchronously here, returned as
     * stale, or kept. Numeric names are compared as longs, so 10 beats 9; for names 3, 5, 4 the
     * loop keeps 5 and returns [3, 4]. Suffixed directories are judged only after the maximum is
     * known, which is why they are collected first.
     */
    private static List<File> listStaleVersions(final File[] versionDirs) {
        final List<File> finishVersions = new ArrayList<File>();
        final List<File> staleVersions = new ArrayList<File>();
        // Starts below every non-negative version, so a negative numeric name goes straight to the
        // stale list.
        long maxVersion = -1;
        File maxVersionDir = null;

        for (File versionDir : versionDirs) {
            final String name = versionDir.getName();

            // 带完成后缀的目录稍后处理
            if (name.endsWith(StringDecoder.decode(""))) {
                finishVersions.add(versionDir);
                continue;
            }

            // 带另一种后缀的目录直接删除
            if (name.endsWith(StringDecoder.decode(""))) {
                deleteAsync(versionDir);
                continue;
            }

            // 非数字命名的目录删除，数字命名的目录仅保留最大版本，其余记为过期
            try {
                final long v = Long.parseLong(name);
                if (v <= maxVersion) {
                    staleVersions.add(versionDir);
                    continue;
                }
                if (maxVersionDir == null) {
                    maxVersion = v;
                    maxVersionDir = versionDir;
                } else {
                    // A newer number displaces the current maximum, which becomes stale instead of
                    // being dropped.
                    staleVersions.add(maxVersionDir);
                    maxVersionDir = versionDir;
                    maxVersion = v;
                }
                continue;
            } catch (final Exception e) {
                deleteAsync(versionDir);
            }
        }

        // A finished directory survives only when the number before the marker found by indexOf is
        // greater than the kept maximum: with maximum 5, prefix 6 stays and prefix 5 is deleted. A
        // missing marker or an unparsable prefix leaves v at -1, which never exceeds maxVersion,
        // so those are deleted too.
        for (File f : finishVersions) {
            final String name = f.getName();
            final int pos = name.indexOf(StringDecoder.decode(""));
            if (pos != -1) {
                long v = -1;
                try {
                    v = Long.parseLong(name.substring(0, pos));
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                }
                // 比保留的最大版本新的目录不删除
                if (v > maxVersion) {
                    continue;
                }
            }
            deleteAsync(f);
        }
        // Stale directories are not deleted here; the caller removes them.
        return staleVersions;
    }

    /**
     * Runs on TaskExecutor's executor, so callers return before the files are gone and the result
     * of FileUtils.delete is not passed back.
     */
    private static void deleteAsync(final File file) {
        TaskExecutor.getExecutor().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.delete(file);
                    }
                }
        );
    }

    /**
     * Any Throwable from clean, errors included, is wrapped in a RuntimeException whose message
     * carries rootDir and sent to ErrorReporter instead of escaping the executor thread.
     */
    public static void cleanAsync(final String rootDir) {
        DownloadExecutor.getExecutor().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            clean(rootDir);
                        } catch (Throwable e) {
                            ErrorReporter.report(new RuntimeException(StringDecoder.decode("") + rootDir, e));
                        }
                    }
                }
        );
    }

    /**
     * Returns true both after deleting the root and when tryAcquire yields null and nothing is
     * done. Failures inside deleteDirectory are swallowed, so false comes only from a Throwable
     * while acquiring or releasing the locks.
     */
    public static boolean cleanSafely(String rootDir) {
        try {
            final String path = rootDir + File.separator + StringDecoder.decode("");
            final ChannelResource channelResource = ChannelResource.tryAcquire(path);
            if (channelResource == null) {
                return true;
            }
            try {
                final String allLocksPath = rootDir + File.separator + StringDecoder.decode("");
                final DirLock dirLock = DirLock.acquire(allLocksPath);
                try {
                    FileUtils.deleteDirectory(new File(rootDir));
                } catch (Throwable ignore) {
                } finally {
                    dirLock.release();
                }
            } finally {
                channelResource.release();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void clean(final String rootDir) throws Exception {
        cleanVersions(rootDir);
    }

    private static void cleanVersions(final String rootDir) throws Exception {
        final String channelLockPath = rootDir + File.separator + StringDecoder.decode("");
        final ChannelResource channelResource = ChannelResource.tryAcquire(channelLockPath);
        // A null from tryAcquire ends this run without waiting and without cleaning.
        if (channelResource == null) {
            return;
        }
        try {
            final String allLocksPath = rootDir + File.separator + StringDecoder.decode("");
            final DirLock dirLock = DirLock.acquire(allLocksPath);
            try {
                final List<File> staleDirs = listVersionDirs(rootDir);
                if (staleDirs == null || staleDirs.isEmpty()) {
                    // Returning here still runs both finally blocks, so both locks are released.
                    return;
                }
                for (File staleDir : staleDirs) {
                    LockManager.removeDirectory(staleDir.getAbsolutePath() + File.separator + StringDecoder.decode(""));
                }
            } finally {
                dirLock.release();
            }
        } finally {
            channelResource.release();
        }
    }

    private static List<File> listVersionDirs(final String rootDir) {
        final FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        };
        final File rootFile = new File(rootDir);
        // listFiles returns null when rootDir is not a readable directory; the filter drops plain
        // files.
        final File[] childDirs = rootFile.listFiles(fileFilter);

        // 少于两个子目录时无需清理
        if (childDirs == null || childDirs.length == 0 || childDirs.length == 1) {
            return null;
        }

        return listStaleVersions(childDirs);
    }
}
