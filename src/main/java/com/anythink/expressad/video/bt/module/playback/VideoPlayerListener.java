/*
 * Lists the player callbacks for start, progress, completion, errors, buffering and pause or
 * resume.
 */
package com.anythink.expressad.video.bt.module.playback;

/** Told of the video player's states. */
public interface VideoPlayerListener {
    void onPlayStarted();

    void onPlayError(String message);

    /**
     * Progress comes with the playing state and a message.
     */
    void onPlayProgress(boolean playing, String message, float progress);

    void onPlayCompleted();

    void onLoadError(String message);

    void onBufferingStart();

    void onBufferingEnd();

    void onPaused();

    void onResumed();
}
