/*
 * Shows a full-screen ad. show parks the ad and its listeners in static fields and starts this
 * activity. onCreate takes the parked ad and asks the presenter factory a.a to build a presenter.
 * The presenter comes back through a(a), or the build fails through a(String, Throwable). Once a
 * presenter is set, lifecycle, focus, configuration, key and back events are passed on to it;
 * before that they are ignored.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.applovin.impl.adview.activity.b.a;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.utils.AppKilledService;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * The activity that shows a full-screen ad: the presenter that suits the ad lays it out and runs it, and the
 * activity hands it its lifecycle.
 */
public class AppLovinFullscreenActivity extends Activity implements a.a_2 {
    /**
     * These statics hand the ad from show to onCreate. Only one ad can wait at a time, so a second
     * show before onCreate runs replaces the first.
     */
    private static e pendingAd;
    private static AppLovinAdClickListener pendingClickListener;
    private static AppLovinAdDisplayListener pendingDisplayListener;
    private static AppLovinAdVideoPlaybackListener pendingVideoListener;

    private a presenter;

    /**
     * Shows the ad in a new instance of this activity.
     */
    public static void show(Context context, e ad, AppLovinAdClickListener clickListener,
                            AppLovinAdDisplayListener displayListener,
                            AppLovinAdVideoPlaybackListener videoListener) {
        pendingAd = ad;
        pendingClickListener = clickListener;
        pendingDisplayListener = displayListener;
        pendingVideoListener = videoListener;
        // FLAG_ACTIVITY_NEW_TASK lets show start the activity from a context that is not an
        // activity.
        context.startActivity(new Intent(context, AppLovinFullscreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e ad = pendingAd;
        // pendingAd is cleared right after it is read. A later creation of this activity without a
        // new show call then finds null and finishes, rather than showing the ad again.
        pendingAd = null;
        if (ad == null) {
            finish();
            return;
        }
        // The service starts before the presenter exists. The failure callback stops it again
        // before finishing.
        AppKilledService.start(this, ad.getSdk());
        a.a(ad, pendingClickListener, pendingDisplayListener, pendingVideoListener, ad.getSdk(), this, this);
    }

    @Override
    public void a(a presenter) {
        this.presenter = presenter;
        // presenter.d() starts the presenter. In the video presenter f, d lays out the views and
        // starts playback.
        presenter.d();
    }

    @Override
    public void a(String message, Throwable error) {
        com.applovin.impl.sdk.t.c("AppLovinFullscreenActivity", message, error);
        stopService(new Intent(this, AppKilledService.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.f();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the activity's own onPause runs.
        if (presenter != null) presenter.g();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // e() stops the presenter's work and j() follows it, both before the activity is torn
            // down.
            presenter.e();
            presenter.j();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (presenter != null) presenter.c(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (presenter != null) presenter.a(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (presenter != null) presenter.a(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key closes the activity only if the
        // presenter does so.
        if (presenter != null) presenter.k();
    }
}
