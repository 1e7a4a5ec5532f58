package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import java.io.File;

/**
 * Deletes files and directory trees.
 */
public class FileUtils {
    /** Deletes the file or the whole tree; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        deleteDirectory(file);
        return file.delete() || !file.exists();
    }

    /** Deletes what a directory holds. */
    public static void deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
        }
    }
}
