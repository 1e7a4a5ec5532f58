package com.applovin.impl.adview.activity;

import android.app.Activity;

import com.applovin.impl.sdk.ad.e;

/**
 * Marks the activity with the ad it shows, so that its window says which ad is on screen.
 */
public class b_2 {
    private final Activity a;

    public b_2(Activity activity) {
        this.a = activity;
    }

    public void a(e ad) {
        if (a != null && a.getWindow() != null) {
            a.getWindow().getDecorView().setContentDescription("ad " + ad.getAdIdNumber());
        }
    }
}
