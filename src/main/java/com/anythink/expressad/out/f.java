package com.anythink.expressad.out;

/** The campaign of the SDK's callbacks and of the campaign table's DAO (c.d), under its short name. */
public abstract class f extends BaseCampaign {
}
