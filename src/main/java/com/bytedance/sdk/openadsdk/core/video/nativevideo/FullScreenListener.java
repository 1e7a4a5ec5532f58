package com.bytedance.sdk.openadsdk.core.video.nativevideo;

/** Told when the video enters or leaves full screen. */
public interface FullScreenListener {
    void a(boolean fullScreen);
}
