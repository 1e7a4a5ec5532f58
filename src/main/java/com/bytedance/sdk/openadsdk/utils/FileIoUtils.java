package com.bytedance.sdk.openadsdk.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Reads and deletes cache files. */
public class FileIoUtils {

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** Deletes a file, or a directory with all it holds. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
