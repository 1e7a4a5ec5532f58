/*
 * Unpacks a zip archive into a folder under targetDir named after the archive without its last
 * extension. Every entry's canonical path must lie inside that folder, and an archive with no
 * entries is an error.
 */
package com.bytedance.sdk.openadsdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Puts a downloaded video package into the cache: its zip entries go to a folder named like the file. */
public class FileCopyUtils {

    public static void copyFile(String source, String targetDir) throws IOException {
        File sourceFile = new File(source);
        String name = sourceFile.getName();
        int dot = name.lastIndexOf('.');
        // The dot must come after the first character: "ad.zip" gives "ad", "a.b.zip" gives "a.b",
        // and ".zip" stays ".zip".
        File dir = new File(targetDir, dot > 0 ? name.substring(0, dot) : name);
        // The trailing separator stops a sibling such as "ad2" from passing the prefix test for
        // "ad".
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(sourceFile))) {
            ZipEntry entry;
            int count = 0;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    // Entries written before this point stay on disk.
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parent directories are made for files whose directories the archive does not
                    // list first.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        copy(in, out);
                    }
                }
                count++;
            }
            if (count == 0) {
                throw new IOException("not a video package: " + source);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }
}
