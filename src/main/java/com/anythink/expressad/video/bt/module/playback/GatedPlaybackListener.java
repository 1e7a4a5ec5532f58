/*
 * Wraps another PlaybackStateListener and filters what reaches it. Show, show-failure and close
 * are each forwarded at most once, and status updates stop once a close has been forwarded, while
 * clicks, video completion and end-card events pass every time. Each callback calls the logging
 * base class first and then forwards. Construction also marks the campaign as expired or fresh by
 * checking it against two intervals read from app settings and the cache config, and sets its
 * replace flag from the ad unit's orientation. The flags are per instance, so each wrapper gates
 * one sequence of events.
 */
package com.anythink.expressad.video.bt.module.playback;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.videocommon.config.AdUnitSetting;
import com.anythink.expressad.videocommon.config.CacheConfig;
import com.anythink.expressad.videocommon.config.ConfigManager;
import com.anythink.expressad.videocommon.model.UnitConfig;
import com.app.resources.StringResolver;

public final class GatedPlaybackListener extends BasePlaybackLogger {
    private static final String TAG3 = StringResolver.resolve("");
    /**
     * Set by the first forwarded onShow; later onShow calls are logged but dropped.
     */
    private boolean startedFlag = false;
    private boolean errorFlag = false;
    /**
     * Set by the first forwarded onClose, and from then on it also blocks onStatus.
     */
    private boolean completedFlag = false;
    private PlaybackStateListener listener;
    private AdUnitSetting settings;
    private String unitId;
    private String requestId;
    private boolean autoPlay;
    private Context context;

    public GatedPlaybackListener(Context context, boolean autoPlay, AdUnitSetting settings, CampaignEx campaign, PlaybackStateListener listener, String requestId, String unitId) {
        this.listener = listener;
        this.settings = settings;
        this.unitId = unitId;
        this.requestId = requestId;
        this.autoPlay = autoPlay;
        this.context = context;
        // Flags the campaign as expired when its configured intervals have elapsed
        try {
            // l1 is the app-settings check interval multiplied by 1000 to give milliseconds, so a
            // value of 3600 becomes 3,600,000. l2 is the cache config's refresh interval, which is
            // already in milliseconds. Each stays 0 when its source is missing or the SDK name is
            // empty.
            long l1 = 0L;
            long l2 = 0L;
            AppContext.getInstance();
            String sdkName = AppContext.getSdkName();
            if (!TextUtils.isEmpty(sdkName)) {
                SettingsManager settingsManager = SettingsManager.getInstance();
                // Stored settings for the SDK name are used first, and a default set is created
                // only when none load.
                AdConfig adConfig = settingsManager.loadAppSettings(sdkName);
                if (adConfig == null) {
                    SettingsManager defaultSettingsManager = SettingsManager.getInstance();
                    adConfig = defaultSettingsManager.createDefaultAppSettings();
                }
                if (adConfig != null) l1 = adConfig.getCheckInterval() * 1000L;
            }
            ConfigManager configManager = ConfigManager.getInstance();
            CacheConfig cacheConfig = configManager.getConfig();
            if (cacheConfig != null) l2 = cacheConfig.getRefreshIntervalMillis();
            if (campaign != null) {
                // The refresh interval is passed first and the check interval second.
                boolean isExpired = campaign.isExpired(l2, l1);
                if (isExpired) {
                    campaign.setExpiredFlag(1);
                    // Only an expired campaign can get a replace flag of 1, and only when the
                    // orientation equals 1; any other orientation gives 0. If settings is null
                    // this call throws and the catch returns, so the expired flag of 1 stays set
                    // and the replace flag is left unchanged.
                    int orientation = settings.getOrientation();
                    if (orientation == 1) {
                        campaign.setReplaceFlag(1);
                        return;
                    }
                    campaign.setReplaceFlag(0);
                    return;
                }
                // A campaign that is not expired has both flags cleared, which undoes any earlier
                // marking.
                campaign.setExpiredFlag(0);
                campaign.setReplaceFlag(0);
                return;
            }
        } catch (Exception e) {
            // Any failure leaves the campaign's flags as far as they got, and construction still
            // completes.
            return;
        }
    }

    /**
     * Applies the same expiry and replace-flag rule as the constructor to a given setting and
     * campaign, without creating a listener.
     */
    private static void updateExpiredState(AdUnitSetting adUnitSetting, CampaignEx campaignEx) {
        try {
            long l1 = 0L;
            long l2 = 0L;
            AppContext.getInstance();
            String sdkName = AppContext.getSdkName();
            if (!TextUtils.isEmpty(sdkName)) {
                SettingsManager settingsManager = SettingsManager.getInstance();
                AdConfig adConfig = settingsManager.loadAppSettings(sdkName);
                if (adConfig == null) {
                    SettingsManager defaultSettingsManager = SettingsManager.getInstance();
                    adConfig = defaultSettingsManager.createDefaultAppSettings();
                }
                if (adConfig != null) l1 = adConfig.getCheckInterval() * 1000L;
            }
            ConfigManager configManager = ConfigManager.getInstance();
            CacheConfig cacheConfig = configManager.getConfig();
            if (cacheConfig != null) l2 = cacheConfig.getRefreshIntervalMillis();
            if (campaignEx != null) {
                boolean isExpired = campaignEx.isExpired(l2, l1);
                if (isExpired) {
                    campaignEx.setExpiredFlag(1);
                    int orientation = adUnitSetting.getOrientation();
                    if (orientation == 1) {
                        campaignEx.setReplaceFlag(1);
                        return;
                    }
                    campaignEx.setReplaceFlag(0);
                    return;
                }
                campaignEx.setExpiredFlag(0);
                campaignEx.setReplaceFlag(0);
                return;
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        if (this.listener != null) {
            // The flag only flips when a listener exists, so with a null listener it stays unset.
            if (!this.startedFlag) {
                this.startedFlag = true;
                this.listener.onShow();
            }
        }
    }

    @Override
    public final void onAdClick(CampaignEx campaignEx) {
        super.onAdClick(campaignEx);
        if (this.listener != null) {
            this.listener.onAdClick(campaignEx);
        }
    }

    @Override
    public final void onShowFail(String str) {
        super.onShowFail(str);
        if (this.listener != null) {
            if (!this.errorFlag) {
                this.errorFlag = true;
                this.listener.onShowFail(str);
            }
        }
    }

    @Override
    public final void onStatus(boolean success, int code) {
        super.onStatus(success, code);
        if (this.listener != null) {
            if (!this.completedFlag) {
                // Status has no once-only flag of its own; it is forwarded any number of times
                // until onClose has been forwarded.
                this.listener.onStatus(success, code);
            }
        }
    }

    @Override
    public final void onClose(boolean completed, UnitConfig unitConfig) {
        super.onClose(completed, unitConfig);
        if (this.listener != null) {
            if (!this.completedFlag) {
                this.completedFlag = true;
                this.listener.onClose(completed, unitConfig);
            }
        }
    }

    @Override
    public final void onVideoComplete() {
        super.onVideoComplete();
        if (this.listener != null) {
            this.listener.onVideoComplete();
        }
    }

    @Override
    public final void onEndCardShow() {
        super.onEndCardShow();
        if (this.listener != null) {
            this.listener.onEndCardShow();
        }
    }
}
