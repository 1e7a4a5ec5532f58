/*
 * Counts, within one process, how often each cache path is locked. The first lock call takes the
 * underlying FileLock, and the lock is released when the count falls back to zero. All methods
 * synchronize on the shared map. removeDirectory uses a try-lock and deletes a version directory
 * only when no other holder has the lock and this process holds no references.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.lock;

import android.os.Process;
import android.util.Pair;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileLock;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.TaskExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 管理目录锁，同一个进程内，交给框架，否则交给系统
 */
public class LockManager {

    /**
     * Maps each path to its FileLock and the number of outstanding lock calls; an entry is removed
     * when its count reaches zero.
     */
    private static final Map<String, Pair<FileLock, AtomicLong>> locks = new HashMap<>();

    /**
     * 对某个目录上锁
     */
    public static void lock(String cacheDir) throws Exception {
        synchronized (locks) {
            Pair<FileLock, AtomicLong> pair = locks.get(cacheDir);
            if (pair == null) {
                // Only the first caller for a path acquires the file lock, tagged with the process
                // id; later callers just raise the count.
                final FileLock lock = FileLock.lock(cacheDir, Process.myPid());
                pair = new Pair<>(lock, new AtomicLong(0));
                locks.put(cacheDir, pair);
            }
            pair.second.incrementAndGet();
        }
    }

    /**
     * 对某个目录解锁
     */
    public static void unlock(String cacheDir) throws Exception {
        synchronized (locks) {
            Pair<FileLock, AtomicLong> pair = locks.get(cacheDir);
            if (pair == null) {
                // Unlocking a path with no entry throws.
                throw new RuntimeException(StringResolver.resolve(""));
            }
            long count = pair.second.decrementAndGet();
            if (count < 0) {
                throw new RuntimeException(StringResolver.resolve(""));
            }
            if (count == 0) {
                pair.first.unlock();
                locks.remove(cacheDir);
            }
        }
    }

    /**
     * 在未被引用时删除该路径所在的目录
     */
    public static void removeDirectory(final String cacheDir) throws Exception {
        synchronized (locks) {
            final FileLock lock = FileLock.tryLock(cacheDir);
            // 未获取到锁，不做处理
            if (lock == null) {
                return;
            }
            Pair<FileLock, AtomicLong> pair = locks.get(cacheDir);
            if (pair == null || pair.second.get() == 0) {
                // 如果没有被引用，重命名后解锁并异步删除
                final File target = new File(cacheDir).getParentFile();
                final File tempTarget = new File(target.getAbsolutePath() + StringResolver.resolve(""));
                // Renaming first means the original path is gone before the lock is released, and
                // the renamed copy is deleted in the background.
                boolean success = target.renameTo(tempTarget);
                if (success) {
                    lock.unlock();
                    lock.close();
                    TaskExecutor.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.delete(tempTarget);
                        }
                    });
                }
            } else {
                // 如果是通过同一份框架wrapper锁了该目录，则解除重上
                lock.unlock();
                // The probe lock is released and the path is locked again with the process id,
                // leaving the map entry and its count unchanged.
                FileLock.lock(cacheDir, Process.myPid());
            }
        }
    }
}
