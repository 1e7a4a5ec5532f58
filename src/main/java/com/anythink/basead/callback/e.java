package com.anythink.basead.callback;

import com.anythink.basead.model.f;

/**
 * Hears the show of a full-screen video ad ({@link com.anythink.basead.show.VideoAd}).
 */
public interface e {
    void onVideoShowFailed(f error);

    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onDeeplinkCallback(boolean success);
}
