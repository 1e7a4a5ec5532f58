/*
 * Declares what a native video controller offers: starting playback from a url at a start position
 * with a mute flag, pausing, resuming, stopping and tearing down, setters for listeners and flags,
 * and getters for position, duration, buffering, the player and its view. Playback events reach
 * the caller through the PlayCallback set with setPlayCallback.
 */
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import com.bytedance.sdk.openadsdk.core.video.player.MediaPlayerWrapper;
import com.bytedance.sdk.openadsdk.core.widget.dialog.WidgetAction;

import java.util.List;
import java.util.Map;

/** A native video's controller: it plays the ad's video in its view. */
public interface NativeVideoController {
    /** Told of the playback: a buffering timeout, the progress, the end, an error and the first frame. */
    interface PlayCallback {
        void a();

        void a(long position, long duration);

        /**
         * The a(long, long) and a(long, int) overloads differ only in their second parameter's
         * type, so an int percent picks this one while a long argument calls the other.
         */
        void a(long playTime, int percent);

        void b(long playTime, int percent);

        void b();
    }

    /** Told of the playback's progress. */
    interface VideoProgressListener {
    }

    /**
     * Two string urls come before the size, so swapping url and videoUrl still compiles; keep the
     * argument order.
     */
    boolean play(String url, String videoUrl, int width, int height, List<String> list, String extra, long position,
            boolean mute);

    void pause();

    void resume();

    void stop();

    void release();

    void destroy();

    void reset();

    void closeVideo(boolean b);

    void setPlayCallback(PlayCallback callback);

    void setProgressListener(VideoProgressListener listener);

    void setFullScreenListener(FullScreenListener listener);

    void setExtraInfo(Map<String, Object> info);

    void setTimeOffset(long offset);

    void setAutoPlayEnabled(boolean enabled);

    void setDuration(long duration);

    void setMuted(boolean muted);

    void setPlayStarted(boolean played);

    void setReady(boolean ready);

    void setRestoreEnabled(boolean enabled);

    void onWidgetAction(WidgetAction action, String url);

    long getPlayPosition();

    long getMediaDuration();

    long getCurrentTime();

    long getBufferedTime();

    int getProgressPercent();

    long getDuration();

    boolean isUserPaused();

    MediaPlayerWrapper getPlayerWrapper();

    NativeVideoLayout getVideoView();

    boolean isPlayStarted();

    boolean isBuffering();
}
