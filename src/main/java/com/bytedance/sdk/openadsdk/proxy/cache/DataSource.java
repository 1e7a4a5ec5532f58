/*
 * Keeps a directory of files named by key and counts each key's users. acquire and release bracket
 * a file's use, and through isInUse both clear and subclass trimming skip files that have a count.
 * When the last user releases, the file is marked newest and onReleased runs.
 */
package com.bytedance.sdk.openadsdk.proxy.cache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** A directory of cache files named by their keys; a file in use is not removed. */
public abstract class DataSource {

    public final File cacheDir;
    private final Map<String, Integer> inUse = new HashMap<>();

    protected DataSource(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public File getFile(String key) {
        return new File(cacheDir, key);
    }

    public synchronized void acquire(String key) {
        Integer count = inUse.get(key);
        inUse.put(key, count == null ? 1 : count + 1);
    }

    public void release(String key) {
        synchronized (this) {
            Integer count = inUse.get(key);
            // Releasing a key that was never acquired, or is already fully released, does nothing.
            if (count == null) {
                return;
            }
            if (count > 1) {
                inUse.put(key, count - 1);
                return;
            }
            inUse.remove(key);
        }
        // This runs after the lock is dropped. The fresh modification time puts this file last in
        // CacheConfig's oldest-first trimming.
        getFile(key).setLastModified(System.currentTimeMillis());
        onReleased();
    }

    protected synchronized boolean isInUse(String key) {
        return inUse.containsKey(key);
    }

    protected void onReleased() {
    }

    /** Deletes the cache files that are not in use. */
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !isInUse(file.getName())) {
                    file.delete();
                }
            }
        }
    }
}
