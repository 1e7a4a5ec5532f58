package com.anythink.core.common.model;

import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * An ad source of a placement's waterfall: its network, its unit, its caps and pacing, and its bid.
 */
public abstract class AdCandidate implements Comparable<AdCandidate> {

    private String unitId = "";
    private String adSourceId = "";
    private String adId = "";
    private int networkFirmId;
    private String networkName = "";
    private String sourceName = "";
    private String sourceId = "";
    private String sourceKey = "";
    private int sortOrder;
    private int adType;
    private int bidType;
    private long cacheTime;
    private int hourCap = -1;
    private int dayCap = -1;
    private int hourlyCap = -1;
    private int dailyCap = -1;
    private long pacing;
    private long showInterval;
    private int autoRefresh;
    private long refreshInterval;
    private String content = "";
    private boolean scoreEnabled;
    private double score;
    private double rewardAmount;
    private int sourceType;
    private int sourceLevel;
    private int sourceWeight;
    private int priceType;
    private int serverReportType;
    private long interval = -1;
    private int requestStatus;
    private String filterReason = "";
    private String bidSourceId = "";
    private String bidResult = "";
    private String loadResult = "";

    /** Takes the source's values from its strategy JSON; absent keys keep their defaults. */
    public void fill(JSONObject source) {
        unitId = source.optString(StringResolver.resolve(""), unitId);
        adSourceId = source.optString(StringResolver.resolve(""), adSourceId);
        adId = source.optString(StringResolver.resolve(""), adId);
        networkFirmId = source.optInt(StringResolver.resolve(""), networkFirmId);
        networkName = source.optString(StringResolver.resolve(""), networkName);
        sourceName = source.optString(StringResolver.resolve(""), sourceName);
        sourceId = source.optString(StringResolver.resolve(""), sourceId);
        sourceKey = source.optString(StringResolver.resolve(""), sourceKey);
        sortOrder = source.optInt(StringResolver.resolve(""), sortOrder);
        adType = source.optInt(StringResolver.resolve(""), adType);
        bidType = source.optInt(StringResolver.resolve(""), bidType);
        cacheTime = source.optLong(StringResolver.resolve(""), cacheTime);
        hourCap = source.optInt(StringResolver.resolve(""), hourCap);
        dayCap = source.optInt(StringResolver.resolve(""), dayCap);
        hourlyCap = source.optInt(StringResolver.resolve(""), hourlyCap);
        dailyCap = source.optInt(StringResolver.resolve(""), dailyCap);
        pacing = source.optLong(StringResolver.resolve(""), pacing);
        showInterval = source.optLong(StringResolver.resolve(""), showInterval);
        autoRefresh = source.optInt(StringResolver.resolve(""), autoRefresh);
        refreshInterval = source.optLong(StringResolver.resolve(""), refreshInterval);
        content = source.optString(StringResolver.resolve(""), content);
        scoreEnabled = source.optBoolean(StringResolver.resolve(""), scoreEnabled);
        score = source.optDouble(StringResolver.resolve(""), score);
        rewardAmount = source.optDouble(StringResolver.resolve(""), rewardAmount);
        sourceType = source.optInt(StringResolver.resolve(""), sourceType);
        sourceLevel = source.optInt(StringResolver.resolve(""), sourceLevel);
        sourceWeight = source.optInt(StringResolver.resolve(""), sourceWeight);
        priceType = source.optInt(StringResolver.resolve(""), priceType);
        serverReportType = source.optInt(StringResolver.resolve(""), serverReportType);
        interval = source.optLong(StringResolver.resolve(""), interval);
        requestStatus = source.optInt(StringResolver.resolve(""), requestStatus);
        filterReason = source.optString(StringResolver.resolve(""), filterReason);
        bidSourceId = source.optString(StringResolver.resolve(""), bidSourceId);
        bidResult = source.optString(StringResolver.resolve(""), bidResult);
        loadResult = source.optString(StringResolver.resolve(""), loadResult);
    }

    public String getUnitId() {
        return unitId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getAdId() {
        return adId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getAdType() {
        return adType;
    }

    public int getBidType() {
        return bidType;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getHourCap() {
        return hourCap;
    }

    public int getDayCap() {
        return dayCap;
    }

    public int getHourlyCap() {
        return hourlyCap;
    }

    public int getDailyCap() {
        return dailyCap;
    }

    public long getPacing() {
        return pacing;
    }

    public long getShowInterval() {
        return showInterval;
    }

    public int getAutoRefresh() {
        return autoRefresh;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public String getContent() {
        return content;
    }

    public boolean isScoreEnabled() {
        return scoreEnabled;
    }

    public double getScore() {
        return score;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getSourceLevel() {
        return sourceLevel;
    }

    public int getSourceWeight() {
        return sourceWeight;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getServerReportType() {
        return serverReportType;
    }

    public long getInterval() {
        return interval;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public String getFilterReason() {
        return filterReason;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public String getBidResult() {
        return bidResult;
    }

    public String getLoadResult() {
        return loadResult;
    }

    /** The bid response of the source, when it has bid. */
    public abstract BidResponse getBidResponse();

    private long bidDuration;
    private long bidLoadTime;
    private int bidStatus;

    /** The source's price: its bid's price once it has won one, else its price in the strategy. */
    public abstract double getBidPrice();

    /** The token of the source's bid, or "". */
    public String getBidToken() {
        BidResponse response = getBidResponse();
        return response != null && response.token != null ? response.token : "";
    }

    /** How long a bid of the source stays valid. */
    public long getBidCacheTime() {
        return getCacheTime();
    }

    public long getTtl() {
        return getCacheTime();
    }

    public void setBidDuration(long bidDuration) {
        this.bidDuration = bidDuration;
    }

    public void setBidLoadTime(long bidLoadTime) {
        this.bidLoadTime = bidLoadTime;
    }

    public void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    /** The better priced source first. */
    @Override
    public int compareTo(AdCandidate other) {
        return Double.compare(other.getBidPrice(), getBidPrice());
    }
}
