package com.anythink.expressad.videocommon.listener;

/** Told of a rewarded video from load to close, as the ad loaders listen to it. */
public interface VideoListener {
    void onAdShow();

    void onLoadFailed(String error);

    void onLoadSuccess();

    void onShowFailed(String error);

    void onAdClose(boolean completed, String rewardName, float rewardAmount);

    void onAdClicked();

    void onEndCardClosed();

    void onEndCardShow();

    void onVideoComplete();

    void onAdSkipped();
}
