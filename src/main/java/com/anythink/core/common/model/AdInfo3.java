/*
 * Base offer model holding ids, creative fields and the click, tracking, fallback, target, deep
 * link and direct URLs, all read through getters. The fields are protected so that subclasses fill
 * them. Short-named methods from AdOffer and AdRequestInfo alias some getters: u and getId return
 * the offer id, j the request id, c the format and r the image URL. b lists the offer's media URLs
 * without repeats.
 */
package com.anythink.core.common.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of an offer: its ids, its creative, its network key, its click and tracking URLs ({@link AdOffer} and
 * {@link h} are its short-named views).
 */
public class AdInfo3 extends AdOffer implements AdRequestInfo {

    /**
     * Every string starts as "" so the getters return "" rather than null until a subclass assigns
     * a value.
     */
    protected String offerId = "";
    protected String creativeId = "";
    protected String resourceType = "";
    protected String title = "";
    protected String description = "";
    protected String iconUrl = "";
    protected String imageUrl = "";
    protected String clickUrl = "";
    protected String networkKey = "";
    protected String videoUrl = "";
    protected String requestId = "";
    protected String placementId = "";
    protected int format;
    protected int clickType;
    protected String trackingUrl = "";
    protected String deepTrackingUrl = "";
    protected String fallbackTrackingUrl = "";
    protected String fallbackUrl = "";
    protected String targetUrl = "";
    protected String deepLinkUrl = "";
    protected String directUrl = "";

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

    public int getClickType() {
        return clickType;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public String getId() {
        return offerId;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getDeepTrackingUrl() {
        return deepTrackingUrl;
    }

    public String getFallbackTrackingUrl() {
        return fallbackTrackingUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    /** The icon, main image and video that the offer shows, each file once. */
    @Override
    public List<String> b(BaseConfig config) {
        // Checks the icon, then the image read through r, then the video, skipping null or empty
        // URLs and ones already listed. For example, icon "a.png", image "a.png" and video "" give
        // ["a.png"]. Because r can be overridden, a subclass's r decides which image is listed.
        // The result depends only on these URLs, not on config.
        List<String> urls = new ArrayList<>();
        for (String url : new String[]{iconUrl, r(), videoUrl}) {
            if (!TextUtils.isEmpty(url) && !urls.contains(url)) {
                urls.add(url);
            }
        }
        return urls;
    }

    /** The offer id, under its short name. */
    public String u() {
        return offerId;
    }

    @Override
    public String j() {
        return requestId;
    }

    @Override
    public int c() {
        return format;
    }

    @Override
    public String r() {
        return imageUrl;
    }
}
