package com.bytedance.sdk.openadsdk.activity;

import android.content.Context;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.multipro.aidl.a_2;
import com.bytedance.sdk.openadsdk.utils.q;

/**
 * The full-screen video ad screen: it plays the ad's video, counts down, shows the end card, and tells the
 * listener registered under the screen's key (through {@link IListenerManager}) of the show, clicks, skip and
 * close.
 */
public class TTFullScreenVideoActivity extends VideoScreen {
    /** Shows the ad on a new full-screen video screen; the listener registered under the key hears its events. */
    public static void a(Context context, AdInfo ad, String listenerKey) {
        start(context, TTFullScreenVideoActivity.class, ad, listenerKey);
    }

    /** Tells the screen's listener of an event. */
    @Override
    void callback(String event) {
        IListenerManager manager = a(a_2.FULL_SCREEN_VIDEO);
        if (manager == null || this.y == null) {
            return;
        }
        try {
            manager.executeFullVideoCallback(this.y, event);
        } catch (Exception e) {
            q.c("TTVideoActivity", "listener not told", e);
        }
    }

    /** The video was watched (10000), or a playable ad's time is up (10002): a full-screen ad has no reward. */
    @Override
    public void e(int code) {
    }
}
