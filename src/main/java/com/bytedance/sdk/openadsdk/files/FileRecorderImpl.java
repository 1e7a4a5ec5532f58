package com.bytedance.sdk.openadsdk.files;

import java.io.File;

/** Records a cached file's use as its modification time, so that the oldest can be trimmed first. */
public class FileRecorderImpl implements FileRecorder {
    @Override
    public void record(File file) {
        if (file != null && file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
    }
}
