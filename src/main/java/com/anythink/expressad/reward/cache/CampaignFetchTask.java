package com.anythink.expressad.reward.cache;

import com.anythink.expressad.foundation.campaign.Campaign;

/** Keeps a count record of each campaign of a response, off the main thread. */
public final class CampaignFetchTask implements Runnable {
    private final RewardVideoController controller;
    private final Campaign response;

    public CampaignFetchTask(RewardVideoController controller, Campaign response) {
        this.controller = controller;
        this.response = response;
    }

    @Override
    public final void run() {
        if (response != null) {
            RewardVideoController.cacheCampaignsStatic(controller, response.campaignUnits);
        }
    }
}
