package com.facebook.ads;

/** Stand-in for the com.facebook.ads ad SDK (not its real code): told how a native ad's load and use go. */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
