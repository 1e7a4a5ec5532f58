/*
 * Wraps a frame layout around a controller built from the SDK. Each public method forwards to that
 * controller, so listener handling, rendering and teardown all happen there.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * A view that shows an ad: its controller renders the ad's HTML in a web view.
 */
public class AppLovinAdView extends FrameLayout {
    private final com.applovin.impl.adview.b controller;
    private final AppLovinAdSize size;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
        // The controller receives this view as its host.
        this.controller = new com.applovin.impl.adview.b(this, sdk.a());
    }

    public com.applovin.impl.adview.b getController() {
        return controller;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        controller.a(listener);
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        controller.a(listener);
    }

    /**
     * Rendering is left entirely to the controller. The same controller.a name takes the click
     * listener, the display listener and the ad, and overloading picks the right one.
     */
    public void renderAd(AppLovinAd ad) {
        controller.a(ad);
    }

    public void destroy() {
        controller.a();
    }
}
