/*
 * Gives each lock path one shared ReentrantLock in this process and blocks until the caller holds
 * it. lock and acquire do the same, as do unlock and release, and each lock must be matched by one
 * unlock from the same thread.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.lock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A directory held while its versions are read or changed in this process, keyed by its lock path.
 */
public class DirLock {
    /**
     * Entries are added and never removed, so there is one lock per distinct path for the life of
     * the process.
     */
    private static final Map<String, ReentrantLock> locks = new HashMap<>();
    private final ReentrantLock lock;

    private DirLock(ReentrantLock lock) {
        this.lock = lock;
    }

    public static DirLock lock(String path) {
        ReentrantLock lock;
        // Lookup and insert run under the map's monitor, so two threads asking for a new path get
        // the same lock.
        synchronized (locks) {
            lock = locks.get(path);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(path, lock);
            }
        }
        // Blocks outside the monitor, so waiting on one path does not hold up lookups for others.
        // The lock is reentrant, so the holding thread can take it again.
        lock.lock();
        return new DirLock(lock);
    }

    public static DirLock acquire(String path) {
        return lock(path);
    }

    /**
     * ReentrantLock throws IllegalMonitorStateException if the calling thread does not hold it.
     */
    public void unlock() {
        lock.unlock();
    }

    public void release() {
        unlock();
    }
}
