/*
 * Fills a d.j count record through named setters for campaign, click, type, time and count.
 */
package com.anythink.expressad.foundation.campaign;

import com.anythink.expressad.foundation.d.j;

/** d.j under readable setters. */
public class CountRecord extends j {
    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setCampaignMd(String campaignMd) {
        this.campaignMd = campaignMd;
    }

    public void initDefaults() {
        // Resets count to 0; calling it after setCount discards that value, and a later setCount
        // overwrites the 0.
        this.count = 0;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    // reward: the count a new record starts from
    public void setCount(int count) {
        this.count = count;
    }
}
