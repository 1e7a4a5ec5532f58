package com.bytedance.sdk.openadsdk.core.video.controller;

/** A screen that is told when its ad's measurement session has finished. */
public interface VideoAudioListener {
    void onSessionFinished();
}
