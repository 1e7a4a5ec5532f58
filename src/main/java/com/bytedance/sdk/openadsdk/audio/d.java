package com.bytedance.sdk.openadsdk.audio;

/** Told by the ad page that the playable ad is ready (its loading view can go). */
public interface d {
    void a();
}
