/*
 * Logs the player's events and gives an ad screen one-letter entry points into the base video
 * controller. Each event callback takes a value map from getAdInfo or getExtraInfo and hands it,
 * with a label, to log, which adds the current time and progress percent. The short-named methods
 * hold no state of their own; they pass straight to the base controller, which owns the player,
 * its position and its buffering flag.
 */
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.view.ViewGroup;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.controller.AbstractVideoController;
import com.bytedance.sdk.openadsdk.core.video.player.MediaPlayerWrapper;
import com.bytedance.sdk.openadsdk.utils.af;

/**
 * The video controller of a full-screen ad screen: it logs the video's events (its start at the first frame, pause,
 * continuation, end and errors) with the ad's tag, and gives the screen the controller's members under their short
 * names. Its buffering timeout is the slot's (play type 3).
 */
public class c extends AbstractVideoController implements com.bytedance.sdk.openadsdk.core.video.c.a {

    public c(Context context, ViewGroup container, AdInfo ad) {
        super(context, container, ad);
    }

    /**
     * Logs only while the context can still be had from contextRef; once get() gives null, the
     * event is dropped without a trace.
     */
    private void log(String label, java.util.Map<String, Object> values) {
        Context context = contextRef.get();
        if (context != null) {
            com.bytedance.sdk.openadsdk.d.e.a(context, videoModel, af.a(videoModel), label, getCurrentTime(),
                    getProgressPercent(), values);
        }
    }

    @Override
    public void onProgressTick() {
        log(StringResolver.resolve(""), getAdInfo());
    }

    @Override
    public void onFirstFrameRendered() {
        log(StringResolver.resolve(""), getExtraInfo());
    }

    @Override
    public void onPlayerPrepared() {
        log(StringResolver.resolve(""), getExtraInfo());
    }

    @Override
    public void onPauseVideo() {
        log(StringResolver.resolve(""), getAdInfo());
    }

    @Override
    public void onResumeVideo() {
        log(StringResolver.resolve(""), getAdInfo());
    }

    @Override
    public void onPlayStart() {
        log(StringResolver.resolve(""), getAdInfo());
    }

    @Override
    public void onVideoSizeChanged(int what, int extra) {
        // The two size values are put into the map that getAdInfo returned, then that same map is
        // logged.
        java.util.Map<String, Object> values = getAdInfo();
        values.put(StringResolver.resolve(""), what);
        values.put(StringResolver.resolve(""), extra);
        log(StringResolver.resolve(""), values);
    }

    @Override
    public int getPlayType() {
        // The base controller reads this to pick its buffering timeout, per the class comment.
        return 3;
    }

    @Override
    public void y() {
        // Resumes through tryResume, so any condition the base class checks before resuming still
        // applies.
        tryResume();
    }

    /**
     * From here down, each method forwards one-to-one to a base-controller method and returns its
     * result unchanged, adding no checks.
     */
    public void c(boolean muted) {
        setMuted(muted);
    }

    public void i() {
        pause();
    }

    public void j() {
        resume();
    }

    public void k() {
        stop();
    }

    public void l() {
        release();
    }

    public void m() {
        destroy();
    }

    public long n() {
        return getPlayPosition();
    }

    public long o() {
        return getMediaDuration();
    }

    public long p() {
        return getCurrentTime();
    }

    public long q() {
        return getBufferedTime();
    }

    public int r() {
        return getProgressPercent();
    }

    public MediaPlayerWrapper u() {
        return getPlayerWrapper();
    }

    public boolean x() {
        return isBuffering();
    }
}
