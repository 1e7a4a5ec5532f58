/*
 * Reads the files of one cache directory, which is fixed when the accessor is built.
 * getInputStream and contains pass a relative file path, together with that directory, to the
 * subclass's openStream and exists, which decide how the path is resolved.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.cache.accessor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the files of one version directory of a channel.
 */
public abstract class Accessor {
    /**
     * Set once in the constructor; subclasses get it as an argument rather than reading the field.
     */
    private final File cacheDir;

    public Accessor(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public abstract boolean exists(File cacheDir, String filePath) throws IOException;

    public abstract InputStream openStream(File cacheDir, String filePath) throws IOException;

    public InputStream getInputStream(String filePath) throws IOException {
        return openStream(cacheDir, filePath);
    }

    public boolean contains(String filePath) throws IOException {
        return exists(cacheDir, filePath);
    }
}
