/*
 * Extracts a zip stream under a directory, writing each entry to its canonical path and refusing
 * any entry whose path does not start with the channel folder.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips a package into a directory; its entries lie under a folder named after the channel.
 */
public class ZipUtils {
    public static void unzip(InputStream in, String dir, String channel) throws IOException {
        File root = new File(dir).getCanonicalFile();
        ZipInputStream zip = new ZipInputStream(in);
        ZipEntry entry;
        byte[] buffer = new byte[8192];
        while ((entry = zip.getNextEntry()) != null) {
            File out = new File(root, entry.getName()).getCanonicalFile();
            // Canonical paths resolve ".." segments, so an entry such as "../x" fails this prefix
            // test; files extracted before a refused entry stay on disk.
            if (!out.getPath().startsWith(new File(root, channel).getPath())) {
                throw new IOException("entry outside the channel folder: " + entry.getName());
            }
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                int read;
                // read returns -1 at the end of the current entry, not of the archive, so each
                // file gets only its own bytes; the caller's stream is left open.
                while ((read = zip.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }
        }
    }
}
