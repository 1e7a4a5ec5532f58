/*
 * Accessor that serves files from a fixed subfolder of a version directory, building each file as
 * cacheDir, then that subfolder, then the relative path.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.cache.accessor;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DirectoryAccessor extends Accessor {

    public DirectoryAccessor(File cacheDir) {
        super(cacheDir);
    }

    @Override
    public boolean exists(File cacheDir, String filePath) throws IOException {
        File file = new File(cacheDir, StringResolver.resolve("") + File.separator + filePath);
        return file.exists();
    }

    @Override
    public InputStream openStream(File cacheDir, String filePath)
            throws IOException {
        File actualFile = new File(cacheDir, StringResolver.resolve("") + File.separator + filePath);
        // The canonical path must begin with the canonical cacheDir, so a relative path that
        // climbs out with ".." fails with IOException.
        if (!actualFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath())) {
            throw new IOException(StringResolver.resolve(""));
        }
        String msg = StringResolver.resolve("");
        GeckoLogger.debug(StringResolver.resolve(""), msg, actualFile.getAbsolutePath());
        // Opens the canonical file; a missing file surfaces as FileNotFoundException from
        // FileInputStream.
        return new FileInputStream(actualFile.getCanonicalFile());
    }
}
