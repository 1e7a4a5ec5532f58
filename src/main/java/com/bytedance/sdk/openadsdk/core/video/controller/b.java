package com.bytedance.sdk.openadsdk.core.video.controller;

/** A screen that shows an ad's video through a video controller ({@link AbstractVideoController}). */
public interface b {
}
