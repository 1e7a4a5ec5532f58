package com.bytedance.sdk.openadsdk.core.video.nativevideo;

/** The view of a native video, as its callbacks name it ({@link NativeVideoLayout}). */
public interface NativeVideoView {
    /** The controls that the view shows. */
    enum VideoFeature {
        DEFAULT_CONTROLS,
        EXTRA_CONTROLS
    }
}
