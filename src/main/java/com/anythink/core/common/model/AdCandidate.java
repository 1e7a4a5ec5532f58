/*
 * Models one ad source of a placement's waterfall. fill loads it from its strategy JSON, and the
 * getters then read it. Subclasses supply the bid response and the price. getBidToken,
 * getBidCacheTime and getTtl derive from those and from the cache time. compareTo orders sources
 * by price, highest first. Fields start as empty strings or zero, except the four caps and the
 * interval, which start at -1, so a source whose JSON lacks a key keeps that default.
 */
package com.anythink.core.common.model;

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
    /**
     * The four caps default to -1 rather than 0, so a cap key missing from the JSON can be told
     * apart from an explicit cap of zero.
     */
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
    /**
     * Also -1 while the JSON has no interval key, unlike the other longs, which default to zero.
     */
    private long interval = -1;
    private int requestStatus;
    private String filterReason = "";
    private String bidSourceId = "";
    private String bidResult = "";
    private String loadResult = "";

    /** Takes the source's values from its strategy JSON; absent keys keep their defaults. */
    public void fill(JSONObject source) {
        // Each opt call falls back to the field's current value, so a second fill merges into the
        // first: a key missing from the new JSON keeps the earlier value. A value that cannot be
        // coerced also falls back; for example hour_cap "abc" keeps -1, while hour_cap "5" becomes
        // 5. A null source throws NullPointerException at this first call, before any field
        // changes.
        unitId = source.optString("unit_id", unitId);
        adSourceId = source.optString("ad_source_id", adSourceId);
        adId = source.optString("ad_id", adId);
        networkFirmId = source.optInt("network_firm_id", networkFirmId);
        networkName = source.optString("network_name", networkName);
        sourceName = source.optString("source_name", sourceName);
        sourceId = source.optString("source_id", sourceId);
        sourceKey = source.optString("source_key", sourceKey);
        sortOrder = source.optInt("sort_order", sortOrder);
        adType = source.optInt("ad_type", adType);
        bidType = source.optInt("bid_type", bidType);
        cacheTime = source.optLong("cache_time", cacheTime);
        hourCap = source.optInt("hour_cap", hourCap);
        dayCap = source.optInt("day_cap", dayCap);
        hourlyCap = source.optInt("hourly_cap", hourlyCap);
        dailyCap = source.optInt("daily_cap", dailyCap);
        pacing = source.optLong("pacing", pacing);
        showInterval = source.optLong("show_interval", showInterval);
        autoRefresh = source.optInt("auto_refresh", autoRefresh);
        refreshInterval = source.optLong("refresh_interval", refreshInterval);
        content = source.optString("content", content);
        scoreEnabled = source.optBoolean("score_enabled", scoreEnabled);
        // score and reward_amount accept a number or a numeric string; anything else keeps the
        // previous double.
        score = source.optDouble("score", score);
        rewardAmount = source.optDouble("reward_amount", rewardAmount);
        sourceType = source.optInt("source_type", sourceType);
        sourceLevel = source.optInt("source_level", sourceLevel);
        sourceWeight = source.optInt("source_weight", sourceWeight);
        priceType = source.optInt("price_type", priceType);
        serverReportType = source.optInt("server_report_type", serverReportType);
        interval = source.optLong("interval", interval);
        requestStatus = source.optInt("request_status", requestStatus);
        filterReason = source.optString("filter_reason", filterReason);
        bidSourceId = source.optString("bid_source_id", bidSourceId);
        bidResult = source.optString("bid_result", bidResult);
        loadResult = source.optString("load_result", loadResult);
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
        // Returns "" rather than null both when there is no bid response and when the response has
        // a null token, so callers need no null check.
        BidResponse response = getBidResponse();
        return response != null && response.token != null ? response.token : "";
    }

    /** How long a bid of the source stays valid. */
    public long getBidCacheTime() {
        // Reads the strategy's cache_time; a source whose JSON has no cache_time key reports 0.
        return getCacheTime();
    }

    /**
     * Returns the same value as getBidCacheTime, since both read cache_time.
     */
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
        // The arguments are swapped so that a higher price compares as smaller and sorts first.
        // For example, with a source priced 2.5 compared to one priced 1.0, Double.compare(1.0,
        // 2.5) is negative, so the 2.5 source goes ahead. Equal prices compare as 0, so a stable
        // sort such as Collections.sort keeps their existing order.
        return Double.compare(other.getBidPrice(), getBidPrice());
    }
}
