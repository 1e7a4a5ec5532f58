package com.anythink.expressad.reward.cache;

/** Told by RewardAdManager that a campaign's resources failed: the controller reports the load as failed. */
public final class CampaignLoadErrorCallback {
    private final RewardVideoController controller;
    private final boolean hasPlayable;
    private final int playableType;

    public CampaignLoadErrorCallback(RewardVideoController controller, boolean hasPlayable, int playableType) {
        this.controller = controller;
        this.hasPlayable = hasPlayable;
        this.playableType = playableType;
    }

    public final void onFailed(String unitId, String error) {
        RewardVideoController.notifyErrorFor(controller, error);
    }
}
