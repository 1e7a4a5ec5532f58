package com.anythink.core.cache;

import com.anythink.core.api.ATRewardInfo;
import com.anythink.core.common.entity.NetworkConfig;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.request.SlotRequest;
import com.anythink.core.common.util.DeviceUtils;
import com.app.resources.StringResolver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A placement's strategy ({@link ConfigCache}): its format and unit, its ad sources, its networks, its caps and
 * pacing, and how long it stays valid. Keys absent from the JSON keep their defaults.
 */
public class PlacementConfig {

    private String json;
    private String unitId = "";
    private int loadRetry;
    private int sortType;
    private int pageSize;
    private int adType;
    private String appKey = "";
    private String appSecret = "";
    private double ratio;
    private String currency = "";
    private String sceneName = "";
    private String extraData = "";
    private boolean readyToShow;
    private long ttl;
    private int loadType;
    private int cacheCount;
    private long loadTimeout;
    private long showTimeout;
    private long delayMs = -1L;
    private long hourCap = -1L;
    private long interval = -1L;
    private int sequence;
    private long expireTime;
    private long bidTimeout;
    private Map<String, Object> extraParams;
    private Map<String, ATRewardInfo> rewardInfos;
    private ATRewardInfo rewardInfo;
    private final List<AdCandidate> cacheSources = new ArrayList<>();
    private final List<NetworkConfig> networkConfigs = new ArrayList<>();

    /** Builds the strategy from its JSON; null for empty or broken JSON. */
    public static PlacementConfig parseConfig(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            PlacementConfig config = new PlacementConfig();
            config.json = json;
            config.unitId = root.optString(StringResolver.resolve(""), config.unitId);
            config.loadRetry = root.optInt(StringResolver.resolve(""), config.loadRetry);
            config.sortType = root.optInt(StringResolver.resolve(""), config.sortType);
            config.pageSize = root.optInt(StringResolver.resolve(""), config.pageSize);
            config.adType = root.optInt(StringResolver.resolve(""), config.adType);
            config.appKey = root.optString(StringResolver.resolve(""), config.appKey);
            config.appSecret = root.optString(StringResolver.resolve(""), config.appSecret);
            config.ratio = root.optDouble(StringResolver.resolve(""), config.ratio);
            config.currency = root.optString(StringResolver.resolve(""), config.currency);
            config.sceneName = root.optString(StringResolver.resolve(""), config.sceneName);
            config.extraData = root.optString(StringResolver.resolve(""), config.extraData);
            config.readyToShow = root.optInt(StringResolver.resolve(""), 0) == 1;
            config.ttl = root.optLong(StringResolver.resolve(""), config.ttl);
            config.loadType = root.optInt(StringResolver.resolve(""), config.loadType);
            config.cacheCount = root.optInt(StringResolver.resolve(""), config.cacheCount);
            config.loadTimeout = root.optLong(StringResolver.resolve(""), config.loadTimeout);
            config.showTimeout = root.optLong(StringResolver.resolve(""), config.showTimeout);
            config.delayMs = root.optLong(StringResolver.resolve(""), config.delayMs);
            config.hourCap = root.optLong(StringResolver.resolve(""), config.hourCap);
            config.interval = root.optLong(StringResolver.resolve(""), config.interval);
            config.sequence = root.optInt(StringResolver.resolve(""), config.sequence);
            config.expireTime = root.optLong(StringResolver.resolve(""), config.expireTime);
            config.bidTimeout = root.optLong(StringResolver.resolve(""), config.bidTimeout);
            config.extraParams = DeviceUtils.parseJsonToMap(root.optString(SlotRequest.extraKey));
            JSONObject reward = root.optJSONObject(StringResolver.resolve(""));
            if (reward != null) {
                config.rewardInfo = new ATRewardInfo();
                config.rewardInfo.rewardName = reward.optString(StringResolver.resolve(""));
                config.rewardInfo.rewardNumber = reward.optInt(StringResolver.resolve(""));
                config.rewardInfos = new HashMap<>();
                config.rewardInfos.put(config.unitId, config.rewardInfo);
            }
            JSONArray sources = root.optJSONArray(StringResolver.resolve(""));
            for (int i = 0; sources != null && i < sources.length(); i++) {
                ad candidate = new ad();
                candidate.fill(sources.getJSONObject(i));
                config.cacheSources.add(candidate);
            }
            JSONArray networks = root.optJSONArray(StringResolver.resolve(""));
            for (int i = 0; networks != null && i < networks.length(); i++) {
                config.networkConfigs.add(new NetworkConfig(networks.getJSONObject(i)));
            }
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    /** The JSON the strategy was built from. */
    public String getJson() {
        return json;
    }

    /** The server info an adapter gets for the ad source: its content, with the placement and request ids. */
    public Map<String, Object> buildAdParams(String placementId, String requestId, AdCandidate candidate) {
        Map<String, Object> params = new HashMap<>(DeviceUtils.parseJsonToMap(candidate.getContent()));
        params.put(StringResolver.resolve(""), placementId);
        params.put(StringResolver.resolve(""), requestId);
        return params;
    }

    public Map<String, Object> getServerInfo(String placementId, String requestId, AdCandidate candidate) {
        return buildAdParams(placementId, requestId, candidate);
    }

    /** How long the bids of a request may take; 0 for the default. */
    public long getBidTimeout() {
        return bidTimeout;
    }

    /** The rate that turns an RMB bid into USD: the strategy's ratio. */
    public double getBidRatio() {
        return ratio;
    }

    /** The network entry with the given app id. */
    public AdInfo3 getNetworkConfig(String appId) {
        for (NetworkConfig network : networkConfigs) {
            if (network.getOfferId().equals(appId)) {
                return network;
            }
        }
        return null;
    }

    public List<NetworkConfig> getNetworkConfigs() {
        return networkConfigs;
    }

    public List<AdCandidate> getCacheSources() {
        return cacheSources;
    }

    public String getUnitId() {
        return unitId;
    }

    /** The strategy's status code. */
    public int getLoadRetry() {
        return loadRetry;
    }

    public int getSortType() {
        return sortType;
    }

    /** The ad format. */
    public int getPageSize() {
        return pageSize;
    }

    public int getAdType() {
        return adType;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public double getRatio() {
        return ratio;
    }

    public String getCurrency() {
        return currency;
    }

    /** The revenue forwarding rules, a JSON object. */
    public String getSceneName() {
        return sceneName;
    }

    public String getExtraData() {
        return extraData;
    }

    /** The custom params the strategy was requested with. */
    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    /** Whether the strategy must be fetched again even when the params are unchanged. */
    public boolean isReadyToShow() {
        return readyToShow;
    }

    /** How long an old strategy waits for the new one before it is answered. */
    public long getTtl() {
        return ttl;
    }

    /** 1 keeps the strategy JSON in the preferences. */
    public int getLoadType() {
        return loadType;
    }

    /** 1 marks the placement for an update. */
    public int getCacheCount() {
        return cacheCount;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public long getShowTimeout() {
        return showTimeout;
    }

    /** The day impression cap, -1 for none. */
    public long getDelayMs() {
        return delayMs;
    }

    /** The hour impression cap, -1 for none. */
    public long getHourCap() {
        return hourCap;
    }

    /** The least time between two impressions, -1 for none. */
    public long getInterval() {
        return interval;
    }

    /** The impression cap of a session, 0 or less for none. */
    public int getSequence() {
        return sequence;
    }

    /** How long a session lasts for its cap. */
    public long getExpireTime() {
        return expireTime;
    }

    public Map<String, ATRewardInfo> getRewardInfos() {
        return rewardInfos;
    }

    public ATRewardInfo getRewardInfo() {
        return rewardInfo;
    }
}
