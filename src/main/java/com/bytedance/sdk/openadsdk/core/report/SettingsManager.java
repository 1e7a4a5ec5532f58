package com.bytedance.sdk.openadsdk.core.report;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.AdSdkSettings;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.model.CacheEntry;
import com.bytedance.sdk.openadsdk.multipro.ProcessUtils;
import com.bytedance.sdk.openadsdk.multipro.storage.CrossProcessDataClient;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.PreloadManager;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.WebResourceCache;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.WebResourcePreloader;
import com.bytedance.sdk.openadsdk.utils.AppUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.utils.PrefStorage;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager implements ReportCallback {
    private static final String DEFAULT_VERSION = AppUtils.getDefaultVersion();
    private static final String DEFAULT_SECONDARY_HOST = null;
    private static final String DEFAULT_PRIMARY_HOST = null;
    private static final String DEFAULT_THIRD_HOST = null;
    public static String sourceTag = null;
    public static String defaultKey = StringResolver.resolve("");
    private String primaryHost;
    private String secondaryHost;
    private String thirdHost;
    private String defaultPage;
    private String savedExtra;
    private String savedConfig;
    private String configTag;
    private String privacyUrl;
    private String agreementUrl;
    private String settingsTag;
    private String settingsExtra;
    private Map<String, AdConfig> adConfigs = new HashMap<>();
    private Map<String, ResourceInfo> resourceInfos = new HashMap<>();
    private Set<String> excludedPosIds = new HashSet<>();
    private Set<String> reservedIds = Collections.synchronizedSet(new HashSet<>());
    private Set<String> cachedSet = Collections.synchronizedSet(new HashSet<>());
    // Integer.MAX_VALUE marks a value that has not been loaded yet.
    private int fetchEnabled = Integer.MAX_VALUE;
    private int fetchInterval = Integer.MAX_VALUE;
    private int typeFlag = Integer.MAX_VALUE;
    private int modeFlag = Integer.MAX_VALUE;
    private int preloadSwitch = Integer.MAX_VALUE;
    private long lastUpdateTime = 0L;
    private Set<String> urls = Collections.synchronizedSet(new HashSet<>());
    private Set<String> filePaths = Collections.synchronizedSet(new HashSet<>());
    private int monitorSwitch = Integer.MAX_VALUE;
    private int uploadSwitch = Integer.MAX_VALUE;
    private long reportInterval = 2147483647L;
    private int reportMaxCount = Integer.MAX_VALUE;
    private int maxRetries = Integer.MAX_VALUE;
    private int refreshInterval = Integer.MAX_VALUE;
    private int sharedMode = Integer.MAX_VALUE;
    private int logLevel = Integer.MAX_VALUE;
    private String version = null;
    private String channelName = null;
    private boolean updated = false;
    private int detectTimeout = Integer.MAX_VALUE;
    private int reportRate = Integer.MAX_VALUE;
    private int whitelistSwitch = Integer.MAX_VALUE;
    private int whitelistMode = Integer.MAX_VALUE;
    private int backupSwitch = Integer.MAX_VALUE;
    private int backupMode = Integer.MAX_VALUE;
    private int channelSwitch = Integer.MAX_VALUE;
    private final Set<String> packageWhitelist = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean initialized = false;
    private int adSwitch = Integer.MAX_VALUE;
    private int webSwitch = Integer.MAX_VALUE;
    private final PrefStorage storage;

    public boolean isAdEnabled() {
        if (this.adSwitch == Integer.MAX_VALUE) {
            this.adSwitch = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1) : this.storage.getInt(StringResolver.resolve(""), 1);
        }
        return this.adSwitch == 1;
    }

    public int getSizeType(String posId) {
        if (posId == null) {
            return 0;
        }
        return SdkManager.getSettings().getAdConfig(posId).sizeType;
    }

    public int getRequestCount(String posId, boolean isBanner) {
        if (posId == null) {
            return getDefaultCount(isBanner);
        }
        int count = SdkManager.getSettings().getAdConfig(posId).requestCount;
        if (count == -1) {
            return getDefaultCount(isBanner);
        }
        return count;
    }

    private int getDefaultCount(boolean isBanner) {
        return isBanner ? 20 : 5;
    }

    public Set<String> filterNonEmpty(Set<String> set) {
        try {
            if (set == null) {
                return new HashSet<>();
            }
            Set<String> validSet = new HashSet<>();
            for (String s : set) {
                if (!TextUtils.isEmpty(s)) {
                    validSet.add(s);
                }
            }
            return validSet;
        } catch (Throwable e) {
            return new HashSet<>();
        }
    }

    public boolean isSplashEnabled(int splashType) {
        AdConfig config = getAdConfig(String.valueOf(splashType));
        return config.splashEnabled == 1;
    }

    public int getReportRate() {
        if (this.reportRate == Integer.MAX_VALUE) {
            this.reportRate = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 100) : this.storage.getInt(StringResolver.resolve(""), 100);
        }
        return this.reportRate;
    }

    public boolean isCacheEnabled(int type) {
        if (type == 0) {
            return false;
        }
        return SdkManager.getSettings().getAdConfig(String.valueOf(type)).cacheEnabled == 1;
    }

    public boolean isNetworkAllowed(String posId) {
        int netType = SdkManager.getSettings().getAdConfig(String.valueOf(posId)).networkType;
        switch (netType) {
            case 1:
                return NetworkUtils.isWifi(SdkManager.getContext());
            case 2:
                return NetworkUtils.getNetworkType(SdkManager.getContext()) != 0;
            default:
                return false;
        }
    }

    public int getLoadType(int type) {
        return getAdConfig(String.valueOf(type)).loadType;
    }

    public boolean isMonitorEnabled() {
        if (this.monitorSwitch == Integer.MAX_VALUE) {
            this.monitorSwitch = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 0) : this.storage.getInt(StringResolver.resolve(""), 0);
        }
        return this.monitorSwitch == 1;
    }

    public boolean isPreloadEnabled(String posId) {
        return getAdConfig(String.valueOf(posId)).preloadEnabled == 1;
    }

    public int getSplashType(int splashType) {
        return getAdConfig(String.valueOf(splashType)).splashType;
    }

    public int getDisplayStyle(String posId) {
        return getAdConfig(String.valueOf(posId)).displayStyle;
    }

    public boolean isUploadEnabled() {
        if (this.uploadSwitch == Integer.MAX_VALUE) {
            this.uploadSwitch = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1) : this.storage.getInt(StringResolver.resolve(""), 1);
        }
        return this.uploadSwitch == 1;
    }

    public int getRenderMode(int splashType) {
        return getAdConfig(String.valueOf(splashType)).renderMode;
    }

    public String getPrivacyUrl() {
        if (TextUtils.isEmpty(this.privacyUrl)) {
            this.privacyUrl = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null) : this.storage.read(StringResolver.resolve(""));
        }
        return this.privacyUrl;
    }

    public boolean isAutoPlay(String posId) {
        if (posId == null) {
            return true;
        }
        return SdkManager.getSettings().getAdConfig(posId).autoPlay == 1;
    }

    public int getTimeout(String posId) {
        if (posId == null) {
            return 1500;
        }
        return SdkManager.getSettings().getAdConfig(posId).timeout;
    }

    public String getAgreementUrl() {
        if (TextUtils.isEmpty(this.agreementUrl)) {
            this.agreementUrl = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null) : this.storage.read(StringResolver.resolve(""));
        }
        return this.agreementUrl;
    }

    public int getCloseType(String posId) {
        return SdkManager.getSettings().getAdConfig(String.valueOf(posId)).closeType;
    }

    public long getReportInterval() {
        if (this.reportInterval == 2147483647L) {
            this.reportInterval = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getLong(StringResolver.resolve(""), StringResolver.resolve(""), 10000L) : this.storage.getLong(StringResolver.resolve(""), 10000L);
        }
        return this.reportInterval;
    }

    public int getReportMaxCount() {
        if (this.reportMaxCount == Integer.MAX_VALUE) {
            this.reportMaxCount = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 50) : this.storage.getInt(StringResolver.resolve(""), 50);
        }
        return this.reportMaxCount;
    }

    /** The seconds that a feed video may buffer before the video controller's timeout (10 when none is stored). */
    public int t() {
        return ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 10) : this.storage.getInt(StringResolver.resolve(""), 10);
    }

    public JSONArray getCachedResources(String url) {
        try {
            Set<String> names = WebResourceCache.getResourceNames(url);
            if (names != null && names.size() != 0) {
                JSONArray resources = new JSONArray();
                for (String name : names) {
                    CacheEntry entry = WebResourceCache.getCacheEntry(name);
                    if (entry != null) {
                        JSONObject object = new JSONObject();
                        object.put(StringResolver.resolve(""), entry.getKey());
                        object.put(StringResolver.resolve(""), entry.getValue());
                        resources.put(object);
                    }
                }
                return resources;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public String getSettingsTag() {
        if (TextUtils.isEmpty(this.settingsTag)) {
            this.settingsTag = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null) : this.storage.getString(StringResolver.resolve(""), (String) null);
        }
        return this.settingsTag;
    }

    public boolean hasRules(String posId) {
        try {
            AdConfig config = SdkManager.getSettings().getAdConfig(String.valueOf(posId));
            if (config != null && config.rules != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public String getSettingsExtra() {
        if (TextUtils.isEmpty(this.settingsExtra)) {
            this.settingsExtra = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null) : this.storage.getString(StringResolver.resolve(""), (String) null);
        }
        return this.settingsExtra;
    }

    public boolean isSpecialLayout(String posId) {
        try {
            AdConfig config = SdkManager.getSettings().getAdConfig(String.valueOf(posId));
            if (config == null || config.layoutType != 8) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public int getDetectTimeout() {
        if (this.detectTimeout == Integer.MAX_VALUE) {
            this.detectTimeout = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 3000) : this.storage.getInt(StringResolver.resolve(""), 3000);
        }
        if (this.detectTimeout <= 0) {
            this.detectTimeout = 3000;
        }
        return this.detectTimeout;
    }

    public int getRewardType(String posId) {
        return getAdConfig(String.valueOf(posId)).rewardType;
    }

    public int getSkipType(String posId) {
        return getAdConfig(posId).skipType;
    }

    public boolean isUpdated() {
        return this.updated;
    }

    public int getCountdownTime(String posId) {
        if (posId == null) {
            return -1;
        }
        return SdkManager.getSettings().getAdConfig(posId).countdownTime;
    }

    public String getPrimaryHost() {
        if (TextUtils.isEmpty(this.primaryHost)) {
            this.primaryHost = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_PRIMARY_HOST) : this.storage.getString(StringResolver.resolve(""), DEFAULT_PRIMARY_HOST);
            if (TextUtils.isEmpty(this.primaryHost)) {
                this.primaryHost = DEFAULT_PRIMARY_HOST;
            }
        }
        return this.primaryHost;
    }

    public String getSecondaryHost() {
        if (TextUtils.isEmpty(this.secondaryHost)) {
            this.secondaryHost = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_SECONDARY_HOST) : this.storage.read(StringResolver.resolve(""));
            if (TextUtils.isEmpty(this.secondaryHost)) {
                this.secondaryHost = DEFAULT_SECONDARY_HOST;
            }
        }
        return this.secondaryHost;
    }

    public boolean isDefaultCloseStyle(String posId) {
        return getAdConfig(String.valueOf(posId)).closeStyle == 0;
    }

    public int getCacheCount(String posId) {
        if (posId == null) {
            return 20;
        }
        return SdkManager.getSettings().getAdConfig(posId).cacheCount;
    }

    public String getThirdHost() {
        if (TextUtils.isEmpty(this.thirdHost)) {
            this.thirdHost = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_THIRD_HOST) : this.storage.getString(StringResolver.resolve(""), DEFAULT_THIRD_HOST);
        }
        return this.thirdHost;
    }

    public int getPlayTime(String posId) {
        if (posId == null) {
            return -1;
        }
        return SdkManager.getSettings().getAdConfig(posId).playTime;
    }

    public String getDefaultPage() {
        if (TextUtils.isEmpty(this.defaultPage)) {
            this.defaultPage = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")) : this.storage.getString(StringResolver.resolve(""), StringResolver.resolve(""));
        }
        return this.defaultPage;
    }

    // the settings server sends no network-type setting, so the device's network decides
    @Override
    public String getNetworkTypeSetting() {
        return null;
    }

    @Override
    public AdConfig getAdConfig(String posId) {
        AdConfig cfg = this.adConfigs.get(posId);
        if (cfg == null) {
            return createDefaultConfig(posId);
        }
        return cfg;
    }

    public String getVersion() {
        if (TextUtils.isEmpty(this.version)) {
            this.version = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_VERSION) : this.storage.getString(StringResolver.resolve(""), DEFAULT_VERSION);
        }
        return this.version;
    }

    public String getChannelName() {
        if (TextUtils.isEmpty(this.channelName)) {
            this.channelName = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null) : this.storage.read(StringResolver.resolve(""));
        }
        return this.channelName;
    }

    public void addExcludedPosId(String token) {
        this.excludedPosIds.add(token);
    }

    public int getLogLevel() {
        if (this.logLevel == Integer.MAX_VALUE) {
            this.logLevel = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), -1) : this.storage.getInt(StringResolver.resolve(""), -1);
        }
        return this.logLevel;
    }

    public boolean isPackageAllowed(@NonNull String packageName) {
        if (this.packageWhitelist.size() == 0) {
            int pkgType = AppUtils.getAppType();
            switch (pkgType) {
                case 1:
                    return true;
                case 2:
                    return StringResolver.resolve("").equals(packageName) || StringResolver.resolve("").equals(packageName);
                case 3:
                    return StringResolver.resolve("").equals(packageName) || StringResolver.resolve("").equals(packageName);
                default:
                    return false;
            }
        }
        return this.packageWhitelist.contains(packageName);
    }

    public int getMaxRetries() {
        if (this.maxRetries == Integer.MAX_VALUE) {
            this.maxRetries = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 5) : this.storage.getInt(StringResolver.resolve(""), 5);
        }
        return this.maxRetries;
    }

    public boolean isWhitelistEnabled() {
        if (this.whitelistSwitch == Integer.MAX_VALUE) {
            this.whitelistSwitch = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), Integer.MAX_VALUE) : this.storage.getInt(StringResolver.resolve(""), Integer.MAX_VALUE);
        }
        if (this.whitelistSwitch == 1) {
            return true;
        }
        if (this.whitelistSwitch == 0) {
            return false;
        }
        int pkgType = AppUtils.getAppType();
        switch (pkgType) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            default:
                return false;
        }
    }

    public int getWhitelistMode() {
        if (this.whitelistMode == Integer.MAX_VALUE) {
            this.whitelistMode = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), Integer.MAX_VALUE) : this.storage.getInt(StringResolver.resolve(""), Integer.MAX_VALUE);
        }
        if (this.whitelistMode != Integer.MAX_VALUE) {
            return this.whitelistMode;
        }
        int pkgType = AppUtils.getAppType();
        switch (pkgType) {
            case 1:
                return 2;
            case 2:
                return 2;
            case 3:
                return 1;
            default:
                return 0;
        }
    }

    public boolean isChannelEnabled() {
        if (this.channelSwitch == Integer.MAX_VALUE) {
            this.channelSwitch = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), Integer.MAX_VALUE) : this.storage.getInt(StringResolver.resolve(""), Integer.MAX_VALUE);
        }
        String name = getChannelName();
        if (StringResolver.resolve("").equalsIgnoreCase(name) || AppUtils.getAppType() == 3) {
            return false;
        }
        if (this.channelSwitch == 1) {
            return true;
        }
        if (this.channelSwitch == 0) {
            return false;
        }
        int pkgType = AppUtils.getAppType();
        switch (pkgType) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String[] getChannels() {
        try {
            if (this.cachedSet == null || this.cachedSet.size() == 0) {
                this.cachedSet = ProcessUtils.isMultiProcess()
                        ? CrossProcessDataClient.getStringSet(StringResolver.resolve(""),
                        StringResolver.resolve(""), (Set) null)
                        : this.storage.getStringSet(StringResolver.resolve(""), (Set) null);
                this.cachedSet = filterNonEmpty(this.cachedSet);
                if (this.cachedSet == null || this.cachedSet.size() == 0) {
                    return null;
                }
            }
            return this.cachedSet.toArray(new String[0]);
        } catch (Throwable th) {
            return null;
        }
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public boolean isWebEnabled() {
        if (this.webSwitch == Integer.MAX_VALUE) {
            this.webSwitch = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1) : this.storage.getInt(StringResolver.resolve(""), 1);
        }
        return this.webSwitch == 1;
    }

    public SettingsManager() {
        Context context = SdkManager.getContext();
        this.storage = PrefStorage.getInstance(StringResolver.resolve(""), context);
    }

    @Override
    public synchronized void loadSettings() {
        this.initialized = true;
        if (ProcessUtils.isMultiProcess()) {
            this.configTag = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), "");
            this.reportInterval = CrossProcessDataClient.getLong(StringResolver.resolve(""), StringResolver.resolve(""), 10000L);
            this.reportMaxCount = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 50);
            this.fetchEnabled = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1);
            this.fetchInterval = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 30);
            this.maxRetries = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 5);
            this.refreshInterval = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 3600);
            this.savedConfig = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            this.privacyUrl = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            this.agreementUrl = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            this.settingsTag = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            this.settingsExtra = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            this.typeFlag = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1);
            this.modeFlag = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1);
            this.monitorSwitch = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 0);
            this.uploadSwitch = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1);
            this.detectTimeout = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 3000);
            this.reportRate = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 100);
            this.savedExtra = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            this.preloadSwitch = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 0);
            this.lastUpdateTime = CrossProcessDataClient.getLong(StringResolver.resolve(""), StringResolver.resolve(""), 0L);
            this.primaryHost = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_PRIMARY_HOST);
            this.secondaryHost = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_SECONDARY_HOST);
            this.sharedMode = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), -99);
            AdSdkSettings.getInstance().setSharedMode(this.sharedMode);
            this.thirdHost = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_THIRD_HOST);
            this.defaultPage = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""));
            this.logLevel = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), -1);
            this.version = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_VERSION);
            this.channelName = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            this.whitelistSwitch = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), Integer.MAX_VALUE);
            this.whitelistMode = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), Integer.MAX_VALUE);
            this.backupSwitch = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), Integer.MAX_VALUE);
            this.backupMode = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), Integer.MAX_VALUE);
            this.channelSwitch = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), Integer.MAX_VALUE);
            String whiteList = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            if (this.cachedSet != null) {
                this.cachedSet.clear();
            }
            this.cachedSet = CrossProcessDataClient.getStringSet(StringResolver.resolve(""), StringResolver.resolve(""), (Set) null);
            this.cachedSet = filterNonEmpty(this.cachedSet);
            this.webSwitch = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1);
            if (!TextUtils.isEmpty(whiteList)) {
                try {
                    JSONArray jsonArray = new JSONArray(whiteList);
                    int length = jsonArray.length();
                    this.packageWhitelist.clear();
                    for (int i = 0; i < length; i++) {
                        this.packageWhitelist.add(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.urls.clear();
            Set<String> urlSet = CrossProcessDataClient.getStringSet(StringResolver.resolve(""), StringResolver.resolve(""), (Set) null);
            if (urlSet != null && !urlSet.isEmpty()) {
                for (String u : urlSet) {
                    this.urls.add(u);
                }
            }
            this.filePaths.clear();
            Set<String> filePathSet = CrossProcessDataClient.getStringSet(StringResolver.resolve(""), StringResolver.resolve(""), (Set) null);
            if (filePathSet != null && !filePathSet.isEmpty()) {
                for (String filePath : filePathSet) {
                    this.filePaths.add(filePath);
                }
            }
            String jsonerstr = CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), (String) null);
            if (!TextUtils.isEmpty(jsonerstr)) {
                try {
                    JSONArray jSONArray = new JSONArray(jsonerstr);
                    int length2 = jSONArray.length();
                    if (length2 > 0) {
                        this.adConfigs.clear();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject jSONObject = jSONArray.optJSONObject(i2);
                            AdConfig cfg = parseAdConfig(jSONObject);
                            if (cfg != null) {
                                this.adConfigs.put(cfg.posId, cfg);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            this.adSwitch = CrossProcessDataClient.getInt(StringResolver.resolve(""), StringResolver.resolve(""), 1);
            return;
        }
        this.configTag = this.storage.getString(StringResolver.resolve(""), "");
        this.reportInterval = this.storage.getLong(StringResolver.resolve(""), 10000L);
        this.reportMaxCount = this.storage.getInt(StringResolver.resolve(""), 50);
        this.fetchEnabled = this.storage.getInt(StringResolver.resolve(""), 1);
        this.fetchInterval = this.storage.getInt(StringResolver.resolve(""), 30);
        this.refreshInterval = this.storage.getInt(StringResolver.resolve(""), 3600);
        this.privacyUrl = this.storage.read(StringResolver.resolve(""));
        this.agreementUrl = this.storage.read(StringResolver.resolve(""));
        this.maxRetries = this.storage.getInt(StringResolver.resolve(""), 5);
        this.savedConfig = this.storage.getString(StringResolver.resolve(""), (String) null);
        this.settingsTag = this.storage.getString(StringResolver.resolve(""), (String) null);
        this.settingsExtra = this.storage.getString(StringResolver.resolve(""), (String) null);
        this.typeFlag = this.storage.getInt(StringResolver.resolve(""), 1);
        this.modeFlag = this.storage.getInt(StringResolver.resolve(""), 1);
        this.monitorSwitch = this.storage.getInt(StringResolver.resolve(""), 0);
        this.uploadSwitch = this.storage.getInt(StringResolver.resolve(""), 1);
        this.savedExtra = this.storage.getString(StringResolver.resolve(""), (String) null);
        this.preloadSwitch = this.storage.getInt(StringResolver.resolve(""), 0);
        this.detectTimeout = this.storage.getInt(StringResolver.resolve(""), 3000);
        this.reportRate = this.storage.getInt(StringResolver.resolve(""), 100);
        this.lastUpdateTime = this.storage.getLong(StringResolver.resolve(""), 0L);
        this.primaryHost = this.storage.read(StringResolver.resolve(""));
        this.secondaryHost = this.storage.read(StringResolver.resolve(""));
        this.sharedMode = this.storage.getInt(StringResolver.resolve(""), -99);
        AdSdkSettings.getInstance().setSharedMode(this.sharedMode);
        this.thirdHost = this.storage.getString(StringResolver.resolve(""), DEFAULT_THIRD_HOST);
        this.defaultPage = this.storage.getString(StringResolver.resolve(""), StringResolver.resolve(""));
        this.version = this.storage.getString(StringResolver.resolve(""), DEFAULT_VERSION);
        this.channelName = this.storage.read(StringResolver.resolve(""));
        this.logLevel = this.storage.getInt(StringResolver.resolve(""), -1);
        this.whitelistSwitch = this.storage.getInt(StringResolver.resolve(""), Integer.MAX_VALUE);
        this.whitelistMode = this.storage.getInt(StringResolver.resolve(""), Integer.MAX_VALUE);
        this.backupSwitch = this.storage.getInt(StringResolver.resolve(""), Integer.MAX_VALUE);
        this.backupMode = this.storage.getInt(StringResolver.resolve(""), Integer.MAX_VALUE);
        this.channelSwitch = this.storage.getInt(StringResolver.resolve(""), Integer.MAX_VALUE);
        if (this.cachedSet != null) {
            this.cachedSet.clear();
        }
        this.cachedSet = this.storage.getStringSet(StringResolver.resolve(""), (Set) null);
        this.cachedSet = filterNonEmpty(this.cachedSet);
        this.webSwitch = this.storage.getInt(StringResolver.resolve(""), 1);
        String whiteList2 = this.storage.getString(StringResolver.resolve(""), (String) null);
        if (!TextUtils.isEmpty(whiteList2)) {
            try {
                JSONArray jsonArray2 = new JSONArray(whiteList2);
                int length3 = jsonArray2.length();
                this.packageWhitelist.clear();
                for (int i4 = 0; i4 < length3; i4++) {
                    this.packageWhitelist.add(jsonArray2.getString(i4));
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        this.urls.clear();
        Set<String> urlSet2 = this.storage.getStringSet(StringResolver.resolve(""), (Set) null);
        if (urlSet2 != null && !urlSet2.isEmpty()) {
            for (String u2 : urlSet2) {
                this.urls.add(u2);
            }
        }
        this.filePaths.clear();
        Set<String> filePathSet2 = this.storage.getStringSet(StringResolver.resolve(""), (Set) null);
        if (filePathSet2 != null && !filePathSet2.isEmpty()) {
            for (String filePath2 : filePathSet2) {
                this.filePaths.add(filePath2);
            }
        }
        String jsonerstr2 = this.storage.getString(StringResolver.resolve(""), (String) null);
        if (!TextUtils.isEmpty(jsonerstr2)) {
            try {
                JSONArray jSONArray2 = new JSONArray(jsonerstr2);
                int length4 = jSONArray2.length();
                if (length4 > 0) {
                    this.adConfigs.clear();
                    for (int i5 = 0; i5 < length4; i5++) {
                        JSONObject jSONObject2 = jSONArray2.optJSONObject(i5);
                        AdConfig cfg2 = parseAdConfig(jSONObject2);
                        if (cfg2 != null) {
                            this.adConfigs.put(cfg2.posId, cfg2);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        this.adSwitch = this.storage.getInt(StringResolver.resolve(""), 1);
    }

    private static AdConfig parseAdConfig(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        String posId = jSONObject.optString(StringResolver.resolve(""));
        int adType = jSONObject.optInt(StringResolver.resolve(""), 1);
        int cacheMode = jSONObject.optInt(StringResolver.resolve(""), 1);
        int preloadCount = jSONObject.optInt(StringResolver.resolve(""), 2);
        int playMode = jSONObject.optInt(StringResolver.resolve(""), 1);
        int volumePercent = jSONObject.optInt(StringResolver.resolve(""), 100);
        int muteMode = jSONObject.optInt(StringResolver.resolve(""), 0);
        int skipMode = jSONObject.optInt(StringResolver.resolve(""), 2);
        int autoPlayMode = jSONObject.optInt(StringResolver.resolve(""), 1);
        int retryCount = jSONObject.optInt(StringResolver.resolve(""), 3);
        int skipTime = jSONObject.optInt(StringResolver.resolve(""), -1);
        int closeTime = jSONObject.optInt(StringResolver.resolve(""), -1);
        int countdown = jSONObject.optInt(StringResolver.resolve(""), -1);
        int splashMode = jSONObject.optInt(StringResolver.resolve(""), 2);
        int showMode = jSONObject.optInt(StringResolver.resolve(""), 1);
        int renderType = jSONObject.optInt(StringResolver.resolve(""), 0);
        int timeout = jSONObject.optInt(StringResolver.resolve(""), 1500);
        int clickArea = jSONObject.optInt(StringResolver.resolve(""), 2);
        int rewardTime = jSONObject.optInt(StringResolver.resolve(""), -1);
        int cacheCount = jSONObject.optInt(StringResolver.resolve(""), 20);
        int stayTime = jSONObject.optInt(StringResolver.resolve(""), -1);
        int closePosition = jSONObject.optInt(StringResolver.resolve(""), 0);
        int styleType = jSONObject.optInt(StringResolver.resolve(""), 0);
        int interval = jSONObject.optInt(StringResolver.resolve(""), 5);
        JSONArray rules = jSONObject.optJSONArray(StringResolver.resolve(""));
        int networkMode = jSONObject.optInt(StringResolver.resolve(""), 2);
        if (!isValidFlag(cacheMode)) {
            cacheMode = 1;
        }
        if (!isValidFlag(splashMode)) {
            splashMode = 1;
        }
        return AdConfig.create()
                .setPosId(posId)
                .setAdType(adType)
                .setCacheMode(cacheMode)
                .setPreloadCount(preloadCount)
                .setPlayMode(playMode)
                .setVolumePercent(volumePercent)
                .setMuteMode(muteMode)
                .setSkipMode(skipMode)
                .setAutoPlayMode(autoPlayMode)
                .setRetryCount(retryCount)
                .setSkipTime(skipTime)
                .setCloseTime(closeTime)
                .setSplashMode(splashMode)
                .setCountdown(countdown)
                .setShowMode(showMode)
                .setRenderType(renderType)
                .setTimeout(timeout)
                .setClickArea(clickArea)
                .setRewardTime(rewardTime)
                .setStayTime(stayTime)
                .setCacheCount(cacheCount)
                .setClosePosition(closePosition)
                .setStyleType(styleType)
                .setNetworkMode(networkMode)
                .setInterval(interval)
                .setRules(rules);
    }

    private static boolean isValidFlag(int i) {
        return i == 1 || i == 2;
    }

    private AdConfig createDefaultConfig(String token) {
        int type = !this.excludedPosIds.contains(token) ? 1 : 0;
        return AdConfig.create()
                .setPosId(token)
                .setAdType(1)
                .setCacheMode(type)
                .setPreloadCount(2)
                .setPlayMode(1)
                .setVolumePercent(100)
                .setMuteMode(0)
                .setAutoPlayMode(1)
                .setRetryCount(3)
                .setSkipTime(-1)
                .setCloseTime(-1)
                .setSplashMode(2)
                .setCountdown(-1)
                .setShowMode(1)
                .setRewardTime(-1)
                .setStayTime(-1)
                .setCacheCount(20)
                .setNetworkMode(2)
                .setInterval(5)
                .setRules((JSONArray) null);
    }

    @Override
    public void updateSettings(@NonNull JSONObject settings) {
        this.configTag = settings.optString(StringResolver.resolve(""));
        JSONObject reportJson = settings.optJSONObject(StringResolver.resolve(""));
        if (reportJson != null) {
            this.reportInterval = reportJson.optLong(StringResolver.resolve("")) * 1000L;
            this.reportMaxCount = reportJson.optInt(StringResolver.resolve(""));
        }
        this.maxRetries = settings.optInt(StringResolver.resolve(""), 5);
        this.refreshInterval = settings.optInt(StringResolver.resolve(""), 3600);
        JSONObject privacyJson = settings.optJSONObject(StringResolver.resolve(""));
        if (privacyJson != null) {
            this.privacyUrl = privacyJson.optString(StringResolver.resolve(""));
            this.agreementUrl = privacyJson.optString(StringResolver.resolve(""));
        } else {
            clearCachedUrls();
        }
        JSONObject adSwitchJson = settings.optJSONObject(StringResolver.resolve(""));
        if (adSwitchJson != null) {
            this.webSwitch = adSwitchJson.optInt(StringResolver.resolve(""), 1);
        }
        this.settingsTag = settings.optString(StringResolver.resolve(""));
        this.settingsExtra = settings.optString(StringResolver.resolve(""));
        this.primaryHost = settings.optString(StringResolver.resolve(""));
        this.secondaryHost = settings.optString(StringResolver.resolve(""));
        this.sharedMode = settings.optInt(StringResolver.resolve(""), -99);
        AdSdkSettings.getInstance().setSharedMode(this.sharedMode);
        this.thirdHost = settings.optString(StringResolver.resolve(""), DEFAULT_THIRD_HOST);
        this.defaultPage = settings.optString(StringResolver.resolve(""), StringResolver.resolve(""));
        this.channelName = settings.optString(StringResolver.resolve(""));
        handleVersionChange(settings);
        parseLogLevel(settings);
        this.typeFlag = parseTypeFlag(settings);
        LogUtils.info(StringResolver.resolve(""), StringResolver.resolve("") + this.typeFlag);
        this.modeFlag = parseFlag(settings);
        LogUtils.info(StringResolver.resolve(""), StringResolver.resolve("") + this.modeFlag);
        this.monitorSwitch = settings.optInt(StringResolver.resolve(""), 0);
        this.uploadSwitch = settings.optInt(StringResolver.resolve(""), 1);
        this.preloadSwitch = settings.optInt(StringResolver.resolve(""), 0);
        this.reportRate = settings.optInt(StringResolver.resolve(""), 100);
        JSONObject visionJsonObj = settings.optJSONObject(StringResolver.resolve(""));
        if (visionJsonObj != null) {
            this.detectTimeout = visionJsonObj.optInt(StringResolver.resolve(""), 3000);
            try {
                this.cachedSet.clear();
                JSONArray jSONArray1 = visionJsonObj.optJSONArray(StringResolver.resolve(""));
                if (jSONArray1 != null && jSONArray1.length() != 0) {
                    for (int i3 = 0; i3 < jSONArray1.length(); i3++) {
                        this.cachedSet.add(jSONArray1.getString(i3));
                    }
                }
                this.cachedSet = filterNonEmpty(this.cachedSet);
            } catch (Throwable th) {
                LogUtils.log(StringResolver.resolve("") + th);
            }
        }
        this.lastUpdateTime = System.currentTimeMillis();
        this.urls.clear();
        JSONArray jSONArray2 = settings.optJSONArray(StringResolver.resolve(""));
        if (jSONArray2 != null) {
            int length = jSONArray2.length();
            for (int i4 = 0; i4 < length; i4++) {
                String u2 = jSONArray2.optString(i4);
                if (!TextUtils.isEmpty(u2)) {
                    this.urls.add(u2);
                }
            }
        }
        this.filePaths.clear();
        JSONArray jSONArray3 = settings.optJSONArray(StringResolver.resolve(""));
        if (jSONArray3 != null) {
            int length3 = jSONArray3.length();
            for (int i5 = 0; i5 < length3; i5++) {
                String filePath = jSONArray3.optString(i5);
                if (!TextUtils.isEmpty(filePath)) {
                    this.filePaths.add(filePath);
                }
            }
        }
        JSONObject AdConfigObject = settings.optJSONObject(StringResolver.resolve(""));
        if (AdConfigObject != null) {
            this.fetchEnabled = AdConfigObject.optInt(StringResolver.resolve(""), 1);
            this.fetchInterval = AdConfigObject.optInt(StringResolver.resolve(""), 30);
        }
        this.adSwitch = settings.optInt(StringResolver.resolve(""), 1);
        String jSONChange;
        JSONArray jsonerArray = settings.optJSONArray(StringResolver.resolve(""));
        if (jsonerArray != null) {
            jSONChange = jsonerArray.toString();
            int length2 = jsonerArray.length();
            if (length2 > 0) {
                this.adConfigs.clear();
                for (int i = 0; i < length2; i++) {
                    JSONObject jSONObject = jsonerArray.optJSONObject(i);
                    AdConfig cfg = parseAdConfig(jSONObject);
                    if (cfg != null) {
                        this.adConfigs.put(cfg.posId, cfg);
                    }
                }
            }
        } else {
            jSONChange = null;
        }
        JSONObject WhiteListObject = settings.optJSONObject(StringResolver.resolve(""));
        if (WhiteListObject != null) {
            this.whitelistSwitch = WhiteListObject.optInt(StringResolver.resolve(""), Integer.MAX_VALUE);
            this.whitelistMode = WhiteListObject.optInt(StringResolver.resolve(""), Integer.MAX_VALUE);
            this.backupSwitch = WhiteListObject.optInt(StringResolver.resolve(""), Integer.MAX_VALUE);
            this.backupMode = WhiteListObject.optInt(StringResolver.resolve(""), Integer.MAX_VALUE);
            this.channelSwitch = WhiteListObject.optInt(StringResolver.resolve(""), Integer.MAX_VALUE);
            String ms = WhiteListObject.optString(StringResolver.resolve(""), "");
            if (!TextUtils.isEmpty(ms)) {
                try {
                    JSONArray whiteArray = new JSONArray(ms);
                    int length2 = whiteArray.length();
                    this.packageWhitelist.clear();
                    for (int i = 0; i < length2; i++) {
                        this.packageWhitelist.add(whiteArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                this.packageWhitelist.clear();
            }
        } else {
            this.whitelistSwitch = Integer.MAX_VALUE;
            this.whitelistMode = Integer.MAX_VALUE;
            this.backupSwitch = Integer.MAX_VALUE;
            this.backupMode = Integer.MAX_VALUE;
            this.channelSwitch = Integer.MAX_VALUE;
            this.packageWhitelist.clear();
        }
        saveToStorage(jSONChange, null);
        this.updated = true;
    }

    private void clearCachedUrls() {
        this.agreementUrl = null;
        this.privacyUrl = null;
        if (ProcessUtils.isMultiProcess()) {
            CrossProcessDataClient.remove(StringResolver.resolve(""), StringResolver.resolve(""));
            CrossProcessDataClient.remove(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        this.storage.remove(StringResolver.resolve(""));
        this.storage.remove(StringResolver.resolve(""));
    }

    private void handleVersionChange(JSONObject settings) {
        if (settings == null) {
            return;
        }
        String oldVersion = ProcessUtils.isMultiProcess() ? CrossProcessDataClient.getString(StringResolver.resolve(""), StringResolver.resolve(""), DEFAULT_VERSION) : this.storage.getString(StringResolver.resolve(""), DEFAULT_VERSION);
        this.version = settings.optString(StringResolver.resolve(""), DEFAULT_VERSION);
        LogUtils.info(StringResolver.resolve(""), StringResolver.resolve("") + oldVersion);
        LogUtils.info(StringResolver.resolve(""), StringResolver.resolve("") + this.version);
        if (!TextUtils.isEmpty(oldVersion) && !TextUtils.isEmpty(this.version) && !this.version.equals(oldVersion)) {
            LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
            try {
                Thread.sleep(5000L);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            PreloadManager.getInstance().cancelAll();
            PreloadManager.getInstance().setDisabled(false);
            WebResourcePreloader.getInstance().cancelAll();
            WebResourcePreloader.getInstance().setCancelled(false);
            WebResourceCache.deleteCacheDir();
            PreloadManager.getInstance().reset();
            WebResourcePreloader.getInstance().restart();
        }
    }

    private void parseLogLevel(JSONObject settings) {
        int level = settings.optInt(StringResolver.resolve(""), -1);
        this.logLevel = level;
        if (level != -1 && level != 1 && level != 0) {
            this.logLevel = -1;
        }
    }

    private int parseTypeFlag(JSONObject settings) {
        int type = settings.optInt(StringResolver.resolve(""), 1);
        this.typeFlag = type;
        if (type == 0 || type == 1 || type == 2 || type == 3) {
            return type;
        }
        return 1;
    }

    private int parseFlag(JSONObject settings) {
        int flag = settings.optInt(StringResolver.resolve(""), 1);
        this.modeFlag = flag;
        if (flag == 0 || flag == 1) {
            return flag;
        }
        return 1;
    }

    private void saveToStorage(String sdkJson, String gdprJson) {
        if (ProcessUtils.isMultiProcess()) {
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.configTag);
            CrossProcessDataClient.putLong(StringResolver.resolve(""), StringResolver.resolve(""), this.reportInterval);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.reportMaxCount);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.fetchEnabled);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.fetchInterval);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.maxRetries);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.refreshInterval);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.typeFlag);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.modeFlag);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.monitorSwitch);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.uploadSwitch);
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.settingsTag);
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.settingsExtra);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.preloadSwitch);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.reportRate);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.detectTimeout);
            CrossProcessDataClient.putLong(StringResolver.resolve(""), StringResolver.resolve(""), this.lastUpdateTime);
            CrossProcessDataClient.putStringSet(StringResolver.resolve(""), StringResolver.resolve(""), this.urls);
            CrossProcessDataClient.putStringSet(StringResolver.resolve(""), StringResolver.resolve(""), this.filePaths);
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.primaryHost);
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.secondaryHost);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.sharedMode);
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.thirdHost);
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.defaultPage);
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.version);
            CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.channelName);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.logLevel);
            if (this.privacyUrl != null) {
                CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.privacyUrl);
            }
            if (this.agreementUrl != null) {
                CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.agreementUrl);
            }
            if (!TextUtils.isEmpty(sdkJson)) {
                CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), sdkJson);
            }
            if (!TextUtils.isEmpty(this.savedConfig)) {
                CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.savedConfig);
            }
            if (!TextUtils.isEmpty(this.savedExtra)) {
                CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), this.savedExtra);
            }
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.whitelistSwitch);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.whitelistMode);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.backupSwitch);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.backupMode);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.channelSwitch);
            CrossProcessDataClient.putStringSet(StringResolver.resolve(""), StringResolver.resolve(""), this.cachedSet);
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.webSwitch);
            if (this.packageWhitelist.size() > 0) {
                JSONArray jSONArray = new JSONArray();
                for (String str : this.packageWhitelist) {
                    jSONArray.put(str);
                }
                String ms = jSONArray.toString();
                CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), ms);
            } else {
                CrossProcessDataClient.putString(StringResolver.resolve(""), StringResolver.resolve(""), "");
            }
            CrossProcessDataClient.putInt(StringResolver.resolve(""), StringResolver.resolve(""), this.adSwitch);
            return;
        }
        this.storage.putString(StringResolver.resolve(""), this.configTag);
        this.storage.putLong(StringResolver.resolve(""), this.reportInterval);
        this.storage.putInt(StringResolver.resolve(""), this.reportMaxCount);
        this.storage.putInt(StringResolver.resolve(""), this.fetchEnabled);
        this.storage.putInt(StringResolver.resolve(""), this.fetchInterval);
        this.storage.putInt(StringResolver.resolve(""), this.refreshInterval);
        this.storage.putString(StringResolver.resolve(""), this.settingsTag);
        this.storage.putString(StringResolver.resolve(""), this.settingsExtra);
        this.storage.putInt(StringResolver.resolve(""), this.typeFlag);
        this.storage.putInt(StringResolver.resolve(""), this.modeFlag);
        this.storage.putInt(StringResolver.resolve(""), this.monitorSwitch);
        this.storage.putInt(StringResolver.resolve(""), this.uploadSwitch);
        this.storage.putInt(StringResolver.resolve(""), this.preloadSwitch);
        this.storage.putInt(StringResolver.resolve(""), this.reportRate);
        this.storage.putInt(StringResolver.resolve(""), this.detectTimeout);
        this.storage.putLong(StringResolver.resolve(""), this.lastUpdateTime);
        this.storage.putStringSet(StringResolver.resolve(""), this.urls);
        this.storage.putStringSet(StringResolver.resolve(""), this.filePaths);
        this.storage.putString(StringResolver.resolve(""), this.primaryHost);
        this.storage.putString(StringResolver.resolve(""), this.secondaryHost);
        this.storage.putInt(StringResolver.resolve(""), this.sharedMode);
        this.storage.putString(StringResolver.resolve(""), this.thirdHost);
        this.storage.putString(StringResolver.resolve(""), this.defaultPage);
        this.storage.putString(StringResolver.resolve(""), this.version);
        this.storage.putString(StringResolver.resolve(""), this.channelName);
        this.storage.putInt(StringResolver.resolve(""), this.logLevel);
        if (this.privacyUrl != null) {
            this.storage.putString(StringResolver.resolve(""), this.privacyUrl);
        }
        if (this.agreementUrl != null) {
            this.storage.putString(StringResolver.resolve(""), this.agreementUrl);
        }
        this.storage.putInt(StringResolver.resolve(""), this.maxRetries);
        if (!TextUtils.isEmpty(sdkJson)) {
            this.storage.putString(StringResolver.resolve(""), sdkJson);
        }
        if (!TextUtils.isEmpty(this.savedConfig)) {
            this.storage.putString(StringResolver.resolve(""), this.savedConfig);
        }
        if (!TextUtils.isEmpty(this.savedExtra)) {
            this.storage.putString(StringResolver.resolve(""), this.savedExtra);
        }
        this.storage.putInt(StringResolver.resolve(""), this.whitelistSwitch);
        this.storage.putInt(StringResolver.resolve(""), this.whitelistMode);
        this.storage.putInt(StringResolver.resolve(""), this.backupSwitch);
        this.storage.putInt(StringResolver.resolve(""), this.backupMode);
        this.storage.putInt(StringResolver.resolve(""), this.channelSwitch);
        this.storage.putStringSet(StringResolver.resolve(""), this.cachedSet);
        this.storage.putInt(StringResolver.resolve(""), this.webSwitch);
        if (this.packageWhitelist.size() > 0) {
            JSONArray jSONArray2 = new JSONArray();
            for (String str2 : this.packageWhitelist) {
                jSONArray2.put(str2);
            }
            this.storage.putString(StringResolver.resolve(""), jSONArray2.toString());
        } else {
            this.storage.putString(StringResolver.resolve(""), "");
        }
        this.storage.putInt(StringResolver.resolve(""), this.adSwitch);
    }
}
