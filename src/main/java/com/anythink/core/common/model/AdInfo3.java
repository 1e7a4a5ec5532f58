package com.anythink.core.common.model;

/**
 * Base of an offer: its ids, its creative and its network key.
 */
public class AdInfo3 {

    protected String offerId = "";
    protected String creativeId = "";
    protected String resourceType = "";
    protected String title = "";
    protected String description = "";
    protected String iconUrl = "";
    protected String imageUrl = "";
    protected String clickUrl = "";
    protected String networkKey = "";

    public String getOfferId() {
        return offerId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getNetworkKey() {
        return networkKey;
    }
}
