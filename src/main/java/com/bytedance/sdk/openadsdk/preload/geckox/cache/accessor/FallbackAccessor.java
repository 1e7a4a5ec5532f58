/*
 * Accessor subclass that ChannelCache picks when a version directory has the version file but no
 * metadata directory. Each method canonicalizes the given relative path alone, without joining it
 * to the directory argument, and openStream logs that path.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.cache.accessor;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FallbackAccessor extends Accessor {

    public FallbackAccessor(File cacheDir) {
        super(cacheDir);
    }

    @Override
    public boolean exists(File dir, String filePath) throws IOException {
        String actualFilePath = new File(filePath).getCanonicalPath();
        return false;
    }

    @Override
    public InputStream openStream(File dir, String filePath)
            throws IOException {
        String actualFilePath = new File(filePath).getCanonicalPath();
        String msg = StringResolver.resolve("");
        GeckoLogger.debug(StringResolver.resolve(""), msg, actualFilePath);
        return null;
    }
}
