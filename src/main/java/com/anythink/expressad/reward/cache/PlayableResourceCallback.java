package com.anythink.expressad.reward.cache;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.videocommon.cache.ResourceStatusCache;

/** Told whether a campaign's playable page was downloaded; a failure fails the load. */
public final class PlayableResourceCallback {
    private final RewardVideoController controller;
    private final CampaignEx campaign;
    private final int playableType;

    public PlayableResourceCallback(RewardVideoController controller, CampaignEx campaign, int playableType) {
        this.controller = controller;
        this.campaign = campaign;
        this.playableType = playableType;
    }

    public final void onLoaded(String url) {
        ResourceStatusCache.getInstance().setUrlReady(url, true);
    }

    public final void onFailed(String url, String error) {
        RewardVideoController.notifyErrorFor(controller, error);
    }
}
