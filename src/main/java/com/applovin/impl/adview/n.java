package com.applovin.impl.adview;

import android.app.Activity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * The ad view of a full-screen ad, made for its activity.
 */
public class n extends AppLovinAdView {
    public n(AppLovinSdk sdk, AppLovinAdSize size, Activity activity) {
        super(sdk, size, activity);
    }
}
