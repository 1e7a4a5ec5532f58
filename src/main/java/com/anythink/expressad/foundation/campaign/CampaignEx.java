package com.anythink.expressad.foundation.campaign;

import com.anythink.expressad.network.RedirectLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** One offer of an ad response (Campaign's units), read by the caches, trackers and loaders. */
public class CampaignEx implements Serializable {
    private static final long serialVersionUID = 1L;
    private String campaignId;
    private String adUnitId;
    private String title;
    private String description;
    private String packageName;
    private String iconUrl;
    private String imageUrl;
    private String clickUrl;
    private String noticeUrl;
    private String appName;
    private String appSize;
    private String requestId;
    private String category;
    private long timestamp;
    private int clickMode;
    private int landingType;
    private int linkType;
    private int template;
    private double rating;
    private int videoLength;
    private int videoSize;
    private int cacheLevel;
    private int adType;
    private String videoResolution;
    private String videoUrl;
    private String bidToken;
    private long ttlSeconds;
    private int networkType;
    private String primaryUrl;
    private String fallbackUrl;
    private long durationMs;
    private String eventKey;
    private String placementIdFromUrl;
    private String clickId;
    private String campaignMd;
    private int flag;
    private String extraData;
    private int templateMode;
    private int altTemplateMode;
    private String CN_;
    private String extraInfo;
    public String deepLinkUrl;
    private HashMap<String, String> dm;
    private RedirectLoader.RedirectResult redirectResult;
    private String pageUrl;
    private int pageCount;
    private int pageIndex;
    private String mediaType;
    private int count;
    private String sign;
    private String source;
    private int index;
    private String locale;
    private int enabled;
    private ArrayList<String> tags;
    private String options;

    public String getCampaignId() {
        return campaignId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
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

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCategory() {
        return category;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getClickMode() {
        return clickMode;
    }

    public int getLandingType() {
        return landingType;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getTemplate() {
        return template;
    }

    public double getRating() {
        return rating;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public int getCacheLevel() {
        return cacheLevel;
    }

    public int getAdType() {
        return adType;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBidToken() {
        return bidToken;
    }

    public long getTtlSeconds() {
        return ttlSeconds;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public String getEventKey() {
        return eventKey;
    }

    public String getPlacementIdFromUrl() {
        return placementIdFromUrl;
    }

    public String getClickId() {
        return clickId;
    }

    public String getCampaignMd() {
        return campaignMd;
    }

    public int getFlag() {
        return flag;
    }

    public String getExtraData() {
        return extraData;
    }

    public int getTemplateMode() {
        return templateMode;
    }

    public int getAltTemplateMode() {
        return altTemplateMode;
    }

    public String getCN_() {
        return CN_;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getId() {
        return campaignId;
    }

    /** The URL the redirect loader follows: the click URL. */
    public String getRawBody() {
        return clickUrl;
    }

    public HashMap<String, String> getDm() {
        return dm;
    }

    public RedirectLoader.RedirectResult getRedirectResult() {
        return redirectResult;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    // video, videocommon and reward: the creative, its media and load keys, and its config items
    public String videoMd5;
    private String creativeId;
    private int loadType;
    private String payloadUrl;
    private ConfigInfo configInfo;

    public String getCreativeId() {
        return creativeId;
    }

    public int getLoadType() {
        return loadType;
    }

    public String getPayloadUrl() {
        return payloadUrl;
    }

    public String getLoadKey() {
        return requestId + "_" + campaignId;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    /** The creative's config: groups of resource URLs that must be cached before it shows. */
    public static final class ConfigInfo implements Serializable {
        private final List<ConfigItem> items = new ArrayList<>();

        public List<ConfigItem> getItems() {
            return items;
        }

        public static final class ConfigItem implements Serializable {
            public List<String> urls;
        }
    }
}
