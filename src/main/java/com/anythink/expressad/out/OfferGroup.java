/*
 * Holds one offer group's id, title, offers and flag. The setters keep the given list reference
 * itself, so the caller's later changes to that list show through.
 */
package com.anythink.expressad.out;

import com.anythink.expressad.foundation.campaign.CampaignEx;

import java.util.ArrayList;

/** A titled group of offers in an ad response. */
public class OfferGroup {
    private String id;
    private String title;
    private ArrayList<CampaignEx> offers;
    private int flag;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOffers(ArrayList<CampaignEx> offers) {
        this.offers = offers;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
