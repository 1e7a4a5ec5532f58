package com.anythink.expressad.video.module;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.anythink.expressad.video.module.event.VideoEventListener;

/**
 * The rewarded video's player view: a VideoView with the sound, progress and close controls' states that the
 * playback controllers switch.
 */
public class AnythinkVideoView extends FrameLayout {

    /** Where the playback stands: position and duration in seconds, and whether it may be skipped. */
    public static class a {
        public int position;
        public int duration;
        public int current;
        public int total;
        public boolean canSkip;

        @Override
        public String toString() {
            return "position=" + position + ", duration=" + duration + ", canSkip=" + canSkip;
        }
    }

    /** The playback state under the name the controllers use. */
    public static class VideoInteractionInfo extends a {
    }

    public static final int VIDEO_PLAY = 1;
    public static final int VIDEO_PAUSE = 2;
    public static final int VIDEO_STOP = 3;

    private final VideoView player;
    private int videoSkipTime = -1;
    private int soundState = 1;
    private int soundVisibility = View.VISIBLE;
    private int progressVisibility = View.VISIBLE;
    private int closeVisibility = View.GONE;
    private int videoState;
    private boolean alertShowing;

    public AnythinkVideoView(Context context) {
        super(context);
        player = new VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getVideoSkipTime() {
        return videoSkipTime;
    }

    /** Sets the mute state (1 muted, 2 sound on; 0 leaves it) and the sound button's visibility (1 shown, 2 hidden). */
    public void soundOperate(int state, int visibility) {
        if (state > 0) {
            soundState = state;
        }
        if (visibility > 0) {
            soundVisibility = visibility == 1 ? View.VISIBLE : View.GONE;
        }
    }

    public void progressOperate(int progress, int visibility) {
        if (visibility > 0) {
            progressVisibility = visibility == 1 ? View.VISIBLE : View.GONE;
        }
    }

    public void closeVideoOperate(int close, int visibility) {
        if (visibility > 0) {
            closeVisibility = visibility == 1 ? View.GONE : View.VISIBLE;
        }
    }

    /**
     * Sets the video and the controller told of the player's events: prepared as the first progress (15),
     * completion (12) and error (11).
     */
    public void setVideoPath(String path, final VideoEventListener controller) {
        player.setOnPreparedListener(mp -> {
            VideoInteractionInfo start = new VideoInteractionInfo();
            start.duration = player.getDuration() / 1000;
            controller.logEvent(15, start);
        });
        player.setOnCompletionListener(mp -> controller.logEvent(12, null));
        player.setOnErrorListener((mp, what, extra) -> {
            controller.logEvent(11, what);
            return true;
        });
        player.setVideoPath(path);
    }

    public void videoOperate(int action) {
        videoState = action;
        if (action == VIDEO_PLAY) {
            player.start();
        } else if (action == VIDEO_PAUSE) {
            player.pause();
        } else if (action == VIDEO_STOP) {
            player.stopPlayback();
        }
    }

    public void showAlertView() {
        alertShowing = true;
    }

    public void alertWebViewShowed() {
        alertShowing = true;
    }

    public void dismissAllAlert() {
        alertShowing = false;
    }

}
