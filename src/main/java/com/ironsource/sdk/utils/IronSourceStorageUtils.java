package com.ironsource.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The SDK's files: its storage directory under the app's files, and the file operations on it. */
public final class IronSourceStorageUtils {

    private static String storageDir;

    private IronSourceStorageUtils() {
    }

    // Creates the storage directory; the config's flag empties it first.
    public static void initializeCacheDirectory(Context context, com.ironsource.sdk.h.e config) {
        storageDir = null;
        String dir = getNetworkStorageDir(context);
        if (config.a()) {
            deleteFolder(dir);
        }
        makeDir(dir);
    }

    public static String getNetworkStorageDir(Context context) {
        if (storageDir == null) {
            storageDir = new File(context.getFilesDir(), "ironsource").getPath();
        }
        return storageDir;
    }

    public static String buildAbsolutePathToDirInCache(String cacheDir, String dir) {
        return new File(cacheDir, dir).getPath();
    }

    // Returns the number of bytes written.
    public static int saveFile(byte[] data, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
        return data.length;
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static boolean deleteFolder(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child.getPath());
            }
        }
        return dir.delete();
    }

    // Returns the directory's path, or null when it cannot be made.
    public static String makeDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir.getPath() : null;
    }

    public static boolean renameFile(String from, String to) {
        File target = new File(to);
        target.delete();
        return new File(from).renameTo(target);
    }
}
