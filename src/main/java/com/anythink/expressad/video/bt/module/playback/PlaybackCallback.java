package com.anythink.expressad.video.bt.module.playback;

/** Told when a rewarded video cannot be shown. */
public interface PlaybackCallback {
    void onShowFailed(String message);
}
