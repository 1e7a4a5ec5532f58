/*
 * Acts on the result of downloading a campaign's playable page. A failure makes the controller
 * report the load as failed, naming the unit. Success does nothing here.
 */
package com.anythink.expressad.reward.cache;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.reward.a.c;

/** Told whether a campaign's playable page was downloaded (RewardAdManager marks it ready); a failure fails the load. */
public final class PlayableResourceCallback implements c.k {
    private final RewardVideoController controller;
    private final CampaignEx campaign;
    private final int playableType;

    public PlayableResourceCallback(RewardVideoController controller, CampaignEx campaign, int playableType) {
        this.controller = controller;
        this.campaign = campaign;
        this.playableType = playableType;
    }

    @Override
    public final void a(String unitId) {
        RewardVideoController.notifyErrorFor(controller, "playable page not cached: " + unitId);
    }

    /**
     * Success is left empty, so a downloaded page adds no step to the load.
     */
    @Override
    public final void a(String placementId, String unitId, String requestId) {
    }
}
