package com.bytedance.sdk.openadsdk.files;

import java.io.File;

/** Records the use of a cached file. */
public interface FileRecorder {
    void record(File file);
}
