/*
 * Wraps an AnythinkVideoView for the JS container and tracks its mute, volume, speed and display
 * flags. The setters store the flags, and preLoadData then applies them to the player, so they
 * must be set first. Play, pause, resume and stop pass video operations to the player and keep the
 * playing flag. The mute toggles only call the player when the state changes.
 */
package com.anythink.expressad.video.bt.module;

import android.content.Context;

import com.anythink.expressad.video.module.AnythinkVideoView;

/** The JS container's video: plays the campaign's video in the player view and keeps its sound and speed. */
public class AnythinkBTVideoView extends BTBaseView {
    /**
     * These values are stored in mute and passed straight to the player's soundOperate.
     */
    public static final int MUTED = 1;
    public static final int UNMUTED = 2;

    private final AnythinkVideoView player;
    /**
     * Starts unmuted, so the first playMute call changes the state and returns true.
     */
    private int mute = UNMUTED;
    /**
     * The volume and speed fields are only stored and are not passed to the player.
     */
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private float speed = 1f;
    private int showClose;
    private int showMute;
    private int showTime;
    private int orientation;
    private boolean playing;

    public AnythinkBTVideoView(Context context) {
        super(context);
        player = new AnythinkVideoView(context);
        addView(player);
    }

    public void setShowClose(int showClose) {
        this.showClose = showClose;
    }

    public void setShowMute(int showMute) {
        this.showMute = showMute;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void preLoadData() {
        // A flag of 1 gives 1 and any other value gives 2, so an unset flag (0) gives 2.
        player.progressOperate(0, showTime == 1 ? 1 : 2);
        player.soundOperate(mute, showMute == 1 ? 1 : 2);
        // The mapping is the reverse of the others: showClose 1 gives 2, and any other value gives
        // 1.
        player.closeVideoOperate(0, showClose == 1 ? 2 : 1);
    }

    public void play() {
        playing = true;
        player.videoOperate(AnythinkVideoView.VIDEO_PLAY);
    }

    public void pause() {
        playing = false;
        player.videoOperate(AnythinkVideoView.VIDEO_PAUSE);
    }

    /**
     * Resume is the same as play, so it also sets playing to true.
     */
    public void resume() {
        play();
    }

    public void stop() {
        playing = false;
        player.videoOperate(AnythinkVideoView.VIDEO_STOP);
    }

    /** Mutes the video; false when it was muted already. */
    public boolean playMute() {
        if (mute == MUTED) {
            return false;
        }
        mute = MUTED;
        // The player is called only on a real change, so repeated calls send nothing more.
        player.soundOperate(MUTED, -1);
        return true;
    }

    /** Turns the sound on; false when it was on already. */
    public boolean playUnMute() {
        if (mute == UNMUTED) {
            return false;
        }
        mute = UNMUTED;
        player.soundOperate(UNMUTED, -1);
        return true;
    }

    public int getMute() {
        return mute;
    }

    public void setVolume(float left, float right) {
        this.leftVolume = left;
        this.rightVolume = right;
    }

    public void setPlaybackParams(float speed) {
        this.speed = speed;
    }

    /**
     * Playback is stopped before the player is removed from the view.
     */
    public void onDestory() {
        stop();
        removeAllViews();
    }
}
