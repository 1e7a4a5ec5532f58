package com.bytedance.sdk.openadsdk.video.util;

import android.content.Context;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.video.datasource.registry.DataSourceRegistry;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoFileUtil {
    public static File getCacheFile(Context context, String key) {
        String uuid = key;
        String cacheName = StringResolver.resolve("");
        File cacheDir = VideoLog.isEnabled() ? context.getExternalFilesDir(null) : context.getFilesDir();
        File dir = new File(cacheDir.getAbsolutePath() + File.separator + cacheName);
        File cacheFile = new File(dir, uuid);
        try {
            ensureDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !cacheFile.exists() ? new File(dir, uuid + StringResolver.resolve("")) : cacheFile;
    }

    public static void trimCache(Context context, int num) {
        if (num < 0) return;
        String cacheName = StringResolver.resolve("");
        File cacheDir = VideoLog.isEnabled() ? context.getExternalFilesDir(null) : context.getFilesDir();
        File dir = new File(cacheDir.getAbsolutePath() + File.separator + cacheName);
        try {
            ensureDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File[] files = dir.listFiles();
            if (null != files && files.length > num) {
                List<File> fileList = Arrays.asList(files);
                // Newest files first
                Collections.sort(fileList, new Comparator() {
                    public int compareByModified(File leftSide, File rightSide) {
                        long diff = rightSide.lastModified() - leftSide.lastModified();
                        if (diff == 0L) {
                            return 0;
                        } else {
                            return diff < 0 ? -1 : 1;
                        }
                    }

                    @Override
                    public int compare(Object o, Object o2) {
                        return compareByModified((File)o, (File)o2);
                    }
                });
                for (int i = num; i < fileList.size(); ++i) {
                    String cacheKey = fileList.get(i).getName();
                    cacheKey = cacheKey.replace(StringResolver.resolve(""), "");
                    if (!DataSourceRegistry.sources.containsKey(cacheKey)) {
                        fileList.get(i).delete();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void writeChunk(RandomAccessFile file, byte[] buffer, int offset, int length, String key) throws IOException {
        try {
            long position = (long)offset;
            file.seek(position);
            file.write(buffer, 0, length);
        } catch (Throwable error) {
            error.printStackTrace();
            VideoLog.debug(StringResolver.resolve(""), StringResolver.resolve("") , offset, StringResolver.resolve("") , length, " ", StringResolver.resolve(""), key, error.getMessage());
            return;
        }

        try {
            VideoLog.debug(StringResolver.resolve(""), StringResolver.resolve("") , offset, StringResolver.resolve("") , length, StringResolver.resolve("") , offset + length, " ", StringResolver.resolve(""), key);
        } catch (Throwable error) {
            error.printStackTrace();
            VideoLog.debug(StringResolver.resolve(""), StringResolver.resolve("") , offset, StringResolver.resolve("") , length, " ", StringResolver.resolve(""), key, error.getMessage());
        }

    }


    public static boolean isValidFile(File file) {
        return !file.getName().endsWith(StringResolver.resolve(""));
    }

    private static void ensureDir(File dir) throws IOException {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new IOException(StringResolver.resolve("") + dir + StringResolver.resolve(""));
            }
        } else if (!dir.mkdirs()) {
            throw new IOException(String.format(StringResolver.resolve(""), dir.getAbsolutePath()));
        }
    }
}
