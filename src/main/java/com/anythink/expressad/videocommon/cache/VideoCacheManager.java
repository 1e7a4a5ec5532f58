package com.anythink.expressad.videocommon.cache;

/** Whether the video cache is in use by a playing ad; the controllers switch it off when playback ends. */
public final class VideoCacheManager {

    private static final VideoCacheManager instance = new VideoCacheManager();

    private volatile boolean active = true;

    public static VideoCacheManager getInstance() {
        return instance;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
