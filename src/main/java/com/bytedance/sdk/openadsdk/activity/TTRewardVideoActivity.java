package com.bytedance.sdk.openadsdk.activity;

import android.content.Context;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.multipro.aidl.a_2;
import com.bytedance.sdk.openadsdk.utils.q;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The rewarded video ad screen: it plays the ad's video, counts down, shows the end card, and tells the
 * listener registered under the screen's key (through {@link IListenerManager}) of the show, clicks, the
 * reward, skip and close.
 */
public class TTRewardVideoActivity extends VideoScreen {
    private final AtomicBoolean rewarded = new AtomicBoolean(false);

    /** Shows the ad on a new rewarded video screen; the listener registered under the key hears its events. */
    public static void a(Context context, AdInfo ad, String listenerKey) {
        start(context, TTRewardVideoActivity.class, ad, listenerKey);
    }

    /** Tells the screen's listener of an event. */
    @Override
    void callback(String event) {
        IListenerManager manager = a(a_2.REWARD_VIDEO);
        if (manager == null || this.y == null) {
            return;
        }
        try {
            manager.executeRewardVideoCallback(this.y, event, rewarded.get(), 1, null);
        } catch (Exception e) {
            q.c("TTVideoActivity", "listener not told", e);
        }
    }

    /** The played share earned the reward (10000), or a playable ad's time is up (10001, 10002). */
    @Override
    public void e(int code) {
        if (!rewarded.getAndSet(true)) {
            com.bytedance.sdk.openadsdk.d.e.a(this, this.w, this.M, StringResolver.resolve(""));
            callback(StringResolver.resolve(""));
        }
    }
}
