package com.anythink.expressad.video.module.event;

/** Told of each playback event of the video module: its code and its argument. */
public interface VideoEventListener {
    void logEvent(int code, Object arg);
}
