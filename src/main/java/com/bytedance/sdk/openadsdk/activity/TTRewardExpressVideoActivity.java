package com.bytedance.sdk.openadsdk.activity;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

/** The rewarded video screen of an express (template-rendered) ad: its sound and skip show with the end card. */
public class TTRewardExpressVideoActivity extends TTRewardVideoActivity {
    /** Shows the express ad on a new rewarded video screen. */
    public static void a(Context context, AdInfo ad, String listenerKey) {
        TTRewardVideoActivity.start(context, TTRewardExpressVideoActivity.class, ad, listenerKey);
    }
}
