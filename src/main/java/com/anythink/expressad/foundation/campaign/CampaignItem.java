package com.anythink.expressad.foundation.campaign;

/** One offer entry of the app settings: its id and its value. */
public class CampaignItem {
    private final int id;
    private final String value;

    public CampaignItem(int id, String value) {
        this.id = id;
        this.value = value;
    }
}
