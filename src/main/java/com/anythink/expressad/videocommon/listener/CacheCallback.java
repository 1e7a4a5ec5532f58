package com.anythink.expressad.videocommon.listener;

/** Told when a video file is cached (its URL), or why it could not be. */
public interface CacheCallback {
    void onResult(String url);

    void onResult(String reason, String url);
}
