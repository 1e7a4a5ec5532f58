/*
 * Holds the tracking record of one ad request and its ad source, filled through setters and read
 * back through getters for reports and network logs. It extends d and uses requestId, placementId
 * and adSourceId from there instead of declaring them. Most fields are private with a setter, a
 * getter or both; a few are public and written directly. The m and p helpers cast their
 * com.anythink.core.common.e.d arguments to this class, so those arguments must be AdInfo objects.
 * copy gives a separate record that can be changed without touching the original.
 */
package com.anythink.core.common.model;

/**
 * The tracking info of one ad request and its ad source: what the reports and the network logs say about it.
 */
public class AdInfo extends d {

    /**
     * These public fields are written directly by callers, with no setter and no validation.
     */
    public String tag;
    public String title;
    public int clickCount;
    public int impressionCount;
    public int errorCount;
    public int sourceType;
    public int sourceLevel;
    public int sourceWeight;
    public String extraMessage;
    public int requestMode;
    public String name;

    /**
     * String fields start as "" so getters return "" rather than null, unless a setter is given
     * null; the setters store whatever they receive.
     */
    private String placementModelId = "";
    private int format;
    private int impressionId;
    private String segmentId = "";
    private int level;
    private double price;
    /**
     * Unlike its neighbours, unitId is public, so it can be assigned directly as well as read
     * through getUnitId.
     */
    public String unitId = "";
    private int networkFirmId;
    /**
     * networkType2 and networkType are separate fields: setNetworkType changes only networkType,
     * and getNetworkType2 reads only networkType2.
     */
    private int networkType2;
    private long startTime;
    private long endTime;
    private String errorCode = "";
    private String errorMsg = "";
    private String networkVersion = "";
    private String networkName = "";
    private int sortType;
    private int bidType;
    private String adId2 = "";
    private String adTitle = "";
    private int adType;
    private int autoRefresh;
    private double bidPrice;
    private String bundle = "";
    private long cacheTime;
    private int clickX;
    private int clickY;
    private int closeDelay;
    private String creativeUrl = "";
    private String currency = "";
    private int dailyCap;
    private int downX;
    private int downY;
    private int ecpmLevel;
    private String extra = "";
    private String extraData = "";
    /**
     * setExtraMap stores the caller's map itself, not a copy, so later changes the caller makes to
     * it show up in this record.
     */
    private java.util.Map<String, Object> extraMap;
    private String fillId = "";
    private String groupId = "";
    private int hourlyCap;
    private String loadRetryValue = "";
    private int loadStatus;
    private long loadTime;
    private String mediaId = "";
    private String message = "";
    private int networkType;
    private long pacing;
    private int priceType;
    private int priority;
    private long readyTime;
    private long refreshInterval;
    private int reloadCount;
    private String resourceUrl = "";
    private int retryCount;
    private double rewardAmount;
    /**
     * Like extraMap, the reward info and its map are stored by reference, and copy shares them
     * rather than duplicating them.
     */
    private com.anythink.core.api.ATRewardInfo rewardInfo;
    private java.util.Map<String, com.anythink.core.api.ATRewardInfo> rewardInfoMap;
    private double score;
    private String serverPayload = "";
    private String sessionId = "";
    private long showInterval;
    /**
     * sort is a separate field from sortType; setSort and setSortType do not affect each other.
     */
    private int sort;

    /**
     * requestId is not declared in this class; it comes from the superclass d, as do placementId
     * and adSourceId below.
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Writes the placementId field from d, so every holder of this same object sees the new value.
     */
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementModelId() {
        return placementModelId;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getImpressionId() {
        return impressionId;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public int getLevel() {
        return level;
    }

    public double getPrice() {
        return price;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public int getNetworkType2() {
        return networkType2;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getNetworkVersion() {
        return networkVersion;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public int getBidType() {
        return bidType;
    }

    public void setAdId2(String adId2) {
        this.adId2 = adId2;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAutoRefresh(int autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public String getBundle() {
        return bundle;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setClickX(int clickX) {
        this.clickX = clickX;
    }

    public void setClickY(int clickY) {
        this.clickY = clickY;
    }

    public void setCloseDelay(int closeDelay) {
        this.closeDelay = closeDelay;
    }

    public void setCreativeUrl(String creativeUrl) {
        this.creativeUrl = creativeUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDailyCap(int dailyCap) {
        this.dailyCap = dailyCap;
    }

    public void setDownX(int downX) {
        this.downX = downX;
    }

    public void setDownY(int downY) {
        this.downY = downY;
    }

    public void setEcpmLevel(int ecpmLevel) {
        this.ecpmLevel = ecpmLevel;
    }

    public int getEcpmLevel() {
        return ecpmLevel;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setExtraMap(java.util.Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }

    public void setFillId(String fillId) {
        this.fillId = fillId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHourlyCap(int hourlyCap) {
        this.hourlyCap = hourlyCap;
    }

    public void setLoadRetryValue(String loadRetryValue) {
        this.loadRetryValue = loadRetryValue;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setPacing(long pacing) {
        this.pacing = pacing;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setReadyTime(long readyTime) {
        this.readyTime = readyTime;
    }

    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void setReloadCount(int reloadCount) {
        this.reloadCount = reloadCount;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardInfo(com.anythink.core.api.ATRewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public void setRewardInfoMap(java.util.Map<String, com.anythink.core.api.ATRewardInfo> rewardInfoMap) {
        this.rewardInfoMap = rewardInfoMap;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setServerPayload(String serverPayload) {
        this.serverPayload = serverPayload;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowInterval(long showInterval) {
        this.showInterval = showInterval;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getFormat() {
        return format;
    }

    public String getFormatId() {
        // Gives the numeric format as decimal text; for example, format 2 yields "2".
        return String.valueOf(format);
    }

    public void setTag(int tag) {
        // Stores the int as decimal text in the public String tag, so 3 becomes "3". Code that
        // assigns tag directly can store any string instead.
        this.tag = String.valueOf(tag);
    }

    /** A copy that can be changed apart from this one. */
    public AdInfo copy() {
        // Calls clone on this instance. With Object's default clone, the copy is shallow:
        // primitives and string references are copied, but extraMap, rewardInfo and rewardInfoMap
        // stay shared with the original. If clone throws CloneNotSupportedException, it is
        // rethrown unchecked as IllegalStateException, so callers need no try block.
        try {
            return (AdInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getAdTitle() {
        return adTitle;
    }

    public double getScore() {
        return score;
    }

    public int getNetworkType() {
        return networkType;
    }
}
