package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the com.facebook.ads ad SDK (not its real code; the ad service is not rebuilt): a native ad
 * of a placement. A load answers its listener from what it was given: with a bid it loads, without one
 * there is no ad to fill it. Registered views log an impression and report their clicks.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private String bid;
    private List<View> clickViews;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        bid = config.bid;
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(bid)) {
            listener.onError(this, new AdError(1001, "No fill: no bid for placement " + placementId));
        } else {
            listener.onAdLoaded(this);
        }
    }

    boolean isLoaded() {
        return !TextUtils.isEmpty(bid);
    }

    void register(View adView, List<View> views) {
        unregisterView();
        clickViews = views != null ? views : Collections.singletonList(adView);
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
        }
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(null);
            }
            clickViews = null;
        }
    }

    public void destroy() {
        unregisterView();
        listener = null;
    }

    /** No real ad is loaded, so it has no texts. */
    public String getAdHeadline() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** The settings of one load. */
    public static class NativeLoadAdConfig {
        final NativeAdListener listener;
        final String bid;

        NativeLoadAdConfig(NativeAdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;
        private String bid;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener, bid);
        }
    }
}
