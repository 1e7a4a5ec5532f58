/*
 * Acts on RewardAdManager's report of whether a campaign's resources were cached. On failure the
 * controller is told to report an error naming the unit. On success the campaign given to the
 * constructor is marked ready in ResourceStatusCache, and message 5 is sent to the controller's
 * handler.
 */
package com.anythink.expressad.reward.cache;

import android.os.Handler;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.reward.a.c;
import com.anythink.expressad.videocommon.cache.ResourceStatusCache;

import java.util.List;

/**
 * Told by RewardAdManager (reward.a.c) whether the campaigns' resources are cached: the controller checks they
 * are ready, or reports the load as failed.
 */
public final class CampaignLoadCallback implements c.e {
    private final RewardVideoController controller;
    private final boolean hasPlayable;
    private final CampaignEx campaign;
    private final int playableType;

    public CampaignLoadCallback(RewardVideoController controller, boolean hasPlayable, CampaignEx campaign,
                                int playableType) {
        this.controller = controller;
        this.hasPlayable = hasPlayable;
        this.campaign = campaign;
        this.playableType = playableType;
    }

    @Override
    public final void a(String unitId) {
        // The unit id is added to the error text so that the reported failure names the unit.
        RewardVideoController.notifyErrorFor(controller, "resources not cached: " + unitId);
    }

    @Override
    public final void a(String placementId, String unitId, String requestId, List<CampaignEx> campaigns) {
        // Marks the campaign from the constructor as ready, not the campaigns passed in, so a list
        // without it changes nothing else.
        ResourceStatusCache.getInstance().setCampaignReady(campaign.getId(), true);
        Handler handler = RewardVideoController.getHandler(controller);
        // When the controller has no handler, the ready flag is still set but no message is sent.
        if (handler != null) {
            handler.sendEmptyMessage(5);
        }
    }
}
