package com.bytedance.sdk.openadsdk.activity;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

/** The full-screen video screen of an express (template-rendered) ad: its sound and skip show with the end card. */
public class TTFullScreenExpressVideoActivity extends TTFullScreenVideoActivity {
    /** Shows the express ad on a new full-screen video screen. */
    public static void a(Context context, AdInfo ad, String listenerKey) {
        TTRewardVideoActivity.start(context, TTFullScreenExpressVideoActivity.class, ad, listenerKey);
    }
}
