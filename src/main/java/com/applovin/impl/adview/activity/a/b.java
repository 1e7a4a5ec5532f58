package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.l;

/**
 * The layout of an HTML ad: the ad view fills the screen, the call-to-action button sits in a corner.
 */
public class b extends com.applovin.impl.adview.activity.layout.a {
    public b(e ad, Activity activity, l sdk) {
        super(ad, activity, sdk);
    }

    public void a(m ctaButton, AppLovinAdView adView, ViewGroup container) {
        d_3.addView(adView, e_3);
        if (ctaButton != null) {
            a(c.S(), Gravity.TOP | (c.X() ? Gravity.LEFT : Gravity.RIGHT), ctaButton);
        }
        a(container);
    }
}
