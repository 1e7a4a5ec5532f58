/*
 * Holds one rewarded ad's state inside the JS container: offer and expiry flags, sound, user and
 * reward ids, the reward config, and notch padding. Most setters only store values.
 * setNotchPadding also pads the view, preload only raises a flag, and onDestroy removes the
 * children.
 */
package com.anythink.expressad.video.bt.module;

import android.content.Context;

import com.anythink.expressad.videocommon.model.UnitConfig;

/** The container of one rewarded ad inside the JS container: its user, reward, sound and notch padding. */
public class ATTempContainer extends BTBaseView {
    private boolean bigOffer;
    private boolean campaignExpired;
    private int mute;
    private String userId;
    private String rewardId;
    private UnitConfig reward;
    /**
     * Index 0 holds left, 1 top, 2 right, 3 bottom and 4 the radius, as filled by setNotchPadding.
     */
    private final int[] notchPadding = new int[5];
    private boolean preloaded;

    public ATTempContainer(Context context) {
        super(context);
    }

    public void setBigOffer(boolean bigOffer) {
        this.bigOffer = bigOffer;
    }

    public void setCampaignExpired(boolean expired) {
        this.campaignExpired = expired;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setReward(UnitConfig reward) {
        this.reward = reward;
    }

    /**
     * Only the four sides become view padding; the radius is kept in the array alone.
     */
    public void setNotchPadding(int left, int top, int right, int bottom, int radius) {
        notchPadding[0] = left;
        notchPadding[1] = top;
        notchPadding[2] = right;
        notchPadding[3] = bottom;
        notchPadding[4] = radius;
        setPadding(left, top, right, bottom);
    }

    public void preload() {
        preloaded = true;
    }

    /**
     * Called by AnythinkBTContainer.onAdClose before it removes this view.
     */
    public void onDestroy() {
        removeAllViews();
    }
}
