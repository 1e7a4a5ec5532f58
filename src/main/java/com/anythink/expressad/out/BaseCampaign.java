package com.anythink.expressad.out;

/** The campaign as the SDK's users see it: its id. */
public abstract class BaseCampaign {
    public abstract String getId();
}
