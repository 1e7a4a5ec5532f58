package com.anythink.expressad.reward.cache;

/** A rewarded-video unit's controller as its owner drives it. */
public interface AdController {
    void setRewardListener(RewardListener listener);

    boolean isLoading();

    void prepare();

    boolean canShow();

    void destroy();
}
