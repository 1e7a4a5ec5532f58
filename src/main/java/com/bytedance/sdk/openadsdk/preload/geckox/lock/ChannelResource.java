package com.bytedance.sdk.openadsdk.preload.geckox.lock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A channel held by one update or clean-up at a time in this process, keyed by its lock path.
 */
public class ChannelResource {
    private static final Map<String, ReentrantLock> locks = new HashMap<>();
    private final ReentrantLock lock;

    private ChannelResource(ReentrantLock lock) {
        this.lock = lock;
    }

    private static synchronized ReentrantLock lockOf(String path) {
        ReentrantLock lock = locks.get(path);
        if (lock == null) {
            lock = new ReentrantLock();
            locks.put(path, lock);
        }
        return lock;
    }

    /** Holds the channel, or answers null when another holder has it. */
    public static ChannelResource acquire(String path) {
        return tryAcquire(path);
    }

    public static ChannelResource tryAcquire(String path) {
        ReentrantLock lock = lockOf(path);
        if (lock.isHeldByCurrentThread() || !lock.tryLock()) {
            return null;
        }
        return new ChannelResource(lock);
    }

    public void release() {
        lock.unlock();
    }
}
