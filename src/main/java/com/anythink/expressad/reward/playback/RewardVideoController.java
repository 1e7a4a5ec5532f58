/*
 * Adapts the unit's reward.cache RewardVideoController for the ad loaders. Calls must come in
 * order: setLandscape, then init, which builds the controller with the unit's cached or default
 * settings, then setPlayCallback and loadAd. The listener passes load failure and success on to
 * the loader's VideoListener, and checkReady asks the controller whether it can show.
 */
package com.anythink.expressad.reward.playback;

import com.anythink.expressad.foundation.campaign.Campaign;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.reward.cache.RewardListener;
import com.anythink.expressad.videocommon.config.ConfigManager;
import com.anythink.expressad.videocommon.listener.VideoListener;

/**
 * The rewarded video as the ad loaders drive it (com.anythink.basead's RewardVideoLoader): it runs the unit's
 * reward.cache.RewardVideoController with the unit's settings and tells the loader's VideoListener.
 */
public final class RewardVideoController {

    private com.anythink.expressad.reward.cache.RewardVideoController controller;
    /**
     * This is read only by init, so it must be set before init to take effect.
     */
    private boolean landscape;
    private VideoListener playCallback;

    public final void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public final void init(String placementId, String unitId) {
        controller = new com.anythink.expressad.reward.cache.RewardVideoController(
                AppContext.getInstance().getContext(), placementId, unitId);
        controller.setPortrait(!landscape);
        controller.setAdUnitSetting(ConfigManager.getInstance()
                .getCachedDataOrDefault(AppContext.getSdkName(), unitId, true));
    }

    public final void setPlayCallback(final VideoListener callback) {
        this.playCallback = callback;
        // Needs init to have run first; otherwise controller is null and this call throws.
        controller.setRewardListener(new RewardListener() {
            @Override
            public void onCampaignsLoaded() {
            }

            @Override
            public void onLoadFailed(String error) {
                // Reads the playCallback field at call time, so a null callback throws here when
                // the load ends.
                playCallback.onLoadFailed(error);
            }

            @Override
            public void onLoadSuccess() {
                playCallback.onLoadSuccess();
            }
        });
    }

    public final boolean checkReady() {
        // Returns false before init, when no controller exists yet.
        return controller != null && controller.isReadyForShow();
    }

    public final void loadAd(Campaign campaign) {
        // Like setPlayCallback, this needs init to have run first.
        controller.load(campaign);
    }
}
