/*
 * Adapts playback-state callbacks to a UnitPlaybackListener by adding the unit id given at
 * construction to each call. Every override checks the wrapped listener for null first, so with no
 * listener nothing is forwarded and nothing is logged. The overrides do not call super, so the
 * base class's logging is replaced by a line under this class's own tag. onStatus is not
 * overridden, so it only logs through the base class.
 */
package com.anythink.expressad.video.bt.module.playback;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.video.bt.module.callback.UnitPlaybackListener;
import com.anythink.expressad.videocommon.model.UnitConfig;
import com.app.resources.StringResolver;

public final class ForwardingPlaybackListener extends BasePlaybackLogger {
    private static final String TAG2 = StringResolver.resolve("");
    /**
     * May be null, in which case every overridden callback is skipped.
     */
    private UnitPlaybackListener playbackListener;
    private String unitId;

    public ForwardingPlaybackListener(UnitPlaybackListener listener, String unitId) {
        this.playbackListener = listener;
        this.unitId = unitId;
    }

    @Override
    public final void onShow() {
        if (this.playbackListener != null) {
            Logger2.debug(TAG2, StringResolver.resolve(""));
            this.playbackListener.onShow(this.unitId);
        }
    }

    @Override
    public final void onAdClick(CampaignEx campaignEx) {
        if (this.playbackListener != null) {
            Logger2.debug(TAG2, StringResolver.resolve(""));
            // The clicked campaign is not passed on; the receiver only gets the unit id.
            this.playbackListener.onAdClick(this.unitId);
        }
    }

    @Override
    public final void onShowFail(String message) {
        if (this.playbackListener != null) {
            Logger2.debug(TAG2, StringResolver.resolve(""));
            this.playbackListener.onShowFail(this.unitId, message);
        }
    }

    @Override
    public final void onClose(boolean completed, UnitConfig unitConfig) {
        if (this.playbackListener != null) {
            Logger2.debug(TAG2, StringResolver.resolve(""));
            // The completion flag and unit config pass through unchanged, after the unit id.
            this.playbackListener.onClose(this.unitId, completed, unitConfig);
        }
    }

    @Override
    public final void onVideoComplete() {
        if (this.playbackListener != null) {
            Logger2.debug(TAG2, StringResolver.resolve(""));
            this.playbackListener.onVideoComplete(this.unitId);
        }
    }

    @Override
    public final void onEndCardShow() {
        if (this.playbackListener != null) {
            Logger2.debug(TAG2, StringResolver.resolve(""));
            this.playbackListener.onEndCardShow(this.unitId);
        }
    }
}
