/*
 * Keeps a cache directory under maxSize bytes. After each release from DataSource, onReleased
 * totals the plain files. If the total is over the limit, it deletes the least recently modified
 * files that are not in use until the total fits, then tells the listener the new total and the
 * names it kept.
 */
package com.bytedance.sdk.openadsdk.proxy.cache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The main cache: a DataSource held under a size limit, oldest files removed first. */
public class CacheConfig extends DataSource {

    /**
     * There is no limit until setMaxSize is called, so onReleased returns before it sorts
     * anything.
     */
    private volatile long maxSize = Long.MAX_VALUE;
    private volatile Listener listener;

    public CacheConfig(File cacheDir) throws IOException {
        super(cacheDir);
        // The directory must already exist or be creatable, or construction fails.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("no cache directory " + cacheDir);
        }
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onReleased() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        long total = 0;
        for (File file : list) {
            total += file.isFile() ? file.length() : 0;
        }
        if (total <= maxSize) {
            return;
        }
        list.sort(new Comparator<File>() {
            @Override
            public int compare(File left, File right) {
                return Long.compare(left.lastModified(), right.lastModified());
            }
        });
        Set<String> kept = new HashSet<>();
        for (File file : list) {
            if (!file.isFile()) {
                continue;
            }
            long length = file.length();
            // Example: limit 100, files A 60 (oldest), B 50 and C 30, total 140. A is deleted, the
            // total drops to 80, and B and C are kept. A file that is in use or fails to delete
            // stays and still counts toward the total.
            if (total > maxSize && !isInUse(file.getName()) && file.delete()) {
                total -= length;
            } else {
                kept.add(file.getName());
            }
        }
        // The listener is read once, so a concurrent setListener cannot null it between the check
        // and the calls. It is told only when trimming ran.
        Listener l = listener;
        if (l != null) {
            l.onLog("cache trimmed to " + total + " bytes");
            l.onKeysChanged(kept);
        }
    }

    public interface Listener {

        void onLog(String text);

        void onKeysChanged(Set<String> keys);
    }
}
