package com.bytedance.sdk.openadsdk.core.video.d;

/** A video player's state, as the ad screens read it ({@link com.bytedance.sdk.openadsdk.core.video.player.MediaPlayerWrapper}). */
public interface d {
    /** Playing. */
    boolean g();

    /** Preparing its video. */
    boolean h();

    /** Paused. */
    boolean i();

    /** At the video's end. */
    boolean j();

    /** Its video is prepared. */
    boolean l();
}
