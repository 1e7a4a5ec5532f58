package com.anythink.expressad.reward.cache;

/** Told how a rewarded video's load goes: campaigns received, then loaded or failed. */
public interface RewardListener {
    void onCampaignsLoaded();

    void onLoadFailed(String error);

    void onLoadSuccess();
}
