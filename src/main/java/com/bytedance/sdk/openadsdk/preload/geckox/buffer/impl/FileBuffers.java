package com.bytedance.sdk.openadsdk.preload.geckox.buffer.impl;

import android.content.Context;

import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;

import java.io.File;
import java.io.IOException;

/**
 * Opens a file buffer for a package file, emptied when it is longer than expected.
 */
public class FileBuffers {
    public static Buffer create(Context context, File file, long length) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (file.length() > length) {
            file.delete();
        }
        return new Buffer(file);
    }
}
