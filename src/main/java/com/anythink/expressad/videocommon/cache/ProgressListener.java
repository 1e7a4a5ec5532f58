package com.anythink.expressad.videocommon.cache;

/** Told of a video download's progress and status. */
public interface ProgressListener {
    void onProgress(long progress, int status);
}
