package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.l;

/**
 * The layout of an ad whose HTML plays the video: the ad view fills the screen, with the close button, the mute
 * button, the call-to-action button and the loading indicator over it.
 */
public class d extends com.applovin.impl.adview.activity.layout.a {
    public d(e ad, Activity activity, l sdk) {
        super(ad, activity, sdk);
    }

    public void a(ImageView muteButton, m closeButton, m ctaButton, com.applovin.impl.adview.a loadingIndicator,
                  AppLovinAdView adView, ViewGroup container) {
        d_3.addView(adView, e_3);
        if (closeButton != null) {
            a(c.S(), Gravity.TOP | (c.W() ? Gravity.LEFT : Gravity.RIGHT), closeButton);
        }
        if (muteButton != null) {
            a(c.S(), Gravity.BOTTOM | Gravity.LEFT, muteButton);
        }
        if (ctaButton != null) {
            a(c.S(), Gravity.BOTTOM | Gravity.RIGHT, ctaButton);
        }
        if (loadingIndicator != null) {
            d_3.addView(loadingIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        a(container);
    }
}
