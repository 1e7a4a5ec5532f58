package com.anythink.core.cache;

import com.anythink.core.common.request.PlacementRequest;
import com.anythink.core.common.util.DeviceUtils;
import com.app.resources.StringResolver;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app settings that the SDK downloads ({@link CacheManager}): cache and session times, the event batching and
 * upload rules, the report filters and the networks to start. Keys absent from the JSON keep their defaults.
 */
public class SettingsConfig {

    /** Whether bidding is on. */
    public boolean bidEnabled;
    /** The custom params the settings were requested with. */
    public Map<String, Object> customParams;

    private String json;
    private long loadTime;
    private long cacheDuration;
    private int pollType;
    private int showMode;
    private long lastShowTime;
    private int frequency;
    private long frequencyWindow;
    private long expireTime;
    private long bufferSize;
    private long loadTimeout;
    private int retryTimes;
    private int status;
    private String userToken = "";
    private String endpoint = "";
    private String splashUrl = "";
    private String placementId = "";
    private String configUrl = "";
    private int priority;
    private int weight;
    private String extraInfo = "";
    private String dataUrl = "";
    private String userId = "";
    private String deeplinkUrl = "";
    private Map<String, String> queryParams;
    private Map<String, String> headers;
    private int fillStrategy;
    private String trackUrl = "";
    private String adSourceName = "";
    private int creativeType;
    private int adSourceType;
    private CacheConfig strategy;

    public SettingsConfig() {
        resetCacheDuration();
        resetPollInterval();
        resetShowMode();
        resetLastShowTime();
        resetFrequency();
        resetFrequencyWindow();
        resetExpireTime();
        resetBufferSize();
        resetLoadTimeout();
        resetRetryTimes();
        resetStatus();
    }

    /** Builds the settings from their JSON; null for empty or broken JSON. */
    public static SettingsConfig parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            SettingsConfig config = new SettingsConfig();
            config.json = json;
            config.bidEnabled = root.optInt(StringResolver.resolve(""), 1) == 1;
            config.cacheDuration = root.optLong(StringResolver.resolve(""), config.cacheDuration);
            config.pollType = root.optInt(StringResolver.resolve(""), config.pollType);
            config.showMode = root.optInt(StringResolver.resolve(""), config.showMode);
            config.lastShowTime = root.optLong(StringResolver.resolve(""), config.lastShowTime);
            config.frequency = root.optInt(StringResolver.resolve(""), config.frequency);
            config.frequencyWindow = root.optLong(StringResolver.resolve(""), config.frequencyWindow);
            config.expireTime = root.optLong(StringResolver.resolve(""), config.expireTime);
            config.bufferSize = root.optLong(StringResolver.resolve(""), config.bufferSize);
            config.loadTimeout = root.optLong(StringResolver.resolve(""), config.loadTimeout);
            config.retryTimes = root.optInt(StringResolver.resolve(""), config.retryTimes);
            config.status = root.optInt(StringResolver.resolve(""), config.status);
            config.userToken = root.optString(StringResolver.resolve(""), config.userToken);
            config.endpoint = root.optString(StringResolver.resolve(""), config.endpoint);
            config.splashUrl = root.optString(StringResolver.resolve(""), config.splashUrl);
            config.placementId = root.optString(StringResolver.resolve(""), config.placementId);
            config.configUrl = root.optString(StringResolver.resolve(""), config.configUrl);
            config.priority = root.optInt(StringResolver.resolve(""), config.priority);
            config.weight = root.optInt(StringResolver.resolve(""), config.weight);
            config.extraInfo = root.optString(StringResolver.resolve(""), config.extraInfo);
            config.dataUrl = root.optString(StringResolver.resolve(""), config.dataUrl);
            config.userId = root.optString(StringResolver.resolve(""), config.userId);
            config.deeplinkUrl = root.optString(StringResolver.resolve(""), config.deeplinkUrl);
            config.queryParams = toStringMap(root.optJSONObject(StringResolver.resolve("")));
            config.headers = toStringMap(root.optJSONObject(StringResolver.resolve("")));
            config.fillStrategy = root.optInt(StringResolver.resolve(""), config.fillStrategy);
            config.trackUrl = root.optString(StringResolver.resolve(""), config.trackUrl);
            config.adSourceName = root.optString(StringResolver.resolve(""), config.adSourceName);
            config.creativeType = root.optInt(StringResolver.resolve(""), config.creativeType);
            config.adSourceType = root.optInt(StringResolver.resolve(""), config.adSourceType);
            config.strategy = CacheConfig.parseFromJson(root.optString(StringResolver.resolve("")));
            config.customParams = DeviceUtils.parseJsonToMap(root.optString(PlacementRequest.extraKey));
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> toStringMap(JSONObject object) {
        if (object == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    public void resetCacheDuration() {
        cacheDuration = 7200000L;
    }

    public void resetPollInterval() {
        pollType = 30000;
    }

    public void resetShowMode() {
        showMode = 1;
    }

    public void resetLastShowTime() {
        lastShowTime = 0L;
    }

    public void resetFrequency() {
        frequency = 0;
    }

    public void resetFrequencyWindow() {
        frequencyWindow = 0L;
    }

    public void resetExpireTime() {
        expireTime = 5000L;
    }

    public void resetBufferSize() {
        bufferSize = 51200L;
    }

    public void resetLoadTimeout() {
        loadTimeout = 30000L;
    }

    public void resetRetryTimes() {
        retryTimes = 1;
    }

    public void resetStatus() {
        status = 1;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** The JSON the settings were built from, null for the defaults. */
    public String getJson() {
        return json;
    }

    public long getLoadTime() {
        return loadTime;
    }

    /** How long the downloaded settings stay valid. */
    public long getCacheDuration() {
        return cacheDuration;
    }

    public int getPollType() {
        return pollType;
    }

    /** The number of events sent in one batch. */
    public int getShowMode() {
        return showMode;
    }

    /** The longest time an event batch waits; 0 waits for a full batch. */
    public long getLastShowTime() {
        return lastShowTime;
    }

    /** How long a session key stays valid. */
    public long getExpireTime() {
        return expireTime;
    }

    public long getBufferSize() {
        return bufferSize;
    }

    /** How long a session may pause before it ends. */
    public long getLoadTimeout() {
        return loadTimeout;
    }

    /** 1 reports a session's duration after it pauses. */
    public int getRetryTimes() {
        return retryTimes;
    }

    /** 1 captures and reports crashes. */
    public int getStatus() {
        return status;
    }

    /** The class prefixes whose crashes are reported. */
    public String getPlacementId() {
        return placementId;
    }

    /** The networks to start, a JSON array. */
    public String getConfigUrl() {
        return configUrl;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /** The device-data rules, a JSON object. */
    public String getDataUrl() {
        return dataUrl;
    }

    public String getUserId() {
        return userId;
    }

    /** The placements whose events are reported. */
    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    /** The event keys that are not reported, each with its placements. */
    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    /** The event keys that go into batches. */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /** 1 sends event batches over TCP. */
    public int getFillStrategy() {
        return fillStrategy;
    }

    public String getBidToken() {
        return userToken;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public int getAdSourceType() {
        return adSourceType;
    }

    public CacheConfig getStrategy() {
        return strategy;
    }
}
