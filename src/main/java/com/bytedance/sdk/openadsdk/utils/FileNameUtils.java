package com.bytedance.sdk.openadsdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** Safe file names made from URLs. */
public class FileNameUtils {
    public static String toFileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    /** The key of a url in a web offline package's config (as its file name). */
    public static String encode(String url) {
        return toFileName(url);
    }

    /** The cache file name of a resource url. */
    public static String getFileName(String url) {
        return toFileName(url);
    }

    /** The MD5 of a file's content in hex; null when it cannot be read. */
    public static String getChecksum(File file) {
        return getFileDigest(file);
    }

    /** The MD5 (hex) of a file's content, or null when it cannot be read. */
    public static String getFileDigest(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
