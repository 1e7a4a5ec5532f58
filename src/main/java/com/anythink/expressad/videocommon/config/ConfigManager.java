package com.anythink.expressad.videocommon.config;

import android.text.TextUtils;

import com.anythink.expressad.foundation.prefs.PrefsStore;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.videocommon.cache.ResourceLoader;
import com.anythink.expressad.videocommon.model.PriorityRule;
import com.anythink.expressad.videocommon.model.UnitConfig;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigManager {
    private static Map<String, AdUnitSetting> cachedData = new HashMap<>();
    public static final String SETTINGS_KEY = StringResolver.resolve("");
    private static final String PREFS_KEY = StringResolver.resolve("");
    public static CacheConfig defaultConfig = null;
    private Object lock = new Object();
    private static ConfigManager instance = null;

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public static AdUnitSetting buildDefaultData(boolean reward) {
        AdUnitSetting unitSetting = new AdUnitSetting();
        try {
            List<PriorityRule> rules = new ArrayList<>();
            rules.add(new PriorityRule(1, 15, null));
            unitSetting.setCampaigns(rules);
            unitSetting.resetLoadLimit();
            unitSetting.resetLoadCount();
            unitSetting.resetShowTimes();
            unitSetting.resetShowOrder();
            unitSetting.resetMaxCount();
            unitSetting.resetAutoLoad();
            unitSetting.resetCloseThreshold();
            unitSetting.resetWinPercent();
            unitSetting.setPlayPercent(100);
            unitSetting.setBidFloor(0);
            unitSetting.resetMaxRetry();
            unitSetting.resetCacheLimit();
            unitSetting.resetEndPercent();
            unitSetting.resetOfflineFlag();
            if (reward) {
                unitSetting.setEndCardTime(5);
            } else {
                unitSetting.setEndCardTime(-1);
            }
            unitSetting.resetSkipCount();
            unitSetting.resetClickLimit();
            unitSetting.resetAdTypeLimit();
            unitSetting.resetOrientation();
            unitSetting.resetRetryTimes();
            ArrayList<Integer> list = new ArrayList<>();
            list.add(4);
            list.add(6);
            unitSetting.setTypeList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unitSetting;
    }

    public static CacheConfig getConfig() {
        return defaultConfig == null ? buildDefaultConfig() : defaultConfig;
    }

    private void requestRemote(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ResourceLoader.getInstance().loadWithListener(url, new ResourceLoader.LoadListener() {
            @Override
            public void onSuccess(String loadedUrl) {
            }

            @Override
            public void onFailed(String loadedUrl, String error) {
            }
        });
    }

    public static CacheConfig buildDefaultConfig() {
        CacheConfig cacheConfig = new CacheConfig();
        Map<String, Integer> limits = new HashMap<>(5);
        limits.put(StringResolver.resolve(""), Integer.valueOf(1000));
        limits.put(StringResolver.resolve(""), Integer.valueOf(1000));
        limits.put(StringResolver.resolve(""), Integer.valueOf(1000));
        Map<String, UnitConfig> unitSettings = new HashMap<>(3);
        unitSettings.put(StringResolver.resolve(""), new UnitConfig(StringResolver.resolve(""), 1));
        cacheConfig.setLimits(limits);
        cacheConfig.setUnitSettings(unitSettings);
        cacheConfig.resetCacheTimeout();
        cacheConfig.resetCacheTtl();
        cacheConfig.resetRefreshInterval();
        cacheConfig.resetDelay();
        cacheConfig.resetRetryCount();
        return cacheConfig;
    }

    private static boolean isValidResponse(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray settings = jsonObject.optJSONArray(StringResolver.resolve(""));
                if (settings != null) {
                    JSONObject setting = settings.optJSONObject(0);
                    String unitId = setting.optString(StringResolver.resolve(""));
                    return settings.length() > 0 && !TextUtils.isEmpty(unitId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final AdUnitSetting getCachedData(String sdkName, String unitId) {
        synchronized (lock) {
            String key = new StringBuilder(StringResolver.resolve("")).append(sdkName).append(StringResolver.resolve("")).append(unitId).toString();
            if (cachedData.containsKey(key)) {
                return cachedData.get(key);
            } else {
                AdUnitSetting unitSetting = AdUnitSetting.parseFromString(PrefsStore.getInstance().getString(key));
                if (unitSetting != null) {
                    cachedData.put(key, unitSetting);
                }
                return unitSetting;
            }
        }
    }

    public final AdUnitSetting getCachedDataOrDefault(String sdkName, String unitId, boolean reward) {
        synchronized (lock) {
            String key = new StringBuilder(StringResolver.resolve("")).append(sdkName).append(StringResolver.resolve("")).append(unitId).toString();
            if (cachedData.containsKey(key)) {
                return cachedData.get(key);
            } else {
                AdUnitSetting unitSetting = AdUnitSetting.parseFromString(PrefsStore.getInstance().getString(key));
                return unitSetting == null ? buildDefaultData(reward) : unitSetting;
            }
        }
    }

    public final void preload(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        ConfigManager manager = getInstance();
        AppContext.getInstance();
        manager.getCachedDataOrDefault(AppContext.getSdkName(), unitId, false);
        String pageCode = AdUnitSetting.getPageCode();
        if (!TextUtils.isEmpty(pageCode)) {
            String cachedUrl = ResourceLoader.getInstance().resolveUrl(pageCode);
            if (TextUtils.isEmpty(cachedUrl) && !TextUtils.isEmpty(pageCode)) {
                ResourceLoader.getInstance().loadWithListener(pageCode, new ResourceLoader.LoadListener() {
                    @Override
                    public void onSuccess(String loadedUrl) {
                    }

                    @Override
                    public void onFailed(String loadedUrl, String error) {
                    }
                });
            }
        }
    }
}
