package com.facebook.ads;

/** Stand-in for the com.facebook.ads ad SDK (not its real code): told what a media view's player does. */
public interface MediaViewListener {
    void onVolumeChange(MediaView mediaView, float volume);

    void onPlay(MediaView mediaView);

    void onPause(MediaView mediaView);

    void onComplete(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);
}
