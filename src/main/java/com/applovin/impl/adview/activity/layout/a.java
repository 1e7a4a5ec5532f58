package com.applovin.impl.adview.activity.layout;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * The base of the full-screen ad's layouts: one frame that fills the screen, where the views are placed.
 */
public abstract class a {
    public final l a;
    public final Activity b_3;
    public final e c;
    public final FrameLayout d_3;
    public final FrameLayout.LayoutParams e_3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);

    public a(e ad, Activity activity, l sdk) {
        this.a = sdk;
        this.b_3 = activity;
        this.c = ad;
        this.d_3 = new FrameLayout(activity);
        this.d_3.setBackgroundColor(0xff000000);
        this.d_3.setLayoutParams(e_3);
    }

    /**
     * Places a square view of the given size (dp) at the gravity, with a margin of a quarter of its size.
     */
    public void a(int sizeDp, int gravity, View view) {
        int size = AppLovinSdkUtils.dpToPx(b_3, sizeDp);
        int margin = size / 4;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
        params.setMargins(margin, margin, margin, margin);
        if (view.getParent() == null) {
            d_3.addView(view, params);
        } else {
            view.setLayoutParams(params);
        }
    }

    /**
     * Shows the frame in the container, or as the activity's content when there is none.
     */
    public void a(android.view.ViewGroup container) {
        if (container != null) {
            container.addView(d_3);
        } else {
            b_3.setContentView(d_3);
        }
    }
}
