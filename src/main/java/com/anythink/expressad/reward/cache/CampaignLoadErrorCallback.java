/*
 * Acts on RewardAdManager's per-unit resource result. A failure tells the controller to report an
 * error naming the unit; the three-argument success call does nothing.
 */
package com.anythink.expressad.reward.cache;

import com.anythink.expressad.reward.a.c;

/** Told by RewardAdManager (reward.a.c) that a campaign's resource failed: the controller reports the load as failed. */
public final class CampaignLoadErrorCallback implements c.k {
    private final RewardVideoController controller;
    private final boolean hasPlayable;
    private final int playableType;

    public CampaignLoadErrorCallback(RewardVideoController controller, boolean hasPlayable, int playableType) {
        this.controller = controller;
        this.hasPlayable = hasPlayable;
        this.playableType = playableType;
    }

    @Override
    public final void a(String unitId) {
        RewardVideoController.notifyErrorFor(controller, "resource not cached: " + unitId);
    }

    /**
     * Success needs no action here; the controller learns of readiness through other callbacks.
     */
    @Override
    public final void a(String placementId, String unitId, String requestId) {
    }
}
