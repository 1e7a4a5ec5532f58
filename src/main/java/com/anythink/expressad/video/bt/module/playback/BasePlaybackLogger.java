/*
 * Supplies a PlaybackStateListener whose callbacks only write a debug line under one tag, with the
 * callback's arguments appended where it has any. GatedPlaybackListener and
 * ForwardingPlaybackListener extend it, and the gated one calls super first so that each event is
 * still logged before it is forwarded.
 */
package com.anythink.expressad.video.bt.module.playback;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.videocommon.model.UnitConfig;
import com.app.resources.StringResolver;

public class BasePlaybackLogger implements PlaybackStateListener {
    private static final String TAG = StringResolver.resolve("");

    @Override
    public void onShow() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }

    @Override
    public void onAdClick(CampaignEx campaignEx) {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }

    @Override
    public void onShowFail(String str) {
        // String.valueOf turns a null message into the text "null" instead of failing the
        // concatenation.
        Logger2.debug(TAG, StringResolver.resolve("") + String.valueOf(str));
    }

    @Override
    public void onClose(boolean completed, UnitConfig unitConfig) {
        Logger2.debug(TAG, StringResolver.resolve("") + completed + StringResolver.resolve("") + unitConfig);
    }

    @Override
    public void onStatus(boolean success, int code) {
        // Both values are logged whatever they are, including a false success flag.
        Logger2.debug(TAG, StringResolver.resolve("") + success + "  " + code);
    }

    @Override
    public void onVideoComplete() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }

    @Override
    public void onEndCardShow() {
        Logger2.debug(TAG, StringResolver.resolve(""));
    }
}
