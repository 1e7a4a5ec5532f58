package com.bytedance.sdk.openadsdk.core.video.renderview;

/** The view that the video is drawn on: a {@link android.view.TextureView} or a {@link android.view.SurfaceView}. */
public interface RenderView {
}
