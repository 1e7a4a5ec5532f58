package com.anythink.expressad.video.bt.module.playback;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.videocommon.model.UnitConfig;

/** Told of a rewarded video's showing: shown, clicked, failed, closed (with its reward), completed, end card. */
public interface PlaybackStateListener {
    void onShow();

    void onAdClick(CampaignEx campaignEx);

    void onShowFail(String message);

    void onClose(boolean completed, UnitConfig reward);

    void onStatus(boolean success, int code);

    void onVideoComplete();

    void onEndCardShow();
}
