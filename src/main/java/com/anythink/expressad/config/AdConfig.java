package com.anythink.expressad.config;

import android.net.Uri;
import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.campaign.CampaignItem;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.CodecUtils;
import com.anythink.expressad.foundation.util.JsonUtils2;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.StringUtil;
import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad SDK configuration parsed from JSON,
 * including offer items, feature flags, tracking URLs, timeouts, etc.
 */
public final class AdConfig {

    private String appId;
    private int version;
    private long cacheDuration = 86400L;
    private long updateTime;
    private boolean disabled;
    private long delay;
    private long refreshInterval;
    private boolean skipCache;
    private long lastLoadTime;
    private int displayCount = 0;
    private boolean forceRefresh;
    private int maxRetries;
    private int retryCount;
    private int level;
    private int rate;
    private long checkInterval;
    private int threshold;
    private long sessionTimeout;
    private int videoFlag = 1;
    private int networkFlag = 1;
    private int reportInterval = 2 * 60;
    private int bannerFlag = 1;
    private int splashFlag = 0;
    private int interstitialFlag = 1;
    private int trackLimit = 0;
    private int expireSeconds;
    private String userAgent;
    private List<PlacementSettings> items;
    private List<CampaignItem> offers;
    private int retryLimit = 30;
    private int maxNetworkErrors = 5;
    private int batchSize = 0;
    private int batchCount = 0;
    private int port = 9377;
    private List<Integer> skipIds = new ArrayList<Integer>();
    private String title = "";
    private String subtitle = "";
    private String buttonText = "";
    private String ctaText = "";
    private String ctaTextAlt = "";
    private String imageUrl = "";
    private String videoUrl = "";
    private String endCardUrl = "";
    private String ctaUrl = "";
    private String deeplinkUrl = "";
    private int randomSeed = 0;
    private String extraData = "";
    private long intervalSec;
    private String cdnUrl;
    private String configUrl;
    private int refreshCount = 0;
    private boolean shouldPreload = false;
    private int cacheSecs2 = 2 * 60;
    private ArrayList<Integer> excludedCodes;
    private HashMap<String, String> extraParams;
    private int sortOrder = 0;
    private Map<String, String> hostMap;
    private Map<String, UrlRules> urlRules;

    public static AdConfig parse(String jsonStr) {
        AdConfig config = null;
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                config = new AdConfig();
                config.setAppId(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                config.version = json.optInt(StringDecoder.decode(""));
                config.setCacheDuration(json.optLong(StringDecoder.decode("")));
                config.setUpdateTime(json.optLong(StringDecoder.decode("")));
                config.disabled = json.optBoolean(StringDecoder.decode(""));
                config.delay = json.optLong(StringDecoder.decode(""));
                config.refreshInterval = json.optLong(StringDecoder.decode("")) == 0 ? 60 * 60 : json.optLong(StringDecoder.decode(""));
                config.skipCache = json.optBoolean(StringDecoder.decode(""));
                config.setLastLoadTime(json.optLong(StringDecoder.decode("")));
                config.forceRefresh = json.optBoolean(StringDecoder.decode(""));
                config.setMaxRetries(json.optInt(StringDecoder.decode("")));
                config.setRetryCount(json.optInt(StringDecoder.decode("")));
                config.level = json.optInt(StringDecoder.decode(""));
                config.setRate(json.optInt(StringDecoder.decode("")));
                config.checkInterval = json.optLong(StringDecoder.decode("")) == 0 ? 120 * 60 : json.optLong(StringDecoder.decode(""));
                config.setRate(json.optInt(StringDecoder.decode(""), 100));
                config.setThreshold(json.optInt(StringDecoder.decode(""), 1));
                config.sessionTimeout = json.optLong(StringDecoder.decode(""), 30 * 60);
                config.videoFlag = json.optInt(StringDecoder.decode(""), 1);
                config.networkFlag = json.optInt(StringDecoder.decode(""), 1);
                config.bannerFlag = json.optInt(StringDecoder.decode(""), 1);
                config.splashFlag = json.optInt(StringDecoder.decode(""), 0);
                config.interstitialFlag = json.optInt(StringDecoder.decode(""), 1);
                config.trackLimit = json.optInt(StringDecoder.decode(""), -1);
                config.setUserAgent(json.optString(StringDecoder.decode("")));
                try {
                    JSONArray offersArray = json.optJSONArray(StringDecoder.decode(""));
                    List<CampaignItem> offers = null;
                    if (offersArray != null && offersArray.length() > 0) {
                        offers = new ArrayList<CampaignItem>();
                        for (int i = 0; i < offersArray.length(); i++) {
                            String itemStr = offersArray.optString(i);
                            if (StringUtil.isNotEmpty(itemStr)) {
                                JSONObject itemJson = new JSONObject(itemStr);
                                offers.add(new CampaignItem(itemJson.optInt(StringDecoder.decode("")), itemJson.optString(StringDecoder.decode(""))));
                            }
                        }
                    }
                    if (offers != null) {
                        config.setOffers(offers);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                config.expireSeconds = json.optInt(StringDecoder.decode(""), 72 * 60 * 60);
                config.setTitle(json.optString(StringDecoder.decode(""), ""));
                config.setSubtitle(json.optString(StringDecoder.decode(""), ""));
                config.setButtonText(json.optString(StringDecoder.decode(""), ""));
                config.setCtaText(json.optString(StringDecoder.decode(""), ""));
                config.setCtaTextAlt(json.optString(StringDecoder.decode(""), ""));
                config.setImageUrl(json.optString(StringDecoder.decode(""), ""));
                config.setEndCardUrl(json.optString(StringDecoder.decode(""), ""));
                config.setVideoUrl(json.optString(StringDecoder.decode(""), ""));
                config.setCtaUrl(json.optString(StringDecoder.decode(""), ""));
                config.setDeeplinkUrl(json.optString(StringDecoder.decode(""), ""));
                config.setUrlRules(parseUrlRules(json.optString(StringDecoder.decode(""), "")));
                config.displayCount = json.optInt(StringDecoder.decode(""), 0);
                config.setRandomSeed(json.optInt(StringDecoder.decode(""), 0));
                config.reportInterval = json.optInt(StringDecoder.decode(""), 2 * 60);
                config.setExtraData(json.optString(StringDecoder.decode(""), ""));
                long intervalRaw = json.optLong(StringDecoder.decode(""));
                if (intervalRaw == 0) {
                    config.intervalSec = 10L;
                } else {
                    config.intervalSec = intervalRaw;
                }
                JSONArray hostMappingsArray = json.optJSONArray(StringDecoder.decode(""));
                Map<String, String> hostMap = null;
                if (hostMappingsArray != null && hostMappingsArray.length() > 0) {
                    hostMap = new HashMap<String, String>();
                    for (int i = 0; i < hostMappingsArray.length(); i++) {
                        JSONObject mappingJson = hostMappingsArray.optJSONObject(i);
                        hostMap.put(mappingJson.optString(StringDecoder.decode("")), mappingJson.optString(StringDecoder.decode("")));
                    }
                }
                if (hostMap != null) {
                    config.setHostMap(hostMap);
                }
                config.setCdnUrl(json.optString(StringDecoder.decode("")));
                config.setConfigUrl(json.optString(StringDecoder.decode("")));
                int refreshCount = json.optInt(StringDecoder.decode(""), 0);
                if (refreshCount > 2 || refreshCount < 0) {
                    refreshCount = 0;
                }
                config.refreshCount = refreshCount;
                config.shouldPreload = json.optBoolean(StringDecoder.decode(""), false);
                config.cacheSecs2 = json.optInt(StringDecoder.decode(""), 2 * 60);
                JSONArray ignoreErrorsArray = json.optJSONArray(StringDecoder.decode(""));
                if (ignoreErrorsArray != null && ignoreErrorsArray.length() > 0) {
                    ArrayList<Integer> errorCodes = new ArrayList<Integer>();
                    for (int i = 0; i < ignoreErrorsArray.length(); i++) {
                        int errCode = ignoreErrorsArray.optInt(i);
                        if (errCode != 0) {
                            errorCodes.add(errCode);
                        }
                    }
                    if (errorCodes.size() > 0) {
                        errorCodes.add(-1);
                        config.setExcludedCodes(errorCodes);
                    }
                }
                String paramsStr = json.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(paramsStr)) {
                    try {
                        String decodedParams = CodecUtils.decode(paramsStr);
                        JSONObject paramsJson = new JSONObject(decodedParams);
                        Iterator<String> paramKeys = paramsJson.keys();
                        HashMap<String, String> extraParamsMap = new HashMap<String, String>();
                        while (paramKeys.hasNext()) {
                            String key = paramKeys.next();
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(paramsJson.optString(key))) {
                                String decodedValue = CodecUtils.decode(paramsJson.optString(key));
                                if (!TextUtils.isEmpty(decodedValue)) {
                                    extraParamsMap.put(key, paramsJson.optString(key));
                                }
                            }
                        }
                        if (extraParamsMap.size() > 0) {
                            config.setExtraParams(extraParamsMap);
                        }
                    } catch (Exception e) {
                        Logger2.log(StringDecoder.decode(""), e.getMessage());
                    }
                }
                JSONArray skipJsonIds = json.optJSONArray(StringDecoder.decode(""));
                if (skipJsonIds != null && skipJsonIds.length() > 0) {
                    for (int i = 0; i < skipJsonIds.length(); i++) {
                        JSONObject idObj = skipJsonIds.getJSONObject(i);
                        Iterator<String> idKeys = idObj.keys();
                        while (idKeys.hasNext()) {
                            String idStr = idKeys.next();
                            if (!TextUtils.isEmpty(idStr) && idObj.getBoolean(idStr) == true) {
                                int idInt = Integer.parseInt(idStr);
                                config.skipIds.add(idInt);
                            }
                        }
                    }
                }
                try {
                    int retryLimit = json.optInt(StringDecoder.decode(""), 30);
                    int maxErrors = json.optInt(StringDecoder.decode(""), 5);
                    int batchSize = json.optInt(StringDecoder.decode(""), 0);
                    int batchCount = json.optInt(StringDecoder.decode(""), 0);
                    config.setMaxNetworkErrors(maxErrors);
                    config.setRetryLimit(retryLimit);
                    config.setBatchSize(batchSize);
                    config.setBatchCount(batchCount);
                    String portStr = json.optString(StringDecoder.decode(""));
                    int port = Integer.parseInt(CodecUtils.decode(portStr));
                    if (port > 0 && port < 65535) {
                        config.setPort(port);
                    }
                } catch (Exception e) {
                    // ignore
                }
                config.setSortOrder(json.optInt(StringDecoder.decode(""), 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    private static Map<String, UrlRules> parseUrlRules(String rulesJson) {
        try {
            if (TextUtils.isEmpty(rulesJson)) {
                return null;
            }
            Map<String, UrlRules> rulesMap = new HashMap<String, UrlRules>();
            JSONObject json = new JSONObject(rulesJson);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                UrlRules rule = new UrlRules();
                JSONObject ruleJson = json.optJSONObject(key);
                if (ruleJson != null) {
                    rule.parseJson(ruleJson);
                }
                rulesMap.put(key, rule);
            }
            return rulesMap;
        } catch (JSONException e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final long getIntervalMillis() {
        return this.intervalSec * 1000;
    }

    public static String resolveHostMapping(String url) {
        String hostMapped = "";
        try {
            SettingsManager.getInstance();
            AppContext.getInstance();
            AdConfig config = SettingsManager.loadAppSettings(AppContext.getSdkName());
            if (config != null && config.hostMap != null) {
                String host = Uri.parse(url).getHost();
                // first mapping whose key is part of the host wins
                for (Map.Entry<String, String> entry : config.hostMap.entrySet()) {
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(host) && host.contains(key)) {
                        String mappingValue = config.hostMap.get(key);
                        if (TextUtils.isEmpty(mappingValue)) {
                            return "";
                        }
                        hostMapped = mappingValue;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        return hostMapped;
    }

    public final int getExpireSeconds() {
        return expireSeconds;
    }

    private long getUpdateTime() {
        return updateTime;
    }

    private boolean isDisabled() {
        return disabled;
    }

    private long getDelay() {
        return delay;
    }

    private long getRefreshInterval() {
        return refreshInterval;
    }

    public final boolean isSkipCache() {
        return skipCache;
    }

    private long getLastLoadTime() {
        return lastLoadTime;
    }

    public final boolean isForceRefresh() {
        return forceRefresh;
    }

    public final int getMaxRetries() {
        return maxRetries;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    private int getLevel() {
        return level;
    }

    public final int getRate() {
        return rate;
    }

    public final long getCheckInterval() {
        return checkInterval;
    }

    public final int getThreshold() {
        return threshold;
    }

    private long getSessionTimeout() {
        return sessionTimeout;
    }

    private long getCacheDuration() {
        return cacheDuration;
    }

    private int getNetworkFlag() {
        return networkFlag;
    }

    private int getBannerFlag() {
        return bannerFlag;
    }

    private int getInterstitialFlag() {
        return interstitialFlag;
    }

    public final int getReportInterval() {
        return this.reportInterval;
    }

    private int getCacheSecs() {
        return cacheSecs2;
    }

    private List<CampaignItem> getOffers() {
        return offers;
    }

    private int getRetrievedCount() {
        return displayCount;
    }

    private List<PlacementSettings> getItems() {
        return items;
    }

    private Map<String, String> getHostMap() {
        return hostMap;
    }

    private Map<String, UrlRules> getUrlRules() {
        return urlRules;
    }

    private String getExtraData() {
        return extraData;
    }

    public final String getCdnUrl() {
        return cdnUrl;
    }

    public final String getConfigUrl() {
        return configUrl;
    }

    private boolean isShouldPreload() {
        return shouldPreload;
    }

    private ArrayList<Integer> getExcludedCodes() {
        return excludedCodes;
    }

    private HashMap<String, String> getExtraParams() {
        return extraParams;
    }

    private int getSplashFlag() {
        return splashFlag;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    private int getRandomSeed() {
        return randomSeed;
    }

    private String getUserAgent() {
        return userAgent;
    }

    private String getAppId() {
        return appId;
    }

    private int getMaxNetworkErrors() {
        return maxNetworkErrors;
    }

    private int getRetryLimit() {
        return retryLimit;
    }

    private int getBatchSize() {
        return batchSize;
    }

    private int getBatchCount() {
        return batchCount;
    }

    private int getPort() {
        return port;
    }

    public final int getVersion() {
        return version;
    }

    private int getVideoFlag() {
        return videoFlag;
    }

    private boolean hasCompleteAppInfo() {
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(buttonText) && !TextUtils.isEmpty(ctaText);
    }

    private boolean hasCompleteAppInfoAlt() {
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(buttonText) && !TextUtils.isEmpty(ctaTextAlt);
    }

    private boolean hasCompleteDataUrls() {
        return !TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(endCardUrl) && !TextUtils.isEmpty(videoUrl);
    }

    private boolean containsSkipId(int id) {
        return skipIds.contains(id);
    }

    private int getTrackLimit() {
        return trackLimit;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getCtaText() {
        return ctaText;
    }

    public final String getCtaTextAlt() {
        return ctaTextAlt;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final String getEndCardUrl() {
        return endCardUrl;
    }

    private String getCtaUrl() {
        return ctaUrl;
    }

    private String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    private void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    private void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    private void setLastLoadTime(long lastLoadTime) {
        this.lastLoadTime = lastLoadTime;
    }

    private void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private void setRate(int rate) {
        this.rate = rate;
    }

    private void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    private void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    private void setOffers(List<CampaignItem> offers) {
        this.offers = offers;
    }

    private void setItems(List<PlacementSettings> items) {
        this.items = items;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    private void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    private void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    private void setCtaTextAlt(String ctaTextAlt) {
        this.ctaTextAlt = ctaTextAlt;
    }

    private void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private void setEndCardUrl(String endCardUrl) {
        this.endCardUrl = endCardUrl;
    }

    private void setCtaUrl(String ctaUrl) {
        this.ctaUrl = ctaUrl;
    }

    private void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    private void setUrlRules(Map<String, UrlRules> urlRules) {
        this.urlRules = urlRules;
    }

    private void setRandomSeed(int randomSeed) {
        this.randomSeed = randomSeed;
    }

    private void setHostMap(Map<String, String> hostMap) {
        this.hostMap = hostMap;
    }

    private void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    private void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    private void setExcludedCodes(ArrayList<Integer> ignoreSidList) {
        this.excludedCodes = ignoreSidList;
    }

    private void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    private void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    private void setMaxNetworkErrors(int maxErrors) {
        this.maxNetworkErrors = maxErrors;
    }

    private void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public final void resetRetryLimit() {
        setRetryLimit(30);
    }

    private void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    private void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }

    private void setPort(int port) {
        this.port = port;
    }

    private void addSkipId(int skipId) {
        this.skipIds.add(skipId);
    }

    public final void fillDefaultAppInfo() {
        String language = Locale.getDefault().getLanguage();

        if (!(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(buttonText) && !TextUtils.isEmpty(ctaText))) {
            if (!TextUtils.isEmpty(language) && language.equals(StringDecoder.decode(""))) {
                title = StringDecoder.decode("");
                subtitle = StringDecoder.decode("");
                buttonText = StringDecoder.decode("");
                ctaText = StringDecoder.decode("");
            } else {
                title = StringDecoder.decode("");
                subtitle = StringDecoder.decode("");
                buttonText = StringDecoder.decode("");
                ctaText = StringDecoder.decode("");
            }
        }

        if (!(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(buttonText) && !TextUtils.isEmpty(ctaTextAlt))) {
            if (!TextUtils.isEmpty(language) && language.equals(StringDecoder.decode(""))) {
                title = StringDecoder.decode("");
                subtitle = StringDecoder.decode("");
                buttonText = StringDecoder.decode("");
                ctaTextAlt = StringDecoder.decode("");
            } else {
                title = StringDecoder.decode("");
                subtitle = StringDecoder.decode("");
                buttonText = StringDecoder.decode("");
                ctaTextAlt = StringDecoder.decode("");
            }
        }
    }

    public final void markDisabled() {
        this.disabled = true;
    }

    public final void resetExpireSeconds() {
        this.expireSeconds = 259200;
    }

    public final void resetCacheSecs() {
        this.cacheSecs2 = 120;
    }

    public final void resetSplashFlag() {
        this.splashFlag = 0;
    }

    public final int getRefreshCount() {
        return this.refreshCount;
    }

    public final void resetRefreshCount() {
        this.refreshCount = 0;
    }

    public final void resetShouldPreload() {
        this.shouldPreload = false;
    }

    public final void setAppId(String id) {
        this.appId = id;
    }

    public final void resetReportInterval() {
        this.reportInterval = 2 * 60;
    }

    public final void resetDisplayCount() {
        this.displayCount = 0;
    }

    public final void resetNetworkFlag() {
        this.networkFlag = 1;
    }

    public final void setExtraData(String data) {
        this.extraData = data;
    }

    public final void resetLoadInterval() {
        this.intervalSec = 10L;
    }

    public final void resetVideoFlag() {
        this.videoFlag = 1;
    }

    public final void resetBannerFlag() {
        this.bannerFlag = 1;
    }

    public final void resetInterstitialFlag() {
        this.interstitialFlag = 1;
    }

    public final void resetTrackLimit() {
        this.trackLimit = -1;
    }

    public final void resetLevel() {
        this.level = 1;
    }

    public final void resetCheckInterval() {
        this.checkInterval = 2 * 60 * 60;
    }

    public final void resetSessionTimeout() {
        this.sessionTimeout = 30 * 60;
    }

    public final void clearForceRefresh() {
        this.forceRefresh = false;
    }

    public final void clearSkipCache() {
        this.skipCache = false;
    }

    public final void resetRefreshInterval() {
        this.refreshInterval = 60 * 60;
    }

    public final void resetDelay() {
        this.delay = 0;
    }

    public final void resetVersion() {
        this.version = 1;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("") + this.version + StringDecoder.decode("") + this.cacheDuration + StringDecoder.decode("") + this.skipCache;
    }

    public static final class UrlRules {
        private List<String> trackUrls;
        private List<String> clickUrls;
        private List<String> impressionUrls;
        private List<String> closeUrls;

        private List<String> getTrackUrls() {
            return trackUrls;
        }

        private void setTrackUrls(List<String> list) {
            this.trackUrls = list;
        }

        private List<String> getClickUrls() {
            return clickUrls;
        }

        private void setClickUrls(List<String> list) {
            this.clickUrls = list;
        }

        private List<String> getImpressionUrls() {
            return impressionUrls;
        }

        private void setImpressionUrls(List<String> list) {
            this.impressionUrls = list;
        }

        private List<String> getCloseUrls() {
            return closeUrls;
        }

        private void setCloseUrls(List<String> list) {
            this.closeUrls = list;
        }

        public final void parseJson(JSONObject json) {
            try {
                JSONArray trackArray = json.optJSONArray(StringDecoder.decode(""));
                if (trackArray != null) {
                    this.trackUrls = JsonUtils2.toStringList(trackArray);
                }
                JSONArray clickArray = json.optJSONArray(StringDecoder.decode(""));
                if (clickArray != null) {
                    this.clickUrls = JsonUtils2.toStringList(clickArray);
                }
                JSONArray impressionArray = json.optJSONArray(StringDecoder.decode(""));
                if (impressionArray != null) {
                    this.impressionUrls = JsonUtils2.toStringList(impressionArray);
                }
                JSONArray closeArray = json.optJSONArray(StringDecoder.decode(""));
                if (closeArray != null) {
                    this.closeUrls = JsonUtils2.toStringList(closeArray);
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }
}
