package com.anythink.core.api;

/**
 * The reward of a rewarded placement.
 */
public class ATRewardInfo {
    public String rewardName;
    public int rewardNumber;
}
