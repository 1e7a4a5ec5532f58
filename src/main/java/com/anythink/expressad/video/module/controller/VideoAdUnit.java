package com.anythink.expressad.video.module.controller;

import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.CampaignStore;
import com.anythink.expressad.foundation.cache.PendingItemStore;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.campaign.ClickRecord;
import com.anythink.expressad.foundation.campaign.TrackingRecord;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.settings.cache.ImpressionCacheManager;
import com.anythink.expressad.foundation.executor.ThreadPools;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.StringUtil;
import com.anythink.expressad.network.AdUrlDispatcher;
import com.anythink.expressad.video.module.event.VideoEventListener;
import com.anythink.expressad.video.module.tracking.TrackingUtils;
import com.anythink.expressad.videocommon.cache.VideoCacheManager;
import com.anythink.expressad.videocommon.cache.VideoCacheTask;
import com.anythink.expressad.videocommon.model.UnitConfig;
import com.anythink.expressad.videocommon.store.CampaignCache;
import com.app.resources.StringResolver;

import java.io.File;
import java.util.List;
import java.util.Map;

public class VideoAdUnit extends VideoLogger {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public CampaignEx adData;
    public boolean trackingDisabled = false;
    public int adType = 1;
    public VideoCacheTask cacheManager;
    public boolean isValid;
    private boolean closeReported = false;
    private boolean startReported = false;
    public VideoEventListener listener = new VideoLogger();
    private boolean mainReported = false;
    public String requestId;
    public String unitId;
    public UnitConfig showOptions;

    public VideoAdUnit(CampaignEx campaignEx, VideoCacheTask videoCacheTask, UnitConfig unitConfig, String unitId, String requestId, VideoEventListener videoEventListener, int adType, boolean trackingDisabled) {
        if (!(trackingDisabled || campaignEx == null || !StringUtil.isNotEmpty(requestId) || videoCacheTask == null || videoEventListener == null)) {
            this.adData = campaignEx;
            this.unitId = unitId;
            this.requestId = requestId;
            this.cacheManager = videoCacheTask;
            this.showOptions = unitConfig;
            this.listener = videoEventListener;
            this.isValid = true;
            this.adType = adType;
            this.trackingDisabled = false;
        } else if (trackingDisabled && campaignEx != null && StringUtil.isNotEmpty(requestId) && videoEventListener != null) {
            this.adData = campaignEx;
            this.unitId = unitId;
            this.requestId = requestId;
            this.cacheManager = videoCacheTask;
            this.showOptions = unitConfig;
            this.listener = videoEventListener;
            this.isValid = true;
            this.adType = adType;
            this.trackingDisabled = true;
        }
    }

    private static void resetCache() {
        VideoCacheManager.getInstance().setActive(false);
    }

    private void startCacheTask() {
        new Thread(new CacheClearTask(this)).start();
    }

    private void notifyAdEvent() {
        if (this.isValid && ImpressionCacheManager.secondEvents != null && !TextUtils.isEmpty(this.adData.getId())) {
            ImpressionCacheManager.addEvent(this.requestId, this.adData, StringResolver.resolve(""));
        }
    }

    private static void noop() {
    }

    public final void sendPlayEvent() {
        if (this.isValid && this.adData != null) {
            new TrackingRecord(StringResolver.resolve(""), this.adData.getId(), this.adData.getPlacementIdFromUrl(), this.requestId).setStatus(this.adData.isDv() ? TrackingRecord.debugLevel : TrackingRecord.debugCount);
        }
    }

    public final void reportPlayType(int i) {
        if (this.adData != null && (i == 1 || i == 2)) {
            TrackingUtils.sendProgressUrls(AppContext.getInstance().getContext(), this.adData, i, this.adType);
        }
    }

    @Override
    public void logEvent(int i, Object obj) {
        super.logEvent(i, obj);
        this.listener.logEvent(i, obj);
    }

    public final void reportEventWithCode(int i, String str) {
        if (this.adData != null) {
            new TrackingRecord(StringResolver.resolve(""), this.adData.getId(), this.adData.getPlacementIdFromUrl(), this.requestId, i, str);
        }
    }

    public final void saveRecord() {
        try {
            if (!this.isValid || this.adData == null || !StringUtil.isNotEmpty(this.requestId) || AppContext.getInstance().getContext() == null) {
                return;
            }
            PendingItemStore instance = PendingItemStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
            ClickRecord clickRecord = new ClickRecord();
            clickRecord.setTimestamp(System.currentTimeMillis());
            clickRecord.setRequestId(this.requestId);
            clickRecord.setCampaignId(this.adData.getId());
            instance.saveItem(clickRecord);
        } catch (Throwable th) {
            Logger2.error(StringResolver.resolve(""), th.getMessage(), th);
        }
    }

    public final void updateTrackingUrl(int i) {
        String url;
        CampaignEx campaignEx = this.adData;
        if (campaignEx != null && !TextUtils.isEmpty(url = campaignEx.getTrackingUrl()) && (i == 1 || i == 2)) {
            if (url.contains(StringResolver.resolve(""))) {
                if (i == 2) {
                    if (url.contains(StringResolver.resolve(""))) {
                        url = url.replace(StringResolver.resolve(""), StringResolver.resolve(""));
                    }
                } else if (url.contains(StringResolver.resolve(""))) {
                    url = url.replace(StringResolver.resolve(""), StringResolver.resolve(""));
                }
            } else {
                url = new StringBuilder(url).append(StringResolver.resolve(url.contains(StringResolver.resolve("")) ? "" : "")).append(i).toString();
            }
            this.adData.setTrackingUrl(url);
        }
    }

    public final void preloadAd() {
        try {
            if (this.isValid && this.adData != null && StringUtil.isNotEmpty(this.requestId)) {
                CampaignCache.getInstance().addCampaign(this.adData, this.requestId);
            }
            ThreadPools.getCachedPool().execute(new Runnable() {

                @Override
                public final void run() {
                    try {
                        CampaignCache campaignCache = CampaignCache.getInstance();
                        campaignCache.cleanUnit(unitId, adData.getCacheKey());
                    } catch (Exception e) {
                        if (SdkConfig.IS_DEBUG_SDK) {
                            e.printStackTrace();
                        }
                    } catch (Throwable th) {
                        Logger2.debug(StringResolver.resolve(""), th.getMessage());
                    }
                }
            });
        } catch (Throwable th) {
            Logger2.error(StringResolver.resolve(""), th.getMessage(), th);
        }
    }

    public final void markPlayed() {
        VideoCacheTask videoCacheTask = this.cacheManager;
        if (videoCacheTask != null) {
            videoCacheTask.setPaused(true);
        }
    }

    public final void trackImpression() {
        StringBuilder sb;
        try {
            if (this.isValid && !TextUtils.isEmpty(this.adData.getImpressionUrl())) {
                Map<String, Long> expireTimes = ImpressionCacheManager.expireTimes;
                if (expireTimes != null && !expireTimes.containsKey(this.adData.getImpressionUrl()) && !this.mainReported) {
                    ImpressionCacheManager.expireTimes.put(this.adData.getImpressionUrl(), Long.valueOf(System.currentTimeMillis()));
                    String impressionUrl = this.adData.getImpressionUrl();
                    if (this.adData.getUrlMode() == 1) {
                        sb = new StringBuilder();
                        sb.append(impressionUrl);
                        sb.append(StringResolver.resolve(""));
                        sb.append(this.adData.getTrackingKey());
                        sb.append(StringResolver.resolve(""));
                        sb.append(this.adType);
                    } else {
                        sb = new StringBuilder();
                        sb.append(impressionUrl);
                        sb.append(StringResolver.resolve(""));
                        sb.append(this.adData.getTrackingKey());
                        sb.append(StringResolver.resolve(""));
                        sb.append(this.adType);
                    }
                    String sb2 = sb.toString();
                    if (!this.trackingDisabled) {
                        AdUrlDispatcher.dispatch(AppContext.getInstance().getContext(), this.adData, this.requestId, sb2, false, true);
                        preloadAd();
                    }
                    this.mainReported = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void trackPlayStart() {
        StringBuilder sb;
        try {
            if (this.isValid && !this.startReported && !TextUtils.isEmpty(this.adData.getStartUrl())) {
                this.startReported = true;
                String startUrl = this.adData.getStartUrl();
                if (this.adData.getUrlMode() == 1) {
                    sb = new StringBuilder();
                    sb.append(startUrl);
                    sb.append(StringResolver.resolve(""));
                    sb.append(this.adData.getTrackingKey());
                    sb.append(StringResolver.resolve(""));
                    sb.append(this.adType);
                } else {
                    sb = new StringBuilder();
                    sb.append(startUrl);
                    sb.append(StringResolver.resolve(""));
                    sb.append(this.adData.getTrackingKey());
                    sb.append(StringResolver.resolve(""));
                    sb.append(this.adType);
                }
                String sb2 = sb.toString();
                if (!this.trackingDisabled) {
                    AdUrlDispatcher.dispatch(AppContext.getInstance().getContext(), this.adData, this.requestId, sb2, false, true);
                }
                TrackingUtils.sendPrimaryUrls(AppContext.getInstance().getContext(), this.adData);
                startCacheTask();
                if (this.isValid && ImpressionCacheManager.secondEvents != null && !TextUtils.isEmpty(this.adData.getId())) {
                    ImpressionCacheManager.addEvent(this.requestId, this.adData, StringResolver.resolve(""));
                }
            }
        } catch (Throwable th) {
            Logger2.error(StringResolver.resolve(""), th.getMessage(), th);
        }
    }

    public final void trackClickUrls() {
        CampaignEx campaignEx;
        try {
            if (this.isValid && !this.closeReported && (campaignEx = this.adData) != null) {
                this.closeReported = true;
                if (!this.trackingDisabled) {
                    List<String> eventUrls = campaignEx.getEventUrls();
                    if (eventUrls != null && eventUrls.size() > 0) {
                        for (String str : eventUrls) {
                            AdUrlDispatcher.dispatch(AppContext.getInstance().getContext(), this.adData, this.requestId, str, false, true);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            Logger2.info(StringResolver.resolve(""), th.getMessage());
        }
    }

    public final void deleteCachedFiles() {
        try {
            if (this.isValid) {
                VideoCacheTask videoCacheTask = this.cacheManager;
                if (videoCacheTask != null) {
                    if (videoCacheTask.getCampaignValue() != null && !TextUtils.isEmpty(this.cacheManager.getCampaignValue().getVideoUrl())) {
                        String videoUrl = this.cacheManager.getCampaignValue().getVideoUrl();
                        CampaignStore instance = CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
                        instance.deleteRecord(videoUrl);
                    }
                    if (!TextUtils.isEmpty(this.cacheManager.getFilePath())) {
                        String filePath = this.cacheManager.getFilePath();
                        File file = new File(filePath);
                        if (file.exists() && file.isFile() && file.delete()) {
                            Logger2.debug(StringResolver.resolve(""), StringResolver.resolve("") + file.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
