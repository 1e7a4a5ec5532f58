package com.anythink.basead.callback;

/**
 * Hears an own-offer banner ({@link com.anythink.basead.ui.BannerAdView}) being shown and clicked.
 */
public interface a {
    void onAdShow();

    void onAdClick();
}
