/*
 * Gives the click record fields of d.i readable setters; three of them are aliases that write
 * fields the other setters also write.
 */
package com.anythink.expressad.foundation.campaign;

import com.anythink.expressad.foundation.d.i;

/** d.i under readable setters. */
public class ClickRecord extends i {
    public void setUrl(String url) {
        this.url = url;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    // video: a shown campaign's record, by request and campaign
    public void setTimestamp(long timestamp) {
        // Writes the same time field as setTime, so whichever of the two runs last wins.
        this.time = timestamp;
    }

    public void setRequestId(String requestId) {
        // Stores the request id in the url field.
        this.url = requestId;
    }

    public void setCampaignId(String campaignId) {
        // Stores the campaign id in offerId, the field setOfferId also writes.
        this.offerId = campaignId;
    }
}
