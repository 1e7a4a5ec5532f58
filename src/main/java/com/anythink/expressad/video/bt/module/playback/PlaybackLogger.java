/*
 * Implements VideoPlayerListener purely for diagnostics. Each player callback writes one debug
 * line under a single tag, with its arguments appended where it has any, and none keeps state or
 * forwards the event.
 */
package com.anythink.expressad.video.bt.module.playback;

import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.StringResolver;

public final class PlaybackLogger implements VideoPlayerListener {
    private static final String TAG = StringResolver.resolve("");

    @Override
    public final void onPlayStarted() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }

    @Override
    public final void onPlayError(String str) {
        // String.valueOf stops a null error message from failing the log call; it prints as
        // "null".
        Logger2.debug(TAG, StringResolver.resolve("") + String.valueOf(str));
    }

    @Override
    public final void onPlayProgress(boolean playing, String message, float progress) {
        // The playing flag, the message and the progress value are joined in that order between
        // resolved labels, so a null message also prints as "null".
        Logger2.debug(TAG, StringResolver.resolve("") + playing + StringResolver.resolve("") + message + StringResolver.resolve("") + progress);
    }

    @Override
    public final void onPlayCompleted() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }

    @Override
    public final void onLoadError(String str) {
        Logger2.debug(TAG, StringResolver.resolve("") + String.valueOf(str));
    }

    @Override
    public final void onBufferingStart() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }

    @Override
    public final void onBufferingEnd() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }

    @Override
    public final void onPaused() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }

    @Override
    public final void onResumed() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }
}
