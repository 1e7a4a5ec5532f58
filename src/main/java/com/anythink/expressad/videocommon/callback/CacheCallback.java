package com.anythink.expressad.videocommon.callback;

/** Told when a unit's campaign videos are cached, or why they are not. */
public interface CacheCallback {
    void onSuccess(String id);

    void onError(String id, String reason);
}
