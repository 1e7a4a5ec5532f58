/*
 * Declares what a native video view reports to its controller: surface lifecycle for both the
 * SurfaceTexture path and the SurfaceHolder path, seek and buffering changes, and the user's taps
 * on its controls. Every callback except onPositionChanged passes the view it came from, so one
 * controller can tell several views apart; each surface callback that creates or makes a surface
 * available has a matching destroyed callback for the same surface type.
 */
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;

/** What the video's view tells its controller: its surface, and the user's actions on it. */
public interface VideoPlaybackCallback {
    void onSeekComplete(NativeVideoView view, int playerState);

    void onProgressChanged(NativeVideoView view, int progress, boolean fromUser);

    void onSurfaceTextureAvailable(NativeVideoView view, SurfaceTexture surface);

    void onSurfaceHolderCreated(NativeVideoView view, SurfaceHolder holder);

    void onSurfaceHolderChanged(NativeVideoView view, SurfaceHolder holder, int format, int width, int height);

    void onPlayClick(NativeVideoView view, View container);

    void onVisibilityChanged(NativeVideoView view, View container, boolean visible, boolean hasFocus);

    void setBufferChanged(NativeVideoView view, int playerState);

    void onSurfaceTextureDestroyed(NativeVideoView view, SurfaceTexture surface);

    void onSurfaceHolderDestroyed(NativeVideoView view, SurfaceHolder holder);

    void onFullScreenClick(NativeVideoView view, View container);

    void onRefreshClick(NativeVideoView view, View container);

    void onBackClick(NativeVideoView view, View container);

    void onPlayerTap(NativeVideoView view, View container);

    void onVideoTouch(NativeVideoView view, View container);

    void onPositionChanged(long position);
}
