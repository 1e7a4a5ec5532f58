package com.bytedance.sdk.openadsdk.core.video.c;

/** A video controller that an ad screen returns to. */
public interface a {
    /** The screen is back: the controller reports the video's continuation before the screen plays it on. */
    void y();
}
