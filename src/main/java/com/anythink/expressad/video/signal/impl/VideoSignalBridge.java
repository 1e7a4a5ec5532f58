/*
 * Assembles JSON signal payloads about the current ad unit, its campaigns, the device and stored
 * settings, and handles click, close, error and release callbacks. getSignalJson builds the full
 * payload once and keeps it in cachedInfo until clearCache empties it, while getSignalData builds
 * one smaller JSON section, chosen by an integer code, on every call. Click handling picks a
 * campaign, falling back to the first list entry, and reads a query parameter from its click data
 * to set the listener's rewardable flag. It then hands the listener to a lazily created
 * AdUrlDispatcher. Fields such as clickTag, clickSource, skipped and fullScreen are read only when
 * a payload is built, so they must be set before the first getSignalJson call to appear in the
 * cached result.
 */
package com.anythink.expressad.video.signal.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.settings.CommonConfig;
import com.anythink.expressad.foundation.util.DeviceInfo;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.PreferenceUtil;
import com.anythink.expressad.network.AdUrlDispatcher;
import com.anythink.expressad.videocommon.config.CacheConfig;
import com.anythink.expressad.videocommon.config.ConfigManager;
import com.app.resources.StringResolver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoSignalBridge extends VideoSignalState {
    /**
     * Finished by close(); stays null with the list constructor, in which case close only runs the
     * superclass logic unless setActivity is called.
     */
    private Activity activity;
    private CampaignEx campaign;
    /**
     * When non-empty, buildSignalJson serializes every entry with its preload and expiry flags
     * instead of the single campaign; click also falls back to its first entry when campaign is
     * null.
     */
    private List<CampaignEx> campaignList;
    /**
     * Both click fields start as empty strings, so the payload carries string values unless a
     * setter later passes null.
     */
    private String clickTag = "";
    private String clickSource = "";
    /**
     * Set only by markSkipped and never reset in this class; it is written into the signal params.
     */
    private boolean skipped = false;
    private boolean fullScreen = false;
    /**
     * Holds the last buildSignalJson result; a null or empty value makes getSignalJson rebuild it.
     */
    private String cachedInfo;
    private int readyState;
    /**
     * setUrl replaces this only with non-empty strings, so an empty argument keeps the previous
     * URL.
     */
    private String url;

    public VideoSignalBridge(Activity activity, CampaignEx campaign) {
        this.activity = activity;
        this.campaign = campaign;
    }

    public VideoSignalBridge(CampaignEx campaign, List<CampaignEx> campaignList) {
        this.campaign = campaign;
        this.campaignList = campaignList;
    }

    /**
     * Returns the settings object's own JSON when settings is set, otherwise an empty object, so
     * callers can always put the result without a null check.
     */
    private JSONObject buildSettingsJson() {
        JSONObject json = new JSONObject();
        if (this.settings != null) {
            return this.settings.toJson();
        }
        return json;
    }

    /**
     * Reads the shared cache config from ConfigManager; an absent config yields an empty object
     * rather than null.
     */
    private static JSONObject buildConfigInfo() {
        JSONObject json = new JSONObject();
        ConfigManager.getInstance();
        CacheConfig config = ConfigManager.getConfig();
        if (config != null) {
            return config.toJson();
        }
        return json;
    }

    /**
     * Copies up to four per-unit preference strings, each read under a resolved key prefix
     * followed by unitId, into target under resolved keys. Empty values are skipped, so target
     * keeps its existing entries for them. Any exception is printed and leaves target with
     * whatever was added before it.
     */
    private void addStoredFields(JSONObject target) {
        try {
            Context context = AppContext.getInstance().getContext();
            String pref = PreferenceUtil.getPref(
                    context, StringResolver.resolve("") + unitId, "").toString();
            String pref2 = PreferenceUtil.getPref(
                    context, StringResolver.resolve("") + unitId, "").toString();
            String pref3 = PreferenceUtil.getPref(
                    context, StringResolver.resolve("") + unitId, "").toString();
            String pref4 = PreferenceUtil.getPref(
                    context, StringResolver.resolve("") + unitId, "").toString();
            if (!TextUtils.isEmpty(pref)) {
                target.put(
                        StringResolver.resolve(""), pref);
            }
            if (!TextUtils.isEmpty(pref2)) {
                target.put(
                        StringResolver.resolve(""), pref2);
            }
            if (!TextUtils.isEmpty(pref3)) {
                target.put(
                        StringResolver.resolve(""), pref3);
            }
            if (!TextUtils.isEmpty(pref4)) {
                target.put(
                        StringResolver.resolve(""), pref4);
            }
            if (!TextUtils.isEmpty(pref4)) {
                target.put(
                        StringResolver.resolve(""), pref4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one string from json under a resolved key and, if non-empty, stores it on the campaign
     * via setCR; a missing key gives an empty string from optString and changes nothing.
     */
    private static void restoreCampaignFields(JSONObject json,
                                              CampaignEx campaign) {
        try {
            String value = json.optString(
                    StringResolver.resolve(""));
            if (!TextUtils.isEmpty(value)) {
                campaign.setCR(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static CampaignEx asCampaign(CampaignEx campaign) {
        return campaign;
    }

    // Checks the campaign against the app check interval and the cache refresh interval.
    private static boolean isCampaignExpired(CampaignEx campaign) {
        // A null campaign and any exception both report the campaign as not expired.
        try {
            AppContext.getInstance();
            String sdkName = AppContext.getSdkName();
            long refreshInterval = 0;
            long checkInterval = 0;
            // Without an SDK name the app settings are not looked up, and checkInterval stays 0.
            if (!TextUtils.isEmpty(
                    sdkName)) {
                SettingsManager.getInstance();
                AdConfig appSettings = SettingsManager.loadAppSettings(sdkName);
                if (appSettings != null) {
                    // Scaled from seconds to milliseconds, e.g. an interval of 60 becomes 60000;
                    // the multiply happens after the long cast, so it cannot overflow an int.
                    checkInterval = ((long) appSettings.getCheckInterval()) * 1000;
                }
            }
            ConfigManager.getInstance();
            CacheConfig config = ConfigManager.getConfig();
            if (config != null) {
                refreshInterval = config.getRefreshIntervalMillis();
            }
            // Both intervals go to CampaignEx.isExpired together, and either may still be 0 here;
            // how they combine is decided there.
            if (campaign != null) {
                return campaign.isExpired(refreshInterval, checkInterval);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the full payload in this order: unit id, click params, a URL value, device info,
     * campaigns, settings, app settings, cache config, unit id again, and a fullScreen value. Any
     * Throwable stops the building. The partly filled object is still returned as a string, so
     * callers never get null.
     */
    private String buildSignalJson() {
        JSONObject json = new JSONObject();
        DeviceInfo deviceInfoHelper = new DeviceInfo(
                AppContext.getInstance().getContext());
        try {
            json.put(StringResolver.resolve(""),
                    unitId);
            JSONObject params = new JSONObject();
            params.put(StringResolver.resolve(""),
                    clickTag);
            params.put(StringResolver.resolve(""),
                    clickSource);
            params.put(StringResolver.resolve(""),
                    skipped);
            // Unlike its neighbours, this entry goes on the outer object, not on params.
            json.put(StringResolver.resolve(""), com.anythink.expressad.out.OutConstants.PREFIX +
                            StringResolver.resolve(
                                    ""));
            params.put(StringResolver.resolve(""),
                    mode);
            json.put(StringResolver.resolve(""), params);
            json.put(StringResolver.resolve(""),
                    deviceInfoHelper.toJson());
            JSONArray campaigns = new JSONArray();
            // A null or empty list falls back to the single campaign in its settings form.
            if (campaignList == null || campaignList.size() <= 0) {
                campaigns.put(CampaignEx.asSettings(campaign));
            } else {
                for (CampaignEx item : campaignList) {
                    // Each list entry carries its own preload flag and an expiry flag from
                    // isCampaignExpired, which looks up app settings and cache config again for
                    // every item.
                    campaigns.put(CampaignEx.toJsonWithFlags(item, item.isPreloaded(), isCampaignExpired(item)));
                }
            }
            json.put(StringResolver.resolve(""), campaigns);
            JSONObject settingsJson = buildSettingsJson();
            json.put(StringResolver.resolve(""),
                    settingsJson);
            AppContext.getInstance();
            String sdkName = AppContext.getSdkName();
            SettingsManager.getInstance();
            String appSettingsText = SettingsManager.getStringOrEmpty(sdkName);
            // App settings are included only when stored text exists. addStoredFields works on the
            // parsed copy, so the stored text is unchanged. A parse failure jumps to the catch and
            // skips every later entry, including the cache config and the fullScreen value.
            if (!TextUtils.isEmpty(appSettingsText)) {
                JSONObject appSettings = new JSONObject(appSettingsText);
                addStoredFields(appSettings);
                SettingsManager.getInstance();
                String unitSettingsText = SettingsManager.getString(unitId);
                if (!TextUtils.isEmpty(unitSettingsText)) {
                    // Per-unit settings are nested as a parsed object here, whereas
                    // buildDefaultInfo nests them as raw text.
                    JSONObject unitSettings = new JSONObject(unitSettingsText);
                    appSettings.put(StringResolver.resolve(""),
                            unitSettings);
                }
                json.put(StringResolver.resolve(""),
                        appSettings);
            }
            json.put(StringResolver.resolve(""),
                    buildConfigInfo());
            if (!TextUtils.isEmpty(unitId)) {
                json.put(StringResolver.resolve(""),
                        unitId);
            }
            // fullScreen selects which of two resolved strings is written.
            json.put(StringResolver.resolve(""), StringResolver.resolve(
                    fullScreen ? "" : ""));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Lazily creates the dispatcher for the unitId current at that moment and reuses it afterward;
     * a later change to unitId does not recreate it.
     */
    private AdUrlDispatcher getAdHelper() {
        if (adSession == null) {
            adSession = new AdUrlDispatcher(AppContext.getInstance().getContext(), unitId);
        }
        return adSession;
    }

    /**
     * Used for getSignalData codes without their own section. Unlike buildSignalJson, it always
     * serializes the single campaign even when a list is set and stores app settings as a string
     * rather than an object. It omits the unit id, click fields and fullScreen value, and errors
     * are printed with the partial object returned.
     */
    private JSONObject buildDefaultInfo() {
        JSONObject json = new JSONObject();
        DeviceInfo deviceInfoHelper = new DeviceInfo(
                AppContext.getInstance().getContext());
        try {
            JSONObject params = new JSONObject();
            params.put(StringResolver.resolve(""),
                    mode);
            json.put(StringResolver.resolve(""), params);
            json.put(StringResolver.resolve(""),
                    deviceInfoHelper.toJson());
            JSONArray campaigns = new JSONArray();
            campaigns.put(CampaignEx.asSettings(campaign));
            json.put(StringResolver.resolve(""), campaigns);
            JSONObject settingsJson = buildSettingsJson();
            json.put(StringResolver.resolve(""),
                    settingsJson);
            AppContext.getInstance();
            String sdkName = AppContext.getSdkName();
            SettingsManager.getInstance();
            String appSettingsText = SettingsManager.getStringOrEmpty(sdkName);
            if (!TextUtils.isEmpty(appSettingsText)) {
                JSONObject appSettings = new JSONObject(appSettingsText);
                addStoredFields(appSettings);
                SettingsManager.getInstance();
                String unitSettingsText = SettingsManager.getString(unitId);
                if (!TextUtils.isEmpty(unitSettingsText)) {
                    // Stored as raw text, not parsed into an object.
                    appSettings.put(StringResolver.resolve(""),
                            unitSettingsText);
                }
                json.put(StringResolver.resolve(""),
                        appSettings.toString());
            }
            json.put(StringResolver.resolve(""),
                    buildConfigInfo());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return json;
    }

    /**
     * Holds only the same prefixed URL value that buildSignalJson writes.
     */
    private static JSONObject buildUrlInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), com.anythink.expressad.out.OutConstants.PREFIX + StringResolver.resolve(
                    ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns an empty object when unitId is null or empty.
     */
    private JSONObject buildUnitInfo() {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(unitId)) {
                json.put(
                        StringResolver.resolve(""), unitId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Parses stored app settings into an object. A JSON parse error is printed, while any other
     * Throwable is dropped silently, and in either case the returned object may be empty.
     */
    private static JSONObject buildCacheInfo() {
        JSONObject json = new JSONObject();
        try {
            AppContext.getInstance();
            String sdkName = AppContext.getSdkName();
            SettingsManager.getInstance();
            String appSettingsText = SettingsManager.getStringOrEmpty(sdkName);
            if (!TextUtils.isEmpty(appSettingsText)) {
                json.put(
                        StringResolver.resolve(""), new JSONObject(appSettingsText));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
        return json;
    }

    /**
     * Returns an empty object when settings is unset.
     */
    private JSONObject buildVideoInfo() {
        JSONObject json = new JSONObject();
        try {
            if (this.settings != null) {
                json.put(StringResolver.resolve(""),
                        this.settings.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds a fresh DeviceInfo on each call and wraps its JSON in a single entry.
     */
    private static JSONObject buildDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""),
                    new DeviceInfo(AppContext.getInstance().getContext()).toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Carries only mode and clickTag, a subset of the params that buildSignalJson writes.
     */
    private JSONObject buildIdInfo() {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put(StringResolver.resolve(""),
                    mode);
            params.put(StringResolver.resolve(""),
                    clickTag);
            json.put(StringResolver.resolve(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public final void handleEvent(int i, String str) {
        super.handleEvent(i, str);
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setCampaign(CampaignEx campaignEx) {
        this.campaign = campaignEx;
    }

    public final void setCampaignList(List<CampaignEx> list) {
        this.campaignList = list;
    }

    @Override
    public final void setUrl(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.url = str;
        }
    }

    public final void setFullScreen(boolean z) {
        this.fullScreen = z;
    }

    public final void setClickTag(String str) {
        this.clickTag = str;
    }

    /**
     * Only codes 1 and 3 do anything beyond the superclass call; code 3 ends by calling this
     * method again with code 1, so both share the dispatch path. Any Throwable, such as one from a
     * null listener, is logged and not rethrown.
     */
    @Override
    public final void click(int i, String str) {
        super.click(i, str);
        try {
            if (i == 1) {
                // The first list entry is kept in campaign, so later clicks reuse it without
                // checking the list.
                if (this.campaign == null && this.campaignList != null &&
                        this.campaignList.size() > 0) {
                    this.campaign = this.campaignList.get(0);
                }
                if (this.campaign != null) {
                    String cd = this.campaign.getCD();
                    int queryValue = 0;
                    try {
                        // Reads the parameter named by CommonConfig.URL_N from the click data URI.
                        // A missing or empty value gives 0; a non-numeric value throws, is logged,
                        // and also leaves 0.
                        String queryParameter = Uri.parse(cd).getQueryParameter(CommonConfig.URL_N);
                        queryValue = !TextUtils.isEmpty(queryParameter) ? Integer.parseInt(
                                queryParameter) : 0;
                    } catch (Throwable th) {
                        Logger2.error(StringResolver.resolve(
                                ""), StringResolver.resolve(""),
                                th);
                    }
                    // Only a parameter equal to 2 marks the listener rewardable; 0, 1 or a failed
                    // parse all give false.
                    listener.setRewardable(queryValue == 2);
                    // Shares the dispatcher field with getAdHelper, so whichever runs first
                    // creates it for the unitId current at that time.
                    if (adSession == null) {
                        adSession = new AdUrlDispatcher(AppContext.getInstance().getContext(), unitId);
                    }
                    adSession.dispatch(listener);
                }
            } else if (i != 3) {
            } else {
                // May wrap the listener first, then handles the click as case 1.
                if (this.settings != null &&
                        this.settings.getAdTypeLimit() == -1) {
                    setListener(new DelegatingListener(this,
                            listener));
                }
                click(1, str);
            }
        } catch (Throwable th) {
            Logger2.error(StringResolver.resolve(""),
                    th.getMessage(), th);
        }
    }

    public final void setClickSource(String str) {
        this.clickSource = str;
    }

    /**
     * Codes 1 to 6 each select one small section; every other code, including 0 and negatives,
     * gets the broader default section. The result is rebuilt on each call and never cached.
     */
    @Override
    public final String getSignalData(int i) {
        JSONObject info;
        switch (i) {
            case 1:
                info = buildUrlInfo();
                break;
            case 2:
                info = buildUnitInfo();
                break;
            case 3:
                info = buildCacheInfo();
                break;
            case 4:
                info = buildVideoInfo();
                break;
            case 5:
                info = buildDeviceInfo();
                break;
            case 6:
                info = buildIdInfo();
                break;
            default:
                info = buildDefaultInfo();
                break;
        }
        return info.toString();
    }

    /**
     * Every call prepares the listener and sets ended, even when the cached payload is returned.
     * The payload reflects field values at its first build, so later setter calls are not included
     * until clearCache runs.
     */
    @Override
    public final String getSignalJson() {
        this.listener.prepare();
        this.ended = true;
        if (TextUtils.isEmpty(this.cachedInfo)) {
            this.cachedInfo = buildSignalJson();
        }
        return this.cachedInfo;
    }

    /**
     * The superclass runs first, then the listener receives the same code and message; failures in
     * the listener are logged.
     */
    @Override
    public final void handlerH5Exception(int i, String str) {
        super.handlerH5Exception(i, str);
        try {
            this.listener.onError(i, str);
        } catch (Throwable th) {
            Logger2.error(StringResolver.resolve(""),
                    th.getMessage(), th);
        }
    }

    /**
     * Finishing is skipped when no Activity was set, and a failure in finish is logged instead of
     * thrown.
     */
    @Override
    public final void close() {
        super.close();
        try {
            if (this.activity != null) {
                this.activity.finish();
            }
        } catch (Throwable th) {
            Logger2.error(StringResolver.resolve(""),
                    th.getMessage(), th);
        }
    }

    public final void setReadyState(int i) {
        this.readyState = i;
    }

    /**
     * Listener cleanup runs after the superclass release and only when a listener is present.
     */
    @Override
    public final void release() {
        super.release();
        if (this.listener != null) {
            this.listener.cleanup();
        }
    }

    /**
     * Returns null until setUrl has received a non-empty string.
     */
    @Override
    public final String getUrl() {
        Logger2.debug(StringResolver.resolve(""),
                StringResolver.resolve(""));
        return this.url;
    }

    public final void markSkipped() {
        this.skipped = true;
    }

    /**
     * Emptying instead of nulling still forces a rebuild, because getSignalJson tests the cache
     * with TextUtils.isEmpty.
     */
    public final void clearCache() {
        this.cachedInfo = "";
    }

    public final int getReadyState() {
        return this.readyState;
    }
}
