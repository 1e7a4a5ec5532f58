package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/**
 * A lock on a file that other processes see (java.nio file lock).
 */
public class FileLock {
    private final RandomAccessFile file;
    private final java.nio.channels.FileLock lock;

    private FileLock(RandomAccessFile file, java.nio.channels.FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    private static RandomAccessFile open(String path) throws IOException {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new RandomAccessFile(path, "rw");
    }

    /** Waits for the lock; the pid is written into the lock file. */
    public static FileLock lock(String path, int pid) throws IOException {
        RandomAccessFile file = open(path);
        FileChannel channel = file.getChannel();
        java.nio.channels.FileLock lock = channel.lock();
        file.setLength(0);
        file.writeInt(pid);
        return new FileLock(file, lock);
    }

    /** Takes the lock when it is free, or answers null. */
    public static FileLock tryLock(String path) throws IOException {
        RandomAccessFile file = open(path);
        java.nio.channels.FileLock lock;
        try {
            lock = file.getChannel().tryLock();
        } catch (java.nio.channels.OverlappingFileLockException e) {
            lock = null;
        }
        if (lock == null) {
            file.close();
            return null;
        }
        return new FileLock(file, lock);
    }

    public void unlock() throws IOException {
        lock.release();
        file.close();
    }

    public void close() throws IOException {
        file.close();
    }
}
