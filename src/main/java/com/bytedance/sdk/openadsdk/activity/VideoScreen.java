package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.c;
import com.bytedance.sdk.openadsdk.utils.af;

import org.json.JSONObject;

/**
 * What the rewarded and the full-screen video ad screens share: started with an ad, they play its video, count down,
 * show the end card, and tell the listener registered under the screen's key (through {@link IListenerManager}) of
 * the show, clicks, skip and close.
 */
abstract class VideoScreen extends TTBaseVideoActivity {
    static final String EXTRA_LISTENER_KEY = StringResolver.resolve("");
    static AdInfo pendingAd;

    static void start(Context context, Class<? extends Activity> screen, AdInfo ad, String listenerKey) {
        pendingAd = ad;
        Intent intent = new Intent(context, screen).putExtra(EXTRA_LISTENER_KEY, listenerKey);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.w = pendingAd;
        pendingAd = null;
        if (this.w == null) {
            finish();
            return;
        }
        show();
    }

    /** Sets the screen up from its ad, starts the video, then loads the end card and wires the clicks. */
    void show() {
        this.y = getIntent().getStringExtra(EXTRA_LISTENER_KEY);
        this.M = af.a(this.w);
        this.N = this.w.P();
        this.T = this.w.T();
        this.O = this.T == 15 ? 1 : 2;
        this.V = af.d(this.w.S());
        setContentView(glare.flashlight.best.flashlight.R.layout.tt_activity_video_ad);
        a((Context) this);
        e();
        c();
        d();
        l();
        i();
        j();
        k();
        p();
        C();
        com.bytedance.sdk.openadsdk.d.e.a(this, this.w, this.M, StringResolver.resolve(""));
        R();
        this.G = new c(this, (ViewGroup) findViewById(glare.flashlight.best.flashlight.R.id.tt_video_container),
                (AdInfo) this.w);
        a(this.A, true);
        r();
        a(this.M);
        m();
        n();
        if (this.g != null) {
            this.g.setListener(new TopProxyLayout.a() {
                @Override
                public void a(View view) {
                    VideoScreen.this.K();
                }

                @Override
                public void b(View view) {
                    VideoScreen.this.b(StringResolver.resolve(""));
                }

                @Override
                public void c(View view) {
                    R = !R;
                    VideoScreen.this.a(R);
                    if (G != null) {
                        G.c(R);
                    }
                }

                @Override
                public void d(View view) {
                    VideoScreen.this.finish();
                }
            });
        }
        x();
    }

    /** Tells the screen's listener of an event. */
    abstract void callback(String event);

    @Override
    public void a(JSONObject data) {
        com.bytedance.sdk.openadsdk.d.e.a(this, this.w, this.M, StringResolver.resolve(""), data);
    }

    /** The ad is shown. */
    @Override
    public void R() {
        callback(StringResolver.resolve(""));
    }

    /** A download started from the ad's page. */
    @Override
    public void T() {
        callback(StringResolver.resolve(""));
    }

    /** Plays the video from the position when asked to resume; true when it plays. */
    @Override
    public boolean a(long position, boolean resume) {
        if (!resume || this.G == null || this.w.B() == null) {
            return false;
        }
        String url = this.w.B().i();
        return this.G.play(url, url, this.w.B().b(), this.w.B().c(), null, this.w.S(), position, this.R);
    }

    @Override
    public void a(View view, int downX, int downY, int upX, int upY) {
        callback(StringResolver.resolve(""));
    }

    /** Skips the video: the end card shows. */
    @Override
    public void b(String label) {
        super.b(label);
        callback(StringResolver.resolve(""));
    }

    @Override
    public void finish() {
        if (this.w != null && !isFinishing()) {
            com.bytedance.sdk.openadsdk.d.e.a(this, this.w, this.M, StringResolver.resolve(""));
            callback(StringResolver.resolve(""));
        }
        super.finish();
    }
}
