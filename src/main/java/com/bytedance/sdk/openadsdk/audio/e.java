package com.bytedance.sdk.openadsdk.audio;

/** Told by the ad page that the user has played enough of a playable ad to earn the reward. */
public interface e {
    void a();
}
