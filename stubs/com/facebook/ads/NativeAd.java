package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for the com.facebook.ads ad SDK (not its real code): a native ad with its media views; see NativeAdBase. */
public class NativeAd extends NativeAdBase {

    public enum AdCreativeType {
        IMAGE,
        VIDEO,
        UNKNOWN
    }

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** A loaded ad shows an image; before its load the type is unknown. */
    public AdCreativeType getAdCreativeType() {
        return isLoaded() ? AdCreativeType.IMAGE : AdCreativeType.UNKNOWN;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView adIconView) {
        register(adView, null);
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        register(adView, clickableViews);
    }
}
