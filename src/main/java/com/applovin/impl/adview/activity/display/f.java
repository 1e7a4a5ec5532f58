package com.applovin.impl.adview.activity.display;

import com.app.resources.StringResolver;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.applovin.impl.adview.activity.layout.AdLayoutManager;
import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.concurrent.TimeUnit;

/**
 * The presenter of a video ad, played by the platform's video view: the countdown, the close (skip) button, the mute
 * button and the progress bar over the video; when the video ends or is skipped the ad view shows its end card.
 */
public class f extends com.applovin.impl.adview.activity.b.a {
    public final VideoView t;
    @Nullable
    public final com.applovin.impl.adview.a u;
    public final m v;
    public final ImageView w;
    public final com.applovin.impl.adview.t x;
    public final ProgressBar y;
    public final com.applovin.impl.adview.j z = new com.applovin.impl.adview.j();
    public boolean A;
    public long B;
    public boolean C;
    private final AdLayoutManager D;
    private MediaPlayer E;

    public f(com.applovin.impl.sdk.ad.e ad, Activity activity, l sdk, AppLovinAdClickListener clickListener,
             AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
        D = new AdLayoutManager(ad, activity, sdk);
        A = Utils.isVideoMutedInitially(sdk);

        t = new VideoView(activity);
        t.setOnPreparedListener(player -> {
            E = player;
            applyMute(A);
            c((long) player.getDuration());
        });
        t.setOnCompletionListener(player -> c());
        t.setOnErrorListener((player, what, extra) -> {
            c("Video error " + what + ", " + extra);
            return true;
        });
        t.setOnInfoListener((player, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) u();
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) v();
            return false;
        });
        t.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) a(new PointF(event.getX(), event.getY()));
            return true;
        });

        u = ad.e() ? new com.applovin.impl.adview.a(activity, sdk.a(com.applovin.impl.sdk.c.b.cD),
                android.R.attr.progressBarStyleLarge) : null;
        v = new m(ad.u(), activity);
        v.setVisibility(View.GONE);
        v.setOnClickListener(view -> {
            if (C) h();
            else x();
        });
        w = new ImageView(activity);
        w.setOnClickListener(view -> w());
        applyMute(A);
        x = new com.applovin.impl.adview.t(activity);
        y = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        y.setMax(100);
    }

    /**
     * The video to play: the cached file, else its address.
     */
    private Uri D() {
        if (a_4.ay() != null) return a_4.ay();
        if (a_4 instanceof com.applovin.impl.sdk.ad.a) {
            String url = ((com.applovin.impl.sdk.ad.a) a_4).h();
            return StringUtils.isValidString(url) ? Uri.parse(url) : null;
        }
        return null;
    }

    private void applyMute(boolean muted) {
        if (E != null) E.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
        w.setImageResource(muted ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }

    @Override
    public void a(@Nullable ViewGroup container) {
        D.layoutAdElements(w, v, x, u, y, t, f_3, container);
        if (u != null) u.a();
        a(true);
        f_3.renderAd(a_4);
        a(v, a_4.o(), () -> v.setVisibility(View.VISIBLE));
        z.a("video_progress", 250, new com.applovin.impl.adview.j.a() {
            @Override
            public void a() {
                y.setProgress(y());
                x.a(TimeUnit.MILLISECONDS.toSeconds(Math.max(0, B - t.getCurrentPosition())));
            }

            @Override
            public boolean b() {
                return !C;
            }
        });
        Uri video = D();
        if (video != null) {
            t.setVideoURI(video);
            t.start();
        } else {
            c("No video to play");
        }
        t();
        super.b(true);
    }

    /**
     * The user tapped the video: the click listener hears, and the ad's click address opens.
     */
    public void a(PointF point) {
        com.applovin.impl.sdk.utils.j.a(n_2, a_4);
        d_3.trackAdClick();
        String clickUrl = a_4.adObject.optString(StringResolver.resolve(""), "");
        if (StringUtils.isValidString(clickUrl) && e_3 != null) {
            e_3.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
        }
    }

    /**
     * The video played to its end.
     */
    public void c() {
        C = true;
        y.setProgress(100);
        x();
    }

    /**
     * The video is ready; its length in milliseconds.
     */
    public void c(long durationMillis) {
        B = durationMillis;
        if (u != null) u.b();
        com.applovin.impl.sdk.utils.j.a(p_2, a_4);
    }

    /**
     * The video failed: the ad closes.
     */
    public void c(String message) {
        c_3.e("VideoPresenter", message);
        h();
    }

    /**
     * The video is buffering.
     */
    public void u() {
        if (u != null) u.a();
    }

    /**
     * The video plays again after buffering.
     */
    public void v() {
        if (u != null) u.b();
    }

    /**
     * The mute button: the sound goes off or on.
     */
    public void w() {
        A = !A;
        applyMute(A);
    }

    /**
     * Skips to the end card: the video stops and the ad view shows, with the close button.
     */
    public void x() {
        C = true;
        t.stopPlayback();
        t.setVisibility(View.GONE);
        z.c();
        v.a(com.applovin.impl.adview.i.a.a);
        D.showAdView(v, f_3);
    }

    /**
     * The share of the video played, in percent.
     */
    public int y() {
        if (C) return 100;
        return B > 0 ? (int) Math.min(100, t.getCurrentPosition() * 100 / B) : 0;
    }

    @Override
    public boolean q() {
        return C || y() >= a_4.L();
    }

    @Override
    public boolean r() {
        return true;
    }

    @Override
    public void a(long progress) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
        z.c();
        t.stopPlayback();
    }

    @Override
    public void f() {
        super.f();
        if (!C) t.resume();
    }

    @Override
    public void g() {
        super.g();
        if (!C) t.pause();
    }

    @Override
    public void h() {
        l();
        super.h();
    }

    @Override
    public void l() {
        super.a(y(), C, q(), B);
    }

    @Override
    public void t() {
        if (a_4.Y() >= 0) {
            b(a_4.Y());
        } else if (a_4.Z() >= 0) {
            b((long) (B * (a_4.Z() / 100.0)));
        }
    }
}
