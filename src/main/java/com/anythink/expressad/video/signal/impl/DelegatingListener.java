package com.anythink.expressad.video.signal.impl;

import com.anythink.expressad.foundation.campaign.CampaignEx;

/** Passes each page event on to the wrapped listener; its short-named twin is signal.a.c.b. */
public final class DelegatingListener implements VideoSignalState.SignalListener {

    private final VideoSignalBridge bridge;
    private final VideoSignalState.SignalListener listener;

    public DelegatingListener(VideoSignalBridge bridge, VideoSignalState.SignalListener listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    @Override
    public void setRewardable(boolean rewardable) {
        if (listener != null) {
            listener.setRewardable(rewardable);
        }
    }

    @Override
    public void prepare() {
        if (listener != null) {
            listener.prepare();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void cleanup() {
        if (listener != null) {
            listener.cleanup();
        }
    }

    @Override
    public void onClick(CampaignEx campaign, String url) {
        if (listener != null) {
            listener.onClick(campaign, url);
        }
    }
}
