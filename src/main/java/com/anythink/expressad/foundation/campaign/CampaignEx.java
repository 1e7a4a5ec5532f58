package com.anythink.expressad.foundation.campaign;

import com.anythink.core.common.util.DeviceUtils;
import com.anythink.expressad.network.RedirectLoader;
import com.app.resources.StringResolver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One offer of an ad response (Campaign's units), read by the caches, trackers and loaders. Its id, request id and
 * video, image and playable URLs are fields of foundation.d.b, its short-named form.
 */
public class CampaignEx extends com.anythink.expressad.foundation.d.b implements Serializable {
    private static final long serialVersionUID = 1L;
    private String adUnitId;
    private String title;
    private String description;
    private String packageName;
    private String iconUrl;
    private String clickUrl;
    private String noticeUrl;
    private String appName;
    private String appSize;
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

    /** Reads an offer; null when it has no id. Its keys are hidden, as Campaign's are. */
    public static CampaignEx parseOffer(JSONObject json, String url, String appKey, String extra, boolean fromCache,
                                        Campaign campaign, String tag) {
        if (json == null || json.optString(StringResolver.resolve("")).isEmpty()) {
            return null;
        }
        CampaignEx ex = new CampaignEx();
        ex.campaignId = json.optString(StringResolver.resolve(""));
        ex.title = json.optString(StringResolver.resolve(""));
        ex.description = json.optString(StringResolver.resolve(""));
        ex.packageName = json.optString(StringResolver.resolve(""));
        ex.iconUrl = json.optString(StringResolver.resolve(""));
        ex.imageUrl = json.optString(StringResolver.resolve(""));
        ex.clickUrl = json.optString(StringResolver.resolve(""));
        ex.noticeUrl = json.optString(StringResolver.resolve(""));
        ex.appName = json.optString(StringResolver.resolve(""));
        ex.appSize = json.optString(StringResolver.resolve(""));
        ex.requestId = json.optString(StringResolver.resolve(""));
        ex.category = json.optString(StringResolver.resolve(""));
        ex.timestamp = json.optLong(StringResolver.resolve(""));
        ex.clickMode = json.optInt(StringResolver.resolve(""));
        ex.landingType = json.optInt(StringResolver.resolve(""));
        ex.linkType = json.optInt(StringResolver.resolve(""));
        ex.template = json.optInt(StringResolver.resolve(""));
        ex.rating = json.optDouble(StringResolver.resolve(""));
        ex.videoLength = json.optInt(StringResolver.resolve(""));
        ex.videoSize = json.optInt(StringResolver.resolve(""));
        ex.cacheLevel = json.optInt(StringResolver.resolve(""));
        ex.adType = json.optInt(StringResolver.resolve(""));
        ex.videoResolution = json.optString(StringResolver.resolve(""));
        ex.videoUrl = json.optString(StringResolver.resolve(""));
        ex.bidToken = json.optString(StringResolver.resolve(""));
        ex.ttlSeconds = json.optLong(StringResolver.resolve(""));
        ex.networkType = json.optInt(StringResolver.resolve(""));
        ex.primaryUrl = json.optString(StringResolver.resolve(""));
        ex.fallbackUrl = json.optString(StringResolver.resolve(""));
        ex.durationMs = json.optLong(StringResolver.resolve(""));
        ex.eventKey = json.optString(StringResolver.resolve(""));
        ex.placementIdFromUrl = json.optString(StringResolver.resolve(""));
        ex.clickId = json.optString(StringResolver.resolve(""));
        ex.campaignMd = json.optString(StringResolver.resolve(""));
        ex.flag = json.optInt(StringResolver.resolve(""));
        ex.templateMode = json.optInt(StringResolver.resolve(""));
        ex.altTemplateMode = json.optInt(StringResolver.resolve(""));
        ex.CN_ = json.optString(StringResolver.resolve(""));
        ex.extraInfo = json.optString(StringResolver.resolve(""));
        ex.deepLinkUrl = json.optString(StringResolver.resolve(""));
        ex.startUrl = json.optString(StringResolver.resolve(""));
        ex.impressionUrl = json.optString(StringResolver.resolve(""));
        ex.trackingKey = json.optString(StringResolver.resolve(""));
        ex.endCardUrl = json.optString(StringResolver.resolve(""));
        ex.playableUrl = json.optString(StringResolver.resolve(""));
        ex.reportUrl = json.optString(StringResolver.resolve(""));
        ex.preloadUrl = json.optString(StringResolver.resolve(""));
        ex.cd = json.optString(StringResolver.resolve(""));
        ex.eventUrls = strings(json.optJSONArray(StringResolver.resolve("")));
        JSONObject template = json.optJSONObject(StringResolver.resolve(""));
        if (template != null) {
            ex.rewardTemplate = new RewardTemplate();
            ex.rewardTemplate.url = template.optString(StringResolver.resolve(""));
            ex.rewardTemplate.preloadUrl = template.optString(StringResolver.resolve(""));
        }
        JSONObject tracking = json.optJSONObject(StringResolver.resolve(""));
        if (tracking != null) {
            ex.tracking = new Tracking();
            ex.tracking.primaryUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.progressUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.secondaryUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.tertiaryUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.closeUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.playUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.initUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.errorUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.pauseUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.replayUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.endUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
            ex.tracking.cachedUrls = DeviceUtils.jsonArrayToStrings(tracking.optJSONArray(StringResolver.resolve("")));
        }
        if (ex.clickUrl.isEmpty()) {
            ex.clickUrl = url;
        }
        ex.extraData = extra;
        ex.adUnitId = tag;
        JSONObject macros = json.optJSONObject(StringResolver.resolve(""));
        if (macros != null) {
            ex.dm = new HashMap<>();
            for (Iterator<String> it = macros.keys(); it.hasNext(); ) {
                String key = it.next();
                ex.dm.put(key, macros.optString(key));
            }
        }
        return ex;
    }

    private static List<String> strings(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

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

    // video: the playback's tracking URLs, the report and impression URLs, and the unit it was loaded for
    private String unitId;
    private String uniqueId;
    private String impressionUrl;
    private String startUrl;
    private String trackingUrl;
    private String trackingKey;
    private String trackingParam;
    private String reportUrl;
    private String cacheKey;
    private int urlMode;
    private int endcardType;
    private boolean dv;
    private Tracking tracking;
    private Map<Integer, String> statusMap;
    private List<String> eventUrls;
    private List<String> dlList;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getTrackingKey() {
        return trackingKey;
    }

    public String getTrackingParam() {
        return trackingParam;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getUrlMode() {
        return urlMode;
    }

    public int getEndcardType() {
        return endcardType;
    }

    public boolean isDv() {
        return dv;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public Map<Integer, String> getStatusMap() {
        return statusMap;
    }

    public List<String> getEventUrls() {
        return eventUrls;
    }

    public List<String> getDlList() {
        return dlList;
    }

    /** The URLs a video playback reports to, by event. */
    public static final class Tracking implements Serializable {
        private String[] primaryUrls;
        private String[] progressUrls;
        private String[] secondaryUrls;
        private String[] tertiaryUrls;
        private String[] closeUrls;
        private String[] playUrls;
        private String[] initUrls;
        private String[] errorUrls;
        private String[] pauseUrls;
        private String[] replayUrls;
        private String[] endUrls;
        private String[] cachedUrls;
        private List<Map<Integer, String>> timedProgressUrls;

        public String[] getPrimaryUrls() {
            return primaryUrls;
        }

        public String[] getProgressUrls() {
            return progressUrls;
        }

        public String[] getSecondaryUrls() {
            return secondaryUrls;
        }

        public String[] getTertiaryUrls() {
            return tertiaryUrls;
        }

        public String[] getCloseUrls() {
            return closeUrls;
        }

        public String[] getPlayUrls() {
            return playUrls;
        }

        public String[] getInitUrls() {
            return initUrls;
        }

        public String[] getErrorUrls() {
            return errorUrls;
        }

        public String[] getPauseUrls() {
            return pauseUrls;
        }

        public String[] getReplayUrls() {
            return replayUrls;
        }

        public String[] getEndUrls() {
            return endUrls;
        }

        public String[] getCachedUrls() {
            return cachedUrls;
        }

        public List<Map<Integer, String>> getTimedProgressUrls() {
            return timedProgressUrls;
        }
    }

    // rewarded video: whether the cached offer is too old to show, and the flags the player reads for it
    private int expiredFlag;
    private int replaceFlag;

    /** Expired when its age (from its timestamp, in ms) passes the unit's limit, or else the app's. */
    public boolean isExpired(long unitLimitMillis, long appLimitMillis) {
        long limit = unitLimitMillis > 0 ? unitLimitMillis : appLimitMillis;
        return limit > 0 && timestamp > 0 && System.currentTimeMillis() - timestamp > limit;
    }

    public void setExpiredFlag(int expiredFlag) {
        this.expiredFlag = expiredFlag;
    }

    public void setReplaceFlag(int replaceFlag) {
        this.replaceFlag = replaceFlag;
    }

    // video signal: the campaign as the H5 pages read it, its click data and creative rate
    private String cd;
    private String cr;
    private boolean preloaded;

    public String getCD() {
        return cd;
    }

    public void setCR(String cr) {
        this.cr = cr;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public static JSONObject asSettings(CampaignEx campaign) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), campaign.campaignId);
            json.put(StringResolver.resolve(""), campaign.requestId);
            json.put(StringResolver.resolve(""), campaign.unitId);
            json.put(StringResolver.resolve(""), campaign.videoUrl);
            json.put(StringResolver.resolve(""), campaign.videoLength);
            json.put(StringResolver.resolve(""), campaign.endcardType);
            json.put(StringResolver.resolve(""), campaign.cr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject toJsonWithFlags(CampaignEx campaign, boolean preloaded, boolean expired) {
        JSONObject json = asSettings(campaign);
        try {
            json.put(StringResolver.resolve(""), preloaded);
            json.put(StringResolver.resolve(""), expired);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    // JS container bridge: the campaign a page hands over, and its impression tracking data
    private String trackingData;
    private String endCardUrl;

    public String getEndCardUrl() {
        return endCardUrl;
    }

    public String getTrackingData() {
        return trackingData;
    }

    /** Reads a campaign that a page sends in the form asSettings writes. */
    public static CampaignEx asJson(JSONObject json) {
        CampaignEx campaign = parseOffer(json, null, null, null, false, null, null);
        if (campaign != null) {
            campaign.unitId = json.optString(StringResolver.resolve(""));
            campaign.endcardType = json.optInt(StringResolver.resolve(""));
            campaign.cr = json.optString(StringResolver.resolve(""));
        }
        return campaign;
    }

    // rewarded video: its playable page, template, inline HTML, install rules and record keys
    private int playableType;
    private String preloadUrl;
    private String inlineHtml;
    private int templateId;
    private String recordUrl;
    private String recordPackage;
    private int showIfInstalled;
    private int offerType;
    private int creativeType;
    private int status;
    private boolean cacheWebView;
    private RewardTemplate rewardTemplate;

    public String getPlayableUrl() {
        return playableUrl;
    }

    public int getPlayableType() {
        return playableType;
    }

    public String getPreloadUrl() {
        return preloadUrl;
    }

    public boolean hasInlineHtml() {
        return inlineHtml != null;
    }

    public String getInlineHtml() {
        return inlineHtml;
    }

    public void setInlineHtml(String inlineHtml) {
        this.inlineHtml = inlineHtml;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getRecordPackage() {
        return recordPackage;
    }

    public int getShowIfInstalled() {
        return showIfInstalled;
    }

    public String getAppPackage() {
        return packageName;
    }

    public int getOfferType() {
        return offerType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean shouldCacheWebView() {
        return cacheWebView;
    }

    public RewardTemplate getRewardTemplate() {
        return rewardTemplate;
    }

    /** The H5 template a rewarded video shows in: its page, a page to preload, and its image groups. */
    public static final class RewardTemplate implements Serializable {
        private String url;
        private String preloadUrl;
        private List<ImageGroup> imageGroups;

        public String getUrl() {
            return url;
        }

        public String getPreloadUrl() {
            return preloadUrl;
        }

        public List<ImageGroup> getImageGroups() {
            return imageGroups;
        }

        public static final class ImageGroup implements Serializable {
            public List<String> urls;
        }
    }
}
