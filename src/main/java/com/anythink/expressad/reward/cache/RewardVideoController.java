package com.anythink.expressad.reward.cache;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.atsignalcommon.base.WebViewCallback;
import com.anythink.expressad.atsignalcommon.base.WebViewListener;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.config.setting.TemplateConfig;
import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.CampaignStorage;
import com.anythink.expressad.foundation.cache.PendingItemStore;
import com.anythink.expressad.foundation.cache.RecordCountStore;
import com.anythink.expressad.foundation.campaign.Campaign;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.campaign.CountRecord;
import com.anythink.expressad.foundation.campaign.TrackingRecord;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.tools.FilterReasons;
import com.anythink.expressad.foundation.tools.image.BitmapCallback;
import com.anythink.expressad.foundation.bitmap.BitmapLoader;
import com.anythink.expressad.foundation.settings.cache.ImpressionCacheManager;
import com.anythink.expressad.foundation.tools.storage.StorageDirType;
import com.anythink.expressad.foundation.tools.storage.StorageDirs;
import com.anythink.expressad.foundation.executor.ThreadPools;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.HashUtil;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.StringUtil;
import com.anythink.expressad.out.BaseCampaign;
import com.anythink.expressad.reward.a.c;
import com.anythink.expressad.reward.cache.show.ShowSettingStore;
import com.anythink.expressad.foundation.settings.CommonConfig;
import com.anythink.expressad.reward.player.ATRewardVideoActivity;
import com.anythink.expressad.video.bt.bridge.ContainerBridge;
import com.anythink.expressad.video.bt.module.playback.PlaybackCallback;
import com.anythink.expressad.video.signal.impl.VideoSignalBridge;
import com.anythink.expressad.videocommon.CampaignHelper;
import com.anythink.expressad.videocommon.cache.CampaignCacheManager;
import com.anythink.expressad.videocommon.cache.ResourceLoader;
import com.anythink.expressad.videocommon.cache.ResourceStatusCache;
import com.anythink.expressad.videocommon.callback.CacheCallback;
import com.anythink.expressad.videocommon.config.AdUnitSetting;
import com.anythink.expressad.videocommon.config.ConfigManager;
import com.anythink.expressad.videocommon.store.CampaignCache;
import com.app.resources.StringResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardVideoController implements AdController {
    private static final int MSG_DOWNLOAD_DONE = 8;
    private static final int MSG_PLAYABLE_READY = 9;
    private static final int MSG_PRELOAD = 16;
    private static final int MSG_PRELOAD_RESOURCE = 17;
    private static final int WEBVIEW_TIMEOUT_MS = 5000;
    private static final int RETRY_DELAY_MS = 30000;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_SHOWING = 3;
    public static final int STATE_PLAYED = 4;
    public static final int STATE_REWARDED = 5;
    public static final int STATE_CLOSED = 6;
    public static final int STATE_ERROR = 7;
    private static final String LOG_TAG = StringResolver.resolve("");
    public static final String INSTALLED_FILTER_MESSAGE = StringResolver.resolve("");
    public static final String EMPTY_RESULT_MESSAGE = StringResolver.resolve("");
    public static final String STATUS_MESSAGE = StringResolver.resolve("");
    public static final String DETAIL_MESSAGE = StringResolver.resolve("");
    private int adSource;
    private boolean isShowing;
    private String userId;
    private PlaybackCallback showCallback;
    private volatile RewardListener rewardListener;
    private Runnable pendingTask;
    private AdUnitSetting adConfig;
    private boolean isPortrait;
    private boolean isMultiAdMode;
    private int reserveWidth;
    private int reserveHeight;
    private int reserveDuration;
    private Campaign campaign;
    private List<CampaignEx> currentCampaigns;
    private LoadFailTask timeoutTask;
    private List<CampaignEx> rewardCampaigns;
    private List<CampaignEx> playableCampaigns;
    private int loadedCount;
    private int adType;
    private int maxCacheCount;
    private String unitId = StringResolver.resolve("");
    private String placementId = StringResolver.resolve("");
    private CopyOnWriteArrayList<CampaignEx> pendingCampaigns = new CopyOnWriteArrayList<>();
    private int requestType = 2;
    private boolean isAudioEnabled = false;
    private long lastLoadTime = 0L;
    private boolean isFinished = false;
    private boolean isLoadFailed = false;
    public String requestId = "";
    public String adSourceId = "";

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            try {
                try {
                    int what = message.what;
                    if (what == 3) {
                        if (rewardListener != null) {
                            rewardListener.onCampaignsLoaded();
                        }
                        sendEmptyMessageDelayed(5, 60000L);
                        return;
                    }
                    if (what == 4) {
                        if (rewardListener == null) {
                            return;
                        }
                        markCampaigns(unitId, rewardCampaigns, isMultiAdMode);
                        if (rewardCampaigns != null && rewardCampaigns.size() > 0) {
                            rewardCampaigns.get(0);
                        }
                        Object obj = message.obj;
                        try {
                            if (obj == null) {
                                if (handler != null) {
                                    handler.removeMessages(5);
                                }
                                removeMessages(6);
                                if (!isErrorReported) {
                                    isErrorReported = true;
                                    rewardListener.onLoadFailed(StringResolver.resolve(""));
                                }
                                return;
                            }
                            String error = (String) obj;
                            if (TextUtils.isEmpty(error)) {
                                if (handler != null) {
                                    handler.removeMessages(5);
                                }
                                removeMessages(6);
                                if (!isErrorReported) {
                                    isErrorReported = true;
                                    rewardListener.onLoadFailed(StringResolver.resolve(""));
                                }
                                return;
                            }
                            if (handler != null) {
                                handler.removeMessages(5);
                            }
                            removeMessages(6);
                            if (!isErrorReported) {
                                isErrorReported = true;
                                rewardListener.onLoadFailed(StringResolver.resolve("").concat(String.valueOf(error)));
                            }
                            return;
                        } catch (Exception e) {
                            if (handler != null) {
                                handler.removeMessages(5);
                            }
                            removeMessages(6);
                            markCampaigns(unitId, rewardCampaigns, isMultiAdMode);
                            if (!isErrorReported) {
                                isErrorReported = true;
                                rewardListener.onLoadFailed(new StringBuilder(StringResolver.resolve(""))
                                        .append(e.getMessage()).toString());
                            }
                        }
                        return;
                    }
                    if (what == 5) {
                        if (rewardListener != null) {
                            if (rewardCampaigns != null && rewardCampaigns.size() > 0) {
                                CampaignEx first = rewardCampaigns.get(0);
                                boolean hasPlayable = !TextUtils.isEmpty(first.getPlayableUrl());
                                int playableType = first.getPlayableType();
                                if (checkCampaignReady(currentCampaigns, hasPlayable, playableType)) {
                                    updateCampaignStatus(unitId, rewardCampaigns, playableCampaigns, isMultiAdMode);
                                    sendEmptyMessage(6);
                                    removeMessages(5);
                                    if (!isRewardGrantedFlag) {
                                        isRewardGrantedFlag = true;
                                        TextUtils.isEmpty(unitId);
                                        rewardListener.onLoadSuccess();
                                    }
                                    return;
                                }
                            }
                            markCampaigns(unitId, rewardCampaigns, isMultiAdMode);
                            if (handler != null) {
                                handler.removeMessages(5);
                                handler.removeMessages(6);
                            }
                            if (!isErrorReported) {
                                isErrorReported = true;
                                if (rewardCampaigns != null && rewardCampaigns.size() > 0) {
                                    rewardCampaigns.get(0);
                                }
                                rewardListener.onLoadFailed(StringResolver.resolve(""));
                                if (currentCampaigns != null && currentCampaigns.size() > 0) {
                                    boolean playableViewMissing = false;
                                    for (CampaignEx item : currentCampaigns) {
                                        try {
                                            boolean notReady;
                                            if (item != null && !TextUtils.isEmpty(item.getVideoUrl())
                                                    && !ResourceStatusCache.getInstance().isUrlReady(item.getVideoUrl())) {
                                                notReady = true;
                                            } else {
                                                notReady = false;
                                            }
                                            if (item != null && !TextUtils.isEmpty(item.getEndCardUrl())
                                                    && !ResourceStatusCache.getInstance().isUrlReady(item.getEndCardUrl())) {
                                                notReady = true;
                                            }
                                            if (item != null && !TextUtils.isEmpty(item.getPlayableUrl())) {
                                                if (!ResourceStatusCache.getInstance().isUrlReady(item.getPlayableUrl())) {
                                                    notReady = true;
                                                } else if (!playableViewMissing && !notReady
                                                        && CampaignHelper.getCachedView(unitId
                                                        + StringResolver.resolve("") + item.getRequestId()
                                                        + StringResolver.resolve("") + item.getPlayableUrl()) == null) {
                                                    playableViewMissing = true;
                                                }
                                            }
                                            if (item != null && item.getRewardTemplate() != null
                                                    && !TextUtils.isEmpty(item.getRewardTemplate().getUrl())
                                                    && ResourceStatusCache.getInstance().isUrlReady(item.getRewardTemplate().getUrl())
                                                    && TextUtils.isEmpty(item.getPlayableUrl()) && !notReady) {
                                                CampaignHelper.putCampaign(item.getAdType(), item);
                                            }
                                        } catch (Exception e) {
                                            // a failed readiness check only skips this campaign
                                        }
                                    }
                                }
                                return;
                            }
                        }
                        return;
                    }
                    if (what == 6) {
                        updateCampaignStatus(unitId, rewardCampaigns, playableCampaigns, isMultiAdMode);
                        if (rewardListener != null) {
                            removeMessages(6);
                            if (handler != null) {
                                handler.removeMessages(5);
                            }
                            if (rewardListener != null && !isRewardGrantedFlag) {
                                isRewardGrantedFlag = true;
                                TextUtils.isEmpty(unitId);
                                rewardListener.onLoadSuccess();
                                return;
                            }
                        }
                        return;
                    }
                    if (what == 8) {
                        if (rewardListener != null) {
                            if ((CampaignEx) message.obj != null && !TextUtils.isEmpty(unitId) && canShow()) {
                                sendMessage(obtainMessage(6, message.obj));
                            }
                        }
                        return;
                    }
                    if (what == 9 || what == 16) {
                        try {
                            Object[] payload = (Object[]) message.obj;
                            CampaignEx item = (CampaignEx) payload[0];
                            String targetUnitId = (String) payload[2];
                            AdUnitSetting setting = (AdUnitSetting) payload[3];
                            String url = (String) payload[4];
                            WindVaneWebView webView;
                            if (payload.length == 7) {
                                webView = (WindVaneWebView) payload[6];
                            } else {
                                webView = null;
                            }
                            if (item != null) {
                                if (pendingCampaigns == null) {
                                    if (playableCampaigns != null) {
                                        openPlayableWebView(RewardVideoController.this, webView, url, item,
                                                playableCampaigns, (String) payload[1], targetUnitId, setting);
                                        return;
                                    }
                                } else {
                                    openPlayableWebView(RewardVideoController.this, webView, url, item,
                                            pendingCampaigns, (String) payload[1], targetUnitId, setting);
                                }
                            }
                            return;
                        } catch (Exception e) {
                            Logger2.log(StringResolver.resolve(""), e.getLocalizedMessage());
                            if (SdkConfig.DEBUG) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                    if (what == 17) {
                        try {
                            Object[] payload = (Object[]) message.obj;
                            CampaignEx item = (CampaignEx) payload[0];
                            String resolvedUrl = (String) payload[1];
                            String targetUnitId = (String) payload[2];
                            AdUnitSetting setting = (AdUnitSetting) payload[3];
                            String url = (String) payload[4];
                            if (item != null && !TextUtils.isEmpty(resolvedUrl)) {
                                openEndCardPage(RewardVideoController.this, url, item, resolvedUrl, targetUnitId, setting);
                            }
                        } catch (Exception e) {
                            Logger2.log(StringResolver.resolve(""), e.getLocalizedMessage());
                            if (SdkConfig.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable th) {
                Logger2.log(StringResolver.resolve(""), th.getMessage());
            }
        }
    };
    public boolean isLoadRequested = false;
    public volatile boolean isReadyToShow = false;
    public volatile boolean isLoading = false;
    public volatile boolean isCacheHitFlag = false;
    public volatile boolean isRewardGrantedFlag = false;
    public volatile boolean isErrorReported = false;
    private String lastErrorMessage = "";
    private Context context;

    public RewardVideoController(Context context, String placementId, String unitId) {
        try {
            this.context = context.getApplicationContext();
            this.unitId = unitId;
            this.placementId = placementId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static CampaignEx findCampaign(String unitId, String campaignId) {
        CampaignEx result = null;
        try {
            if (CampaignCache.getInstance() != null) {
                result = CampaignCache.getInstance().getCampaign(unitId, campaignId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static RewardListener getRewardListener(RewardVideoController controller) {
        return controller.rewardListener;
    }

    private void loadPlayableWebView(WindVaneWebView webView, String url, CampaignEx campaign,
            List<CampaignEx> campaigns, String loadUrl, String targetUnitId, AdUnitSetting setting) {
        try {
            CampaignHelper.ViewState viewState = new CampaignHelper.ViewState();
            WindVaneWebView newWebView = new WindVaneWebView(AppContext.getInstance().getContext());
            viewState.setWebView(newWebView);
            VideoSignalBridge bridge = campaigns != null && campaigns.size() > 0
                    ? new VideoSignalBridge(campaign, campaigns)
                    : new VideoSignalBridge(null, campaign);
            bridge.setRequestType(requestType);
            bridge.setUnitId(targetUnitId);
            bridge.setAdConfig(setting);
            bridge.setFullScreen(isAudioEnabled);
            PlayableLoadTask watchdog = new PlayableLoadTask(webView, targetUnitId, campaign, campaigns, loadUrl,
                    targetUnitId, setting, requestType, this);
            newWebView.setWebViewListener(new PlayableWebViewListener(webView, url, targetUnitId, viewState, campaign,
                    this, watchdog, handler));
            newWebView.setObject(bridge);
            newWebView.loadUrl(loadUrl);
            handler.postDelayed(watchdog, 5000L);
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            Logger2.log(LOG_TAG, th.getMessage());
        }
    }

    private void queuePlayableDownload(CampaignEx campaign, String url, String targetUnitId, AdUnitSetting setting) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Object[] payload = new Object[5];
                String resolvedUrl = ResourceLoader.getInstance().resolveUrl(url);
                Message message = Message.obtain();
                message.what = 16;
                payload[0] = campaign;
                payload[1] = resolvedUrl;
                payload[2] = targetUnitId;
                payload[3] = setting;
                payload[4] = url;
                message.obj = payload;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void openPlayableWebView(RewardVideoController controller, WindVaneWebView webView, String url,
            CampaignEx campaign, List campaigns, String loadUrl, String targetUnitId, AdUnitSetting setting) {
        try {
            CampaignHelper.ViewState viewState = new CampaignHelper.ViewState();
            WindVaneWebView newWebView = new WindVaneWebView(AppContext.getInstance().getContext());
            viewState.setWebView(newWebView);
            VideoSignalBridge bridge = campaigns != null && campaigns.size() > 0
                    ? new VideoSignalBridge(campaign, campaigns)
                    : new VideoSignalBridge(null, campaign);
            bridge.setRequestType(controller.requestType);
            bridge.setUnitId(targetUnitId);
            bridge.setAdConfig(setting);
            bridge.setFullScreen(controller.isAudioEnabled);
            PlayableLoadTask watchdog = controller.new PlayableLoadTask(webView, targetUnitId, campaign, campaigns,
                    loadUrl, targetUnitId, setting, controller.requestType, controller);
            newWebView.setWebViewListener(new PlayableWebViewListener(webView, url, targetUnitId, viewState, campaign,
                    controller, watchdog, controller.handler));
            newWebView.setObject(bridge);
            newWebView.loadUrl(loadUrl);
            controller.handler.postDelayed(watchdog, 5000L);
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            Logger2.log(LOG_TAG, th.getMessage());
        }
    }

    public static void forwardDownload(RewardVideoController controller, CampaignEx campaign, String url,
            String targetUnitId, AdUnitSetting setting) {
        controller.queuePlayableDownload(campaign, url, targetUnitId, setting);
    }

    public static void notifyErrorFor(RewardVideoController controller, String error) {
        controller.sendErrorMessage(error);
    }

    public static void openEndCardPage(RewardVideoController controller, String url, CampaignEx campaign,
            String loadUrl, String targetUnitId, AdUnitSetting setting) {
        try {
            CampaignHelper.ViewState viewState = new CampaignHelper.ViewState();
            WindVaneWebView webView = new WindVaneWebView(AppContext.getInstance().getContext());
            viewState.setWebView(webView);
            ContainerBridge.getInstance();
            String instanceId = ContainerBridge.generateInstanceId();
            viewState.setInstanceId(instanceId);
            Campaign response = controller.campaign;
            ArrayList<CampaignEx> units;
            VideoSignalBridge bridge;
            if (response != null && (units = response.campaignUnits) != null && units.size() > 0) {
                bridge = new VideoSignalBridge(campaign, controller.campaign.campaignUnits);
            } else {
                bridge = new VideoSignalBridge(null, campaign);
            }
            bridge.setRequestType(controller.requestType);
            bridge.setUnitId(targetUnitId);
            bridge.setClickTag(instanceId);
            bridge.setAdConfig(setting);
            bridge.setFullScreen(controller.isAudioEnabled);
            RewardPageLoadTask watchdog = controller.new RewardPageLoadTask(targetUnitId, campaign, loadUrl,
                    targetUnitId, setting, controller.requestType, controller);
            webView.setWebViewListener(new RewardWebViewListener(url, targetUnitId, viewState, campaign, controller,
                    watchdog, controller.handler));
            webView.setObject(bridge);
            webView.loadUrl(loadUrl);
            controller.handler.postDelayed(watchdog, 5000L);
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            Logger2.log(LOG_TAG, th.getMessage());
        }
    }

    public static void handleResourceError(RewardVideoController controller, String error, String url) {
        try {
            if (controller.pendingCampaigns != null && !TextUtils.isEmpty(url)) {
                for (CampaignEx item : controller.pendingCampaigns) {
                    if (item == null) {
                        continue;
                    }
                    String videoUrl = item.getVideoUrl();
                    if (!TextUtils.isEmpty(videoUrl) && url.equals(videoUrl)) {
                        controller.pendingCampaigns.remove(item);
                    } else {
                        String endCardUrl = item.getEndCardUrl();
                        if (!TextUtils.isEmpty(endCardUrl) && url.equals(endCardUrl)) {
                            controller.pendingCampaigns.remove(item);
                        } else {
                            CampaignEx.RewardTemplate template = item.getRewardTemplate();
                            if (template == null) {
                                continue;
                            }
                            List<CampaignEx.RewardTemplate.ImageGroup> groups = template.getImageGroups();
                            if (groups != null) {
                                for (CampaignEx.RewardTemplate.ImageGroup group : groups) {
                                    if (group != null) {
                                        List<String> urls = group.urls;
                                        if (urls != null && urls.contains(url)) {
                                            controller.pendingCampaigns.remove(item);
                                            removeCampaignFromCache(item);
                                            break;
                                        }
                                    }
                                }
                            }
                            String templateUrl = template.getUrl();
                            if (TextUtils.isEmpty(templateUrl) || !url.equals(templateUrl)) {
                                continue;
                            }
                            controller.pendingCampaigns.remove(item);
                        }
                    }
                    removeCampaignFromCache(item);
                    break;
                }
                if (controller.rewardListener != null) {
                    CopyOnWriteArrayList<CampaignEx> list = controller.pendingCampaigns;
                    if (list != null && list.size() == 0) {
                        Handler handler = controller.handler;
                        if (handler != null) {
                            handler.removeMessages(5);
                        }
                        controller.sendErrorMessage(error);
                        if (!controller.isErrorReported) {
                            controller.isErrorReported = true;
                            controller.rewardListener.onLoadFailed(error);
                        }
                        return;
                    }
                }
                return;
            }
            if (controller.rewardListener != null) {
                Handler handler = controller.handler;
                if (handler != null) {
                    handler.removeMessages(5);
                }
                controller.sendErrorMessage(error);
                if (!controller.isErrorReported) {
                    controller.isErrorReported = true;
                    controller.rewardListener.onLoadFailed(error);
                }
            }
        } catch (Throwable th) {
            Logger2.logError(LOG_TAG, th.getMessage(), th);
            try {
                if (controller.rewardListener != null) {
                    Handler handler = controller.handler;
                    if (handler != null) {
                        handler.removeMessages(5);
                    }
                    controller.sendErrorMessage(error);
                }
            } catch (Throwable th2) {
                Logger2.logError(LOG_TAG, th2.getMessage(), th2);
            }
        }
    }

    public static void cacheCampaignsStatic(RewardVideoController controller, List campaigns) {
        if (controller.context != null && campaigns != null && campaigns.size() != 0) {
            RecordCountStore store = RecordCountStore.getInstance(CacheDatabaseHelper.getInstance(controller.context));
            for (int i = 0; i < campaigns.size(); i++) {
                CampaignEx campaign = (CampaignEx) campaigns.get(i);
                if (campaign != null && store != null && !store.hasRecord(campaign.getId())) {
                    CountRecord record = new CountRecord();
                    record.setCampaignId(campaign.getId());
                    record.setClickId(campaign.getRecordUrl());
                    record.setCampaignMd(campaign.getRecordPackage());
                    record.initDefaults();
                    record.setCount(0);
                    record.setTime(System.currentTimeMillis());
                    store.saveIfAbsent(record);
                }
            }
        }
    }

    private void setPendingTask(Runnable task) {
        pendingTask = task;
    }

    private void sendErrorMessage(String error) {
        if (handler != null) {
            if (TextUtils.isEmpty(error)) {
                handler.sendEmptyMessage(4);
                return;
            }
            Message message = Message.obtain();
            message.what = 4;
            message.obj = error;
            if (error.contains(StringResolver.resolve(""))) {
                handler.sendMessageAtFrontOfQueue(message);
                return;
            }
            handler.sendMessage(message);
        }
    }

    private void loadEndCardPage(String url, CampaignEx campaign, String loadUrl, String targetUnitId,
            AdUnitSetting setting) {
        try {
            CampaignHelper.ViewState viewState = new CampaignHelper.ViewState();
            WindVaneWebView webView = new WindVaneWebView(AppContext.getInstance().getContext());
            viewState.setWebView(webView);
            ContainerBridge.getInstance();
            String instanceId = ContainerBridge.generateInstanceId();
            viewState.setInstanceId(instanceId);
            Campaign response = this.campaign;
            ArrayList<CampaignEx> units;
            VideoSignalBridge bridge;
            if (response != null && (units = response.campaignUnits) != null && units.size() > 0) {
                bridge = new VideoSignalBridge(campaign, this.campaign.campaignUnits);
            } else {
                bridge = new VideoSignalBridge(null, campaign);
            }
            bridge.setRequestType(requestType);
            bridge.setUnitId(targetUnitId);
            bridge.setClickTag(instanceId);
            bridge.setAdConfig(setting);
            bridge.setFullScreen(isAudioEnabled);
            RewardPageLoadTask watchdog = new RewardPageLoadTask(targetUnitId, campaign, loadUrl, targetUnitId,
                    setting, requestType, this);
            webView.setWebViewListener(new RewardWebViewListener(url, targetUnitId, viewState, campaign, this,
                    watchdog, handler));
            webView.setObject(bridge);
            webView.loadUrl(loadUrl);
            handler.postDelayed(watchdog, 5000L);
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            Logger2.log(LOG_TAG, th.getMessage());
        }
    }

    private static void saveToCampaignCache(String placementId, String unitId, List<CampaignEx> campaigns) {
        if (CampaignCache.getInstance() != null) {
            CampaignCache.getInstance().saveCampaigns(placementId, unitId, campaigns);
        }
    }

    private void downloadCampaignsAsync(String bucketId, List<CampaignEx> campaigns) {
        if (campaigns != null && campaigns.size() > 0) {
            ThreadPools.getCachedPool().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        CampaignStorage.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance()
                                .getContext())).markStatus(bucketId, campaigns);
                    } catch (Exception e) {
                        if (SdkConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    } catch (Throwable th) {
                        Logger2.log(StringResolver.resolve(""), th.getMessage());
                    }
                }
            });
        }
    }

    public static void updateCampaignStatus(String unitId, List campaigns, List playables, boolean multiAdMode) {
        CampaignStorage.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance()
                .getContext())).updateStatuses(unitId, campaigns, playables, multiAdMode);
        if (playables != null && playables.size() > 0) {
            for (CampaignEx campaign : (List<CampaignEx>) playables) {
                if (campaign.getRewardTemplate() != null && !TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                    CampaignHelper.removeCachedView(unitId + StringResolver.resolve("") + campaign.getId()
                            + StringResolver.resolve("") + campaign.getRequestId()
                            + StringResolver.resolve("") + campaign.getRewardTemplate().getUrl());
                    CampaignHelper.removeCampaign(campaign.getAdType(), campaign);
                }
            }
        }
    }

    public static void markCampaigns(String unitId, List campaigns, boolean multiAdMode) {
        if (!TextUtils.isEmpty(unitId) && campaigns != null && campaigns.size() > 0) {
            CampaignStorage.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance()
                    .getContext())).saveStatus(unitId, campaigns, multiAdMode);
        }
    }

    private void preloadCampaignResources(List<CampaignEx> campaigns, AdUnitSetting setting) {
        if (campaigns != null) {
            try {
                for (CampaignEx campaign : campaigns) {
                    int hasTemplate = 1;
                    int notNull = campaign != null ? 1 : 0;
                    if (campaign.getRewardTemplate() == null) {
                        hasTemplate = 0;
                    }
                    if ((hasTemplate & notNull) != 0 && !TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                        queuePlayableDownload(campaign, campaign.getRewardTemplate().getUrl(), unitId, setting);
                    }
                    if (!TextUtils.isEmpty(campaign.getPlayableUrl())) {
                        queuePlayableDownload(campaign, campaign.getPlayableUrl(), unitId, setting);
                    }
                }
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isCampaignCached(CampaignEx campaign) {
        try {
            if (CampaignCache.getInstance() != null) {
                CampaignCache.getInstance();
                return CampaignCache.isValid(campaign);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static String setUserId(RewardVideoController controller, String userId) {
        controller.userId = userId;
        return userId;
    }

    public static List getRewardCampaigns(RewardVideoController controller) {
        return controller.rewardCampaigns;
    }

    private void queueResourceLoad(CampaignEx campaign, String url, String targetUnitId, AdUnitSetting setting) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Object[] payload = new Object[5];
                if (url.contains(StringResolver.resolve("")) && handler != null) {
                    String resolvedUrl = ResourceLoader.getInstance().resolveUrl(url);
                    Message message = Message.obtain();
                    message.what = 17;
                    payload[0] = campaign;
                    payload[1] = resolvedUrl;
                    payload[2] = targetUnitId;
                    payload[3] = setting;
                    payload[4] = url;
                    message.obj = payload;
                    handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
        }
    }

    private void loadCampaignData(Campaign response) {
        try {
            if (context == null) {
                sendErrorMessage(StringResolver.resolve(""));
                return;
            }
            if (StringUtil.isEmpty(this.unitId)) {
                sendErrorMessage(StringResolver.resolve(""));
                return;
            }
            if (adConfig == null) {
                sendErrorMessage(StringResolver.resolve(""));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendErrorMessage(StringResolver.resolve(""));
            resetCachedCount();
            return;
        }
        try {
            campaign = response;
            currentCampaigns = filterCampaigns(response);
            new Thread(new CampaignFetchTask(this, response)).start();
            List<CampaignEx> list = currentCampaigns;
            if (list != null && list.size() > 0) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
                if (response != null) {
                    String sessionId = response.getSessionId();
                    if (StringUtil.isNotEmpty(sessionId)) {
                        CommonConfig.currentSessionId = sessionId;
                    }
                }
                updateShownCount(currentCampaigns);
                List<CampaignEx> loaded = currentCampaigns;
                if (loaded != null && loaded.size() > 0) {
                    String placementId = this.placementId;
                    String unitId = this.unitId;
                    List<CampaignEx> toSave = currentCampaigns;
                    if (CampaignCache.getInstance() != null) {
                        CampaignCache.getInstance().saveCampaigns(placementId, unitId, toSave);
                    }
                }
                CampaignEx first = currentCampaigns.get(0);
                boolean hasPlayable;
                if (!TextUtils.isEmpty(first.getPlayableUrl())) {
                    hasPlayable = true;
                } else {
                    hasPlayable = false;
                }
                int playableType = first.getPlayableType();
                isReadyToShow = false;
                isLoading = false;
                isCacheHitFlag = false;
                isErrorReported = false;
                isRewardGrantedFlag = false;
                c.a()
                        .a(context, hasPlayable, playableType, isMultiAdMode, isPortrait ? 287 : 94,
                        this.placementId, this.unitId, first.getRequestId(), currentCampaigns,
                        new CampaignLoadCallback(this, hasPlayable, first, playableType),
                        new CampaignLoadErrorCallback(this, hasPlayable, playableType));
                if (hasPlayable) {
                    c.a().a(context, first, this.placementId, this.unitId,
                            first.getRequestId(), new PlayableResourceCallback(this, first, playableType));
                }
            } else {
                if (TextUtils.isEmpty(lastErrorMessage)) {
                    lastErrorMessage = EMPTY_RESULT_MESSAGE;
                }
                sendErrorMessage(lastErrorMessage);
            }
            requestId = response.getRequestId();
        } catch (Exception e) {
            try {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
                List<CampaignEx> list = currentCampaigns;
                if (list != null) {
                    list.clear();
                }
                List<CampaignEx> rewardCampaigns = this.rewardCampaigns;
                if (rewardCampaigns != null) {
                    rewardCampaigns.clear();
                }
                isReadyToShow = false;
                isLoading = false;
                isCacheHitFlag = false;
                isErrorReported = false;
                isRewardGrantedFlag = false;
                sendErrorMessage(StringResolver.resolve(""));
                resetCachedCount();
            } catch (Exception ex) {
                try {
                    List<CampaignEx> list = currentCampaigns;
                    if (list != null) {
                        list.clear();
                    }
                    List<CampaignEx> rewardCampaigns = this.rewardCampaigns;
                    if (rewardCampaigns != null) {
                        rewardCampaigns.clear();
                    }
                    isReadyToShow = false;
                    isLoading = false;
                    isCacheHitFlag = false;
                    isErrorReported = false;
                    isRewardGrantedFlag = false;
                    sendErrorMessage(ex.getMessage());
                    resetCachedCount();
                } catch (Exception fatal) {
                    fatal.printStackTrace();
                    sendErrorMessage(StringResolver.resolve(""));
                    resetCachedCount();
                }
            }
        }
    }

    private static void saveSessionId(String sessionId) {
        if (StringUtil.isNotEmpty(sessionId)) {
            CommonConfig.currentSessionId = sessionId;
        }
    }

    private void onResourceError(String error, String url) {
        try {
            if (pendingCampaigns != null && !TextUtils.isEmpty(url)) {
                for (CampaignEx item : pendingCampaigns) {
                    if (item == null) {
                        continue;
                    }
                    String videoUrl = item.getVideoUrl();
                    if (!TextUtils.isEmpty(videoUrl) && url.equals(videoUrl)) {
                        pendingCampaigns.remove(item);
                    } else {
                        String endCardUrl = item.getEndCardUrl();
                        if (!TextUtils.isEmpty(endCardUrl) && url.equals(endCardUrl)) {
                            pendingCampaigns.remove(item);
                        } else {
                            CampaignEx.RewardTemplate template = item.getRewardTemplate();
                            if (template == null) {
                                continue;
                            }
                            List<CampaignEx.RewardTemplate.ImageGroup> groups = template.getImageGroups();
                            if (groups != null) {
                                for (CampaignEx.RewardTemplate.ImageGroup group : groups) {
                                    if (group != null) {
                                        List<String> urls = group.urls;
                                        if (urls != null && urls.contains(url)) {
                                            pendingCampaigns.remove(item);
                                            removeCampaignFromCache(item);
                                            break;
                                        }
                                    }
                                }
                            }
                            String templateUrl = template.getUrl();
                            if (TextUtils.isEmpty(templateUrl) || !url.equals(templateUrl)) {
                                continue;
                            }
                            pendingCampaigns.remove(item);
                        }
                    }
                    removeCampaignFromCache(item);
                    break;
                }
                if (rewardListener != null) {
                    CopyOnWriteArrayList<CampaignEx> list = pendingCampaigns;
                    if (list != null && list.size() == 0) {
                        Handler handler = this.handler;
                        if (handler != null) {
                            handler.removeMessages(5);
                        }
                        sendErrorMessage(error);
                        if (!isErrorReported) {
                            isErrorReported = true;
                            rewardListener.onLoadFailed(error);
                        }
                        return;
                    }
                }
                return;
            }
            if (rewardListener != null) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.removeMessages(5);
                }
                sendErrorMessage(error);
                if (!isErrorReported) {
                    isErrorReported = true;
                    rewardListener.onLoadFailed(error);
                }
            }
        } catch (Throwable th) {
            Logger2.logError(LOG_TAG, th.getMessage(), th);
            try {
                if (rewardListener != null) {
                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.removeMessages(5);
                    }
                    sendErrorMessage(error);
                }
            } catch (Throwable th2) {
                Logger2.logError(LOG_TAG, th2.getMessage(), th2);
            }
        }
    }

    private void saveCampaignsTagAsync(String bucketId, List<CampaignEx> campaigns) {
        if (campaigns != null && campaigns.size() > 0) {
            ThreadPools.getCachedPool().execute(new Runnable() {
                @Override
                public final void run() {
                    for (CampaignEx item : campaigns) {
                        BaseCampaign campaign = item;
                        try {
                            CampaignStorage.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance()
                                    .getContext())).markFailed(campaign.getId(), bucketId);
                        } catch (Exception e) {
                            if (SdkConfig.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    private static void persistCampaignLists(String unitId, List<CampaignEx> campaigns,
            List<CampaignEx> playables, boolean multiAdMode) {
        CampaignStorage.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance()
                .getContext())).updateStatuses(unitId, campaigns, playables, multiAdMode);
        if (playables != null && playables.size() > 0) {
            for (CampaignEx campaign : playables) {
                if (campaign.getRewardTemplate() != null && !TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                    CampaignHelper.removeCachedView(unitId + StringResolver.resolve("") + campaign.getId()
                            + StringResolver.resolve("") + campaign.getRequestId()
                            + StringResolver.resolve("") + campaign.getRewardTemplate().getUrl());
                    CampaignHelper.removeCampaign(campaign.getAdType(), campaign);
                }
            }
        }
    }

    private static void persistCampaigns(String unitId, List<CampaignEx> campaigns, boolean multiAdMode) {
        if (!TextUtils.isEmpty(unitId) && campaigns != null && campaigns.size() > 0) {
            CampaignStorage.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance()
                    .getContext())).saveStatus(unitId, campaigns, multiAdMode);
        }
    }

    private void cacheCampaignsToDb(List<CampaignEx> campaigns) {
        if (context != null && campaigns != null && campaigns.size() != 0) {
            RecordCountStore store = RecordCountStore.getInstance(CacheDatabaseHelper.getInstance(context));
            for (int i = 0; i < campaigns.size(); i++) {
                CampaignEx campaign = campaigns.get(i);
                if (campaign != null && store != null && !store.hasRecord(campaign.getId())) {
                    CountRecord record = new CountRecord();
                    record.setCampaignId(campaign.getId());
                    record.setClickId(campaign.getRecordUrl());
                    record.setCampaignMd(campaign.getRecordPackage());
                    record.initDefaults();
                    record.setCount(0);
                    record.setTime(System.currentTimeMillis());
                    store.saveIfAbsent(record);
                }
            }
        }
    }

    private boolean hasCampaign(CampaignEx target) {
        List<CampaignEx> list = currentCampaigns;
        if (list != null && list.size() > 0) {
            for (CampaignEx campaign : currentCampaigns) {
                if (campaign.getId().equals(target.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List getCurrentCampaigns(RewardVideoController controller) {
        return controller.currentCampaigns;
    }

    private List<CampaignEx> getCampaignsForUnit(String unitId, String campaignId) {
        if (!isMultiAdMode) {
            List<CampaignEx> pool = queryCampaigns();
            if (pool != null && pool.size() >= 0) {
                List<CampaignEx> playableCampaigns = this.playableCampaigns;
                if (playableCampaigns == null) {
                    this.playableCampaigns = new ArrayList<>();
                } else {
                    playableCampaigns.clear();
                }
                this.playableCampaigns.addAll(pool);
                return pool;
            }
            return null;
        }
        CampaignEx found = findCampaign(unitId, campaignId);
        if (found != null && isCampaignCached(found)) {
            List<CampaignEx> filtered = new ArrayList<>();
            filtered.add(found);
            List<CampaignEx> playableCampaigns = this.playableCampaigns;
            if (playableCampaigns == null) {
                this.playableCampaigns = new ArrayList<>();
            } else {
                playableCampaigns.clear();
            }
            this.playableCampaigns.addAll(filtered);
            return filtered;
        }
        return null;
    }

    private static void removeCampaignFromCache(CampaignEx campaign) {
        try {
            CampaignCache cache = CampaignCache.getInstance();
            if (cache != null) {
                cache.removeCampaign(campaign);
            }
        } catch (Throwable th) {
            Logger2.logError(LOG_TAG, th.getMessage(), th);
        }
    }

    private void startCampaignLoad(Campaign response) {
        campaign = response;
        currentCampaigns = filterCampaigns(response);
        new Thread(new CampaignFetchTask(this, response)).start();
        List<CampaignEx> list = currentCampaigns;
        if (list != null && list.size() > 0) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
            if (response != null) {
                String sessionId = response.getSessionId();
                if (StringUtil.isNotEmpty(sessionId)) {
                    CommonConfig.currentSessionId = sessionId;
                }
            }
            updateShownCount(currentCampaigns);
            List<CampaignEx> loaded = currentCampaigns;
            if (loaded != null && loaded.size() > 0) {
                String placementId = this.placementId;
                String unitId = this.unitId;
                List<CampaignEx> toSave = currentCampaigns;
                if (CampaignCache.getInstance() != null) {
                    CampaignCache.getInstance().saveCampaigns(placementId, unitId, toSave);
                }
            }
            CampaignEx first = currentCampaigns.get(0);
            boolean hasPlayable = !TextUtils.isEmpty(first.getPlayableUrl());
            int playableType = first.getPlayableType();
            isReadyToShow = false;
            isLoading = false;
            isCacheHitFlag = false;
            isErrorReported = false;
            isRewardGrantedFlag = false;
            c.a()
                    .a(context, hasPlayable, playableType, isMultiAdMode, isPortrait ? 287 : 94,
                    this.placementId, this.unitId, first.getRequestId(), currentCampaigns,
                    new CampaignLoadCallback(this, hasPlayable, first, playableType),
                    new CampaignLoadErrorCallback(this, hasPlayable, playableType));
            if (hasPlayable) {
                c.a().a(context, first, this.placementId, this.unitId,
                        first.getRequestId(), new PlayableResourceCallback(this, first, playableType));
            }
            return;
        }
        if (TextUtils.isEmpty(lastErrorMessage)) {
            lastErrorMessage = EMPTY_RESULT_MESSAGE;
        }
        sendErrorMessage(lastErrorMessage);
    }

    private void preloadTemplates(List<CampaignEx> campaigns) {
        if (campaigns != null && campaigns.size() > 0) {
            for (CampaignEx campaign : campaigns) {
                if (campaign != null) {
                    if (!TextUtils.isEmpty(campaign.getPreloadUrl())) {
                        ResourceLoader.getInstance().preload(campaign.getPreloadUrl());
                    }
                    if (campaign.getRewardTemplate() != null) {
                        CampaignEx.RewardTemplate template = campaign.getRewardTemplate();
                        if (!TextUtils.isEmpty(template.getPreloadUrl())) {
                            if (template.getPreloadUrl().contains(StringResolver.resolve(""))) {
                                ReportCallback callback = new ReportCallback(campaign, this, unitId, 313, adConfig, false);
                                ResourceLoader.getInstance().download(template.getPreloadUrl(), callback);
                            } else {
                                ResourceLoader.getInstance().download(template.getPreloadUrl(), null);
                            }
                        }
                        if (!TextUtils.isEmpty(template.getUrl())) {
                            if (template.getUrl().contains(StringResolver.resolve(""))) {
                                ReportCallback callback = new ReportCallback(campaign, this, unitId, 859, adConfig, false);
                                ResourceLoader.getInstance().download(template.getUrl(), callback);
                                continue;
                            }
                            ResourceForwardCallback callback = new ResourceForwardCallback(this, campaign, unitId, adConfig);
                            ResourceLoader.getInstance().loadWithListener(template.getUrl(), callback);
                        }
                    }
                }
            }
        }
    }

    public static String getUnitId(RewardVideoController controller) {
        return controller.unitId;
    }

    private List<CampaignEx> filterCampaigns(Campaign response) {
        List<CampaignEx> result = new ArrayList<>();
        FileOutputStream stream = null;
        if (response == null) {
            return result;
        }
        try {
            ArrayList<CampaignEx> units = response.campaignUnits;
            if (units != null && units.size() > 0) {
                ArrayList<CampaignEx> list = response.campaignUnits;
                rewardCampaigns = list;
                if (list != null && list.size() > 0) {
                    List<CampaignEx> all = response.campaignUnits;
                    for (int i = 0; i < all.size(); i++) {
                        CampaignEx item = all.get(i);
                        item.setUnitId(unitId);
                        all.set(i, item);
                    }
                }
                for (int i = 0; i < list.size() && i < Integer.MAX_VALUE; i++) {
                    CampaignEx item = list.get(i);
                    if (item.hasInlineHtml()) {
                        if (TextUtils.isEmpty(item.getInlineHtml().trim())) {
                            continue;
                        }
                        // the inline html is written to a local file and replaced by its path
                        try {
                            String dir = StorageDirs.getDir(StorageDirType.HTML);
                            String name = HashUtil.hashLowerHex(item.getInlineHtml());
                            if (TextUtils.isEmpty(name)) {
                                name = String.valueOf(System.currentTimeMillis());
                            }
                            String fileName = name.concat(StringResolver.resolve(""));
                            File file = new File(dir, fileName);
                            stream = new FileOutputStream(file);
                            stream.write((StringResolver.resolve("")
                                    + TemplateConfig.getInstance().getBaseUrl()
                                    + StringResolver.resolve("") + item.getInlineHtml()).getBytes());
                            stream.flush();
                            item.setInlineHtml(file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                            item.setInlineHtml("");
                        } finally {
                            if (stream != null) {
                                stream.close();
                            }
                        }
                        File htmlFile = new File(item.getInlineHtml());
                        if (!htmlFile.exists() || !htmlFile.isFile() || !htmlFile.canRead()) {
                            sendErrorMessage(StringResolver.resolve(""));
                            continue;
                        }
                    }
                    if (item.getOfferType() != 99) {
                        boolean missing = isHtmlCreative(item)
                                ? StringUtil.isEmpty(item.getEndCardUrl()) && TextUtils.isEmpty(item.getInlineHtml())
                                : StringUtil.isEmpty(item.getVideoUrl());
                        if (!missing) {
                            if (item.getShowIfInstalled() == 1 || !CommonUtils.hasPackage(context, item.getAppPackage())
                                    || CommonUtils.isInstallAllowed(item)) {
                                result.add(item);
                            } else {
                                CommonUtils.reportFiltered(unitId, item, FilterReasons.APP_INSTALLED);
                                lastErrorMessage = INSTALLED_FILTER_MESSAGE;
                            }
                        } else {
                            lastErrorMessage = StringResolver.resolve("");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    private void preloadTemplate(CampaignEx campaign) {
        if (campaign == null) {
            return;
        }
        if (!TextUtils.isEmpty(campaign.getPreloadUrl())) {
            ResourceLoader.getInstance().preload(campaign.getPreloadUrl());
        }
        if (campaign.getRewardTemplate() != null) {
            CampaignEx.RewardTemplate template = campaign.getRewardTemplate();
            if (!TextUtils.isEmpty(template.getPreloadUrl())) {
                if (template.getPreloadUrl().contains(StringResolver.resolve(""))) {
                    ReportCallback callback = new ReportCallback(campaign, this, unitId, 313, adConfig, false);
                    ResourceLoader.getInstance().download(template.getPreloadUrl(), callback);
                } else {
                    ResourceLoader.getInstance().download(template.getPreloadUrl(), null);
                }
            }
            if (!TextUtils.isEmpty(template.getUrl())) {
                if (template.getUrl().contains(StringResolver.resolve(""))) {
                    ReportCallback callback = new ReportCallback(campaign, this, unitId, 859, adConfig, false);
                    ResourceLoader.getInstance().download(template.getUrl(), callback);
                    return;
                }
                ResourceForwardCallback callback = new ResourceForwardCallback(this, campaign, unitId, adConfig);
                ResourceLoader.getInstance().loadWithListener(template.getUrl(), callback);
            }
        }
    }

    private void preloadEndCards(List<CampaignEx> campaigns) {
        if (campaigns != null && campaigns.size() > 0) {
            for (CampaignEx campaign : campaigns) {
                String url = campaign.getEndCardUrl();
                if (!TextUtils.isEmpty(url) && !campaign.hasInlineHtml()) {
                    if (url.contains(StringResolver.resolve("")) && url.contains(StringResolver.resolve(""))) {
                        boolean notCached = TextUtils.isEmpty(ResourceLoader.getInstance().resolveUrl(url));
                        ReportCallback callback = new ReportCallback(campaign, this, unitId, 497, adConfig, notCached);
                        ResourceLoader.getInstance().download(url, callback);
                        continue;
                    }
                    boolean notCached = TextUtils.isEmpty(ResourceLoader.getInstance().resolveUrl(url));
                    CampaignDownloadCallback callback = new CampaignDownloadCallback(this, campaign, unitId, notCached);
                    ResourceLoader.getInstance().loadWithListener(url, callback);
                }
            }
        }
    }

    public static List getPlayableCampaigns(RewardVideoController controller) {
        return controller.playableCampaigns;
    }

    private void preloadWebResource(CampaignEx campaign) {
        if (campaign != null && !TextUtils.isEmpty(campaign.getPlayableUrl())) {
            String playableUrl = campaign.getPlayableUrl();
            boolean notCached = TextUtils.isEmpty(ResourceLoader.getInstance().resolveUrl(playableUrl));
            ReportCallback callback = new ReportCallback(campaign, this, unitId, 502, adConfig, notCached);
            ResourceLoader.getInstance().download(playableUrl, callback);
        }
    }

    private void startBackgroundLoad(Campaign response) {
        new Thread(new CampaignFetchTask(this, response)).start();
    }

    private void preloadIcons(List<CampaignEx> campaigns) {
        if (campaigns != null && campaigns.size() > 0) {
            for (CampaignEx campaign : campaigns) {
                if (!TextUtils.isEmpty(campaign.getIconUrl())) {
                    EmptyImageCallback callback = new EmptyImageCallback(this, campaign, unitId);
                    BitmapLoader.getInstance(AppContext.getInstance().getContext())
                            .load(campaign.getIconUrl(), callback);
                }
                if (!TextUtils.isEmpty(campaign.getImageUrl())) {
                    EmptyImageCallback callback = new EmptyImageCallback(this, campaign, unitId);
                    BitmapLoader.getInstance(AppContext.getInstance().getContext())
                            .load(campaign.getImageUrl(), callback);
                }
            }
        }
    }

    private void retryLoad(Campaign response) {
        loadCampaignData(response);
    }

    private void preloadImages(List<CampaignEx> campaigns) {
        try {
            if (campaigns != null && campaigns.size() > 0) {
                for (CampaignEx campaign : campaigns) {
                    if (campaign.getRewardTemplate() != null && campaign.getRewardTemplate().getImageGroups() != null) {
                        List<CampaignEx.RewardTemplate.ImageGroup> groups = campaign.getRewardTemplate().getImageGroups();
                        if (groups != null) {
                            for (CampaignEx.RewardTemplate.ImageGroup group : groups) {
                                if (group != null) {
                                    List<String> urls = group.urls;
                                    if (urls != null) {
                                        for (String url : urls) {
                                            if (StringUtil.isNotEmpty(url)) {
                                                ImageCacheCallback callback = new ImageCacheCallback(this, campaign, unitId);
                                                BitmapLoader.getInstance(AppContext.getInstance()
                                                        .getContext()).load(url, callback);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            if (SdkConfig.DEBUG) {
                th.printStackTrace();
            }
        }
    }

    private static boolean isHtmlCreative(CampaignEx campaign) {
        if (campaign != null) {
            try {
                if (campaign.getCreativeType() == 2) {
                    return true;
                }
            } catch (Throwable th) {
                if (SdkConfig.DEBUG) {
                    th.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean isMultiAdMode(RewardVideoController controller) {
        return controller.isMultiAdMode;
    }

    public static Handler getHandler(RewardVideoController controller) {
        return controller.handler;
    }

    private void clearPendingCampaigns() {
        CopyOnWriteArrayList<CampaignEx> list = pendingCampaigns;
        if (list != null && list.size() > 0) {
            pendingCampaigns.clear();
        }
    }

    private void setPendingCampaigns(List<CampaignEx> campaigns) {
        try {
            if (campaigns != null && campaigns.size() > 0) {
                pendingCampaigns.clear();
                pendingCampaigns.addAll(campaigns);
                ResourceStatusCache.getInstance().recordCampaigns(campaigns);
                if (CampaignCacheManager.getInstance() != null) {
                    RewardCacheCallback callback = new RewardCacheCallback(this, campaigns.get(0));
                    CampaignCacheManager.getInstance().loadCampaigns(unitId, campaigns, 94, callback);
                    CampaignCacheManager.getInstance().startLoading(unitId);
                }
            }
        } catch (Exception e) {
            Logger2.logError(LOG_TAG, e.getMessage(), e);
        }
    }

    private int getAdNumber() {
        return requestType;
    }

    public static CopyOnWriteArrayList getPendingCampaigns(RewardVideoController controller) {
        return controller.pendingCampaigns;
    }

    private void updateShownCount(List<CampaignEx> campaigns) {
        try {
            if (campaigns != null && campaigns.size() > 0) {
                loadedCount += campaigns.size();
            }
            AdUnitSetting setting = adConfig;
            if (setting == null || loadedCount > setting.getMaxCount()) {
                loadedCount = 0;
            }
            if (StringUtil.isNotEmpty(unitId)) {
                CommonConfig.putCachedCount(unitId, loadedCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Campaign getCampaign(RewardVideoController controller) {
        return controller.campaign;
    }

    private boolean hasCachedCampaigns() {
        ConfigManager.getInstance();
        long timeout = ConfigManager.getConfig().getCacheTimeoutMillis();
        return CampaignCache.getInstance().hasValidCampaigns(unitId, timeout);
    }

    private void sendLoadMessage() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }

    public static boolean isAudioEnabled(RewardVideoController controller) {
        return controller.isAudioEnabled;
    }

    private void initCacheLimit() {
        if (CampaignCache.getInstance() != null) {
            try {
                SettingsManager.getInstance();
                AppContext.getInstance();
                AdConfig globalConfig = SettingsManager.loadAppSettings(AppContext.getSdkName());
                if (globalConfig == null) {
                    SettingsManager.getInstance();
                    globalConfig = SettingsManager.createDefaultAppSettings();
                }
                long staleLimit = globalConfig.getCheckInterval() * 1000L;
                CampaignCache.getInstance().setCacheDuration(staleLimit, unitId);
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isPortrait(RewardVideoController controller) {
        return controller.isPortrait;
    }

    public static int getRequestType(RewardVideoController controller) {
        return controller.requestType;
    }

    private List<CampaignEx> getCachedCampaigns() {
        List<CampaignEx> result = null;
        try {
            if (CampaignCache.getInstance() != null) {
                result = CampaignCache.getInstance().getCampaigns(unitId, adType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static AdUnitSetting getAdConfig(RewardVideoController controller) {
        return controller.adConfig;
    }

    private List<CampaignEx> queryCampaigns() {
        List<CampaignEx> result = null;
        try {
            if (CampaignCache.getInstance() != null) {
                result = CampaignCache.getInstance().queryCampaigns(unitId, adType, isMultiAdMode);
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getPlacementId(RewardVideoController controller) {
        return controller.placementId;
    }

    private static void emptyStub() {
    }

    private int getCachedCount() {
        int count = 0;
        try {
            int stored;
            if (StringUtil.isNotEmpty(unitId)) {
                stored = CommonConfig.getCachedCount(unitId);
            } else {
                stored = 0;
            }
            AdUnitSetting setting = adConfig;
            if (setting != null && stored <= setting.getMaxCount()) {
                count = stored;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public static Context getContext(RewardVideoController controller) {
        return controller.context;
    }

    private void resetCachedCount() {
        try {
            if (StringUtil.isNotEmpty(unitId)) {
                CommonConfig.putCachedCount(unitId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLoadFailed(RewardVideoController controller) {
        return controller.isLoadFailed;
    }

    public static LoadFailTask getTimeoutTask(RewardVideoController controller) {
        return controller.timeoutTask;
    }

    private static String getSavedSessionId() {
        String sessionId = "";
        try {
            if (StringUtil.isNotEmpty(CommonConfig.currentSessionId)) {
                sessionId = CommonConfig.currentSessionId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionId;
    }

    private static void clearCampaignCache() {
        try {
            Map<String, Long> expireTimes = ImpressionCacheManager.expireTimes;
            if (expireTimes != null && expireTimes.size() > 0) {
                ImpressionCacheManager.expireTimes.clear();
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    public static boolean markFinished(RewardVideoController controller) {
        controller.isFinished = true;
        return true;
    }

    public static String getUserId(RewardVideoController controller) {
        return controller.userId;
    }

    private void saveUnitId() {
        try {
            PendingItemStore.getInstance(CacheDatabaseHelper.getInstance(context)).deleteExpired(unitId);
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    private static void emptyHook() {
    }

    public static boolean isFinished(RewardVideoController controller) {
        return controller.isFinished;
    }

    public static boolean markLoadFailed(RewardVideoController controller) {
        controller.isLoadFailed = true;
        return true;
    }

    public final String getRewardId(boolean useCampaignId) {
        if (useCampaignId) {
            if (TextUtils.isEmpty(adSourceId)) {
                List<CampaignEx> campaigns = CampaignCacheManager.getInstance().getCampaigns(unitId);
                if (campaigns != null && campaigns.size() > 0) {
                    CampaignEx first = campaigns.get(0);
                    if (first != null) {
                        adSourceId = first.getRequestId();
                    }
                }
            }
            return adSourceId;
        }
        return requestId;
    }

    public final void setRequestType(int value) {
        requestType = value;
    }

    public final void setReserveSize(int width, int height, int duration) {
        reserveWidth = width;
        reserveHeight = height;
        reserveDuration = duration;
    }

    public final void load(Campaign response) {
        adSource = adSource;
        isAudioEnabled = isAudioEnabled;
        List<CampaignEx> list = currentCampaigns;
        if (list != null) {
            list.clear();
        }
        List<CampaignEx> rewardCampaigns = this.rewardCampaigns;
        if (rewardCampaigns != null) {
            rewardCampaigns.clear();
        }
        isReadyToShow = false;
        isLoading = false;
        isCacheHitFlag = false;
        isErrorReported = false;
        isRewardGrantedFlag = false;
        String error;
        if (context == null) {
            error = "";
        } else if (StringUtil.isEmpty(unitId)) {
            error = "";
        } else {
            if (adConfig != null) {
                try {
                    Map<String, Long> expireTimes = ImpressionCacheManager.expireTimes;
                    if (expireTimes != null && expireTimes.size() > 0) {
                        ImpressionCacheManager.expireTimes.clear();
                    }
                } catch (Exception e) {
                    if (SdkConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
                try {
                    PendingItemStore.getInstance(CacheDatabaseHelper.getInstance(context)).deleteExpired(unitId);
                } catch (Exception e) {
                    if (SdkConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
                if (CampaignCache.getInstance() != null) {
                    try {
                        SettingsManager.getInstance();
                        AppContext.getInstance();
                        AdConfig globalConfig = SettingsManager.loadAppSettings(AppContext.getSdkName());
                        if (globalConfig == null) {
                            SettingsManager.getInstance();
                            globalConfig = SettingsManager.createDefaultAppSettings();
                        }
                        long staleLimit = globalConfig.getCheckInterval() * 1000L;
                        CampaignCache.getInstance().setCacheDuration(staleLimit, unitId);
                    } catch (Exception e) {
                        if (SdkConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                }
                loadCampaignData(response);
                return;
            }
            error = "";
        }
        sendErrorMessage(StringResolver.resolve(error));
    }

    @Override
    public final void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    public final void show(PlaybackCallback callback, String userKey, String extraData, int mute) {
        try {
            showCallback = callback;
            if (context != null && !StringUtil.isEmpty(unitId)) {
                Intent intent = new Intent(context, ATRewardVideoActivity.class);
                intent.addFlags(268435456);
                intent.putExtra(ATRewardVideoActivity.EXTRA_UNIT_ID, unitId);
                intent.putExtra(SdkConfig.EXTRA_PLACEMENT_ID, placementId);
                intent.putExtra(ATRewardVideoActivity.EXTRA_USER_KEY, userKey);
                intent.putExtra(ATRewardVideoActivity.EXTRA_MUTE, mute);
                intent.putExtra(ATRewardVideoActivity.EXTRA_PORTRAIT, isPortrait);
                intent.putExtra(ATRewardVideoActivity.EXTRA_MULTI_AD, isMultiAdMode);
                List<CampaignEx> campaigns = CampaignCacheManager.getInstance().getCampaigns(unitId);
                boolean hasPlayable = false;
                if (campaigns != null && campaigns.size() > 0) {
                    CampaignEx first = campaigns.get(0);
                    if (first != null) {
                        adSourceId = first.getRequestId();
                    }
                    if (first != null && !TextUtils.isEmpty(first.getPlayableUrl())) {
                        hasPlayable = true;
                    }
                } else {
                    PlaybackCallback current = showCallback;
                    if (current != null) {
                        current.onShowFailed(StringResolver.resolve(""));
                        return;
                    }
                }
                intent.putExtra(ATRewardVideoActivity.EXTRA_HAS_PLAYABLE, hasPlayable);
                if (isPortrait) {
                    intent.putExtra(ATRewardVideoActivity.EXTRA_RESERVE_WIDTH, reserveWidth);
                    intent.putExtra(ATRewardVideoActivity.EXTRA_RESERVE_HEIGHT, reserveHeight);
                    intent.putExtra(ATRewardVideoActivity.EXTRA_RESERVE_DURATION, reserveDuration);
                }
                if (!TextUtils.isEmpty(extraData)) {
                    intent.putExtra(ATRewardVideoActivity.EXTRA_EXTRA_DATA, extraData);
                }
                ShowSettingStore.getInstance().saveSetting(placementId, unitId, adConfig);
                context.startActivity(intent);
                return;
            }
            PlaybackCallback current = showCallback;
            if (current != null) {
                current.onShowFailed(StringResolver.resolve(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlaybackCallback current = showCallback;
            if (current != null) {
                current.onShowFailed(new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
            }
        }
    }

    public final void setAdUnitSetting(AdUnitSetting setting) {
        try {
            adConfig = setting;
        } catch (Throwable th) {
            Logger2.logError(LOG_TAG, th.getMessage(), th);
        }
    }

    public final void setPlayableCampaigns(List<CampaignEx> campaigns) {
        this.playableCampaigns = campaigns;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    public final boolean checkCampaignReady(List<CampaignEx> campaigns, boolean hasPlayable, int playableType) {
        if (campaigns != null && campaigns.size() > 0) {
            CampaignEx first = campaigns.get(0);
            if (CampaignCacheManager.getInstance().isReady(unitId, isMultiAdMode, campaigns.size(), hasPlayable,
                    playableType, campaigns)) {
                if (hasPlayable) {
                    if (ResourceStatusCache.getInstance()
                            .isLoaded(unitId + StringResolver.resolve("") + first.getRequestId()
                            + StringResolver.resolve("") + first.getPlayableUrl())) {
                        return true;
                    }
                } else if (first.getRewardTemplate() == null || TextUtils.isEmpty(first.getRewardTemplate().getUrl())
                        || ResourceStatusCache.getInstance().isLoaded(unitId + StringResolver.resolve("")
                        + first.getRequestId() + StringResolver.resolve("") + first.getRewardTemplate().getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void prepare() {
    }

    public final void setPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public final void setMultiAdMode(boolean multiAdMode) {
        isMultiAdMode = multiAdMode;
    }

    @Override
    public final boolean canShow() {
        List<CampaignEx> cached = CampaignCache.getInstance().queryCampaigns(unitId, 1, isMultiAdMode);
        if (cached != null && cached.size() > 0) {
            CampaignEx first = cached.get(0);
            int expected = CampaignCache.getInstance().getCachedCount(unitId, isMultiAdMode);
            if (!TextUtils.isEmpty(first.getPlayableUrl()) && first.getPlayableType() == 1 && cached.size() < expected) {
                return false;
            }
            return checkCampaignReady(cached, !TextUtils.isEmpty(first.getPlayableUrl()), first.getPlayableType());
        }
        return false;
    }

    @Override
    public final void destroy() {
    }

    public final void cacheCurrentCampaigns(boolean useCache) {
        if (!useCache) {
            List<CampaignEx> pool = currentCampaigns;
            if (pool != null && pool.size() > 0) {
                CampaignCache.getInstance().cacheCampaigns(unitId, currentCampaigns);
            }
        }
    }

    public final String getUnitId() {
        return unitId;
    }

    public final void markCampaignsShown(boolean owner) {
        if (owner) {
            List<CampaignEx> playableCampaigns = this.playableCampaigns;
            if (playableCampaigns != null && playableCampaigns.size() > 0) {
                for (CampaignEx campaign : this.playableCampaigns) {
                    if (campaign != null) {
                        campaign.setStatus(0);
                        if (campaign.getRewardTemplate() != null
                                && !TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                            ResourceStatusCache.getInstance()
                                    .setLoaded(unitId + StringResolver.resolve("") + campaign.getRequestId()
                                    + StringResolver.resolve("") + campaign.getRewardTemplate().getUrl(), false);
                        }
                    }
                }
                CampaignCache.getInstance().updateStatus(unitId, this.playableCampaigns, StringResolver.resolve(""), 0);
            }
        } else {
            List<CampaignEx> list = currentCampaigns;
            if (list != null && list.size() > 0) {
                for (CampaignEx campaign : currentCampaigns) {
                    if (campaign != null) {
                        campaign.setStatus(0);
                        if (campaign.getRewardTemplate() != null
                                && !TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                            ResourceStatusCache.getInstance()
                                    .setLoaded(unitId + StringResolver.resolve("") + campaign.getRequestId()
                                    + StringResolver.resolve("") + campaign.getRewardTemplate().getUrl(), false);
                        }
                    }
                }
                CampaignCache.getInstance().updateStatus(unitId, currentCampaigns, StringResolver.resolve(""), 0);
            }
        }
    }

    public final boolean isReadyForShow() {
        List<CampaignEx> cached = CampaignCache.getInstance().getShowCampaigns(unitId, isMultiAdMode);
        if (cached != null && cached.size() > 0) {
            CampaignEx first = cached.get(0);
            int expected = CampaignCache.getInstance().getCachedCount(unitId, isMultiAdMode);
            if (!TextUtils.isEmpty(first.getPlayableUrl()) && first.getPlayableType() == 1 && cached.size() < expected) {
                return false;
            }
            return checkCampaignReady(cached, !TextUtils.isEmpty(first.getPlayableUrl()), first.getPlayableType());
        }
        return false;
    }

    public final boolean markCampaignsReady(boolean owner) {
        CampaignCache cache;
        String targetUnitId;
        List<CampaignEx> targets;
        if (owner) {
            List<CampaignEx> playableCampaigns = this.playableCampaigns;
            if (playableCampaigns == null || playableCampaigns.size() <= 0) {
                return false;
            }
            for (CampaignEx campaign : this.playableCampaigns) {
                if (campaign != null) {
                    campaign.setStatus(1);
                    if (campaign.getRewardTemplate() != null && !TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                        ResourceStatusCache.getInstance()
                                .setLoaded(this.unitId + StringResolver.resolve("") + campaign.getRequestId()
                                + StringResolver.resolve("") + campaign.getRewardTemplate().getUrl(), true);
                    }
                }
            }
            cache = CampaignCache.getInstance();
            targetUnitId = this.unitId;
            targets = this.playableCampaigns;
        } else {
            List<CampaignEx> list = currentCampaigns;
            if (list == null || list.size() <= 0) {
                return false;
            }
            for (CampaignEx campaign : currentCampaigns) {
                if (campaign != null) {
                    campaign.setStatus(1);
                    if (campaign.getRewardTemplate() != null && !TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                        ResourceStatusCache.getInstance()
                                .setLoaded(this.unitId + StringResolver.resolve("") + campaign.getRequestId()
                                + StringResolver.resolve("") + campaign.getRewardTemplate().getUrl(), true);
                    }
                }
            }
            cache = CampaignCache.getInstance();
            targetUnitId = this.unitId;
            targets = currentCampaigns;
        }
        cache.updateStatus(targetUnitId, targets, StringResolver.resolve(""), 1);
        return true;
    }

    public final class LoadFailTask implements Runnable {
        private String message;

        private LoadFailTask(String message) {
            this.message = message;
        }

        @Override
        public final void run() {
            try {
                if (isFinished(RewardVideoController.this)) {
                    return;
                }
                markLoadFailed(RewardVideoController.this);
                if (getHandler(RewardVideoController.this) != null) {
                    Message msg = getHandler(RewardVideoController.this).obtainMessage();
                    msg.obj = message;
                    msg.what = 2;
                    getHandler(RewardVideoController.this).sendMessage(msg);
                }
            } catch (Exception e) {
                Logger2.logWarning(StringResolver.resolve(""), e.getMessage());
            }
        }
    }

    public final class LoadSuccessTask implements Runnable {
        private String message;

        private LoadSuccessTask(String message) {
            this.message = message;
        }

        @Override
        public final void run() {
            try {
                RewardVideoController controller = RewardVideoController.this;
                setUserId(controller, CommonUtils.getUserId(getContext(controller)));
                if (isLoadFailed(RewardVideoController.this)) {
                    return;
                }
                if (getTimeoutTask(RewardVideoController.this) != null && getHandler(RewardVideoController.this) != null) {
                    getHandler(RewardVideoController.this).removeCallbacks(getTimeoutTask(RewardVideoController.this));
                }
                markFinished(RewardVideoController.this);
                if (getHandler(RewardVideoController.this) != null) {
                    Message msg = getHandler(RewardVideoController.this).obtainMessage();
                    msg.obj = message;
                    msg.what = 1;
                    getHandler(RewardVideoController.this).sendMessage(msg);
                }
                if (!TextUtils.isEmpty(getUserId(RewardVideoController.this))) {
                    Logger2.logWarning(StringResolver.resolve(""),
                            new StringBuilder(StringResolver.resolve("")).append(getUserId(RewardVideoController.this)).toString());
                }
            } catch (Exception e) {
                Logger2.logWarning(StringResolver.resolve(""), e.getMessage());
            }
        }
    }

    public static final class RewardCacheCallback implements CacheCallback {
        private RewardVideoController controller;
        private CampaignEx campaign;

        public RewardCacheCallback(RewardVideoController controller, CampaignEx campaign) {
            this.controller = controller;
            this.campaign = campaign;
        }

        @Override
        public final void onSuccess(String id) {
            try {
                ResourceStatusCache.getInstance().setCampaignReady(id, true);
                RewardVideoController current = controller;
                if (current != null) {
                    synchronized (current) {
                        RewardVideoController latest = controller;
                        if (latest != null && latest.canShow() && getHandler(controller) != null) {
                            Message message = Message.obtain();
                            message.what = 6;
                            message.obj = campaign;
                            getHandler(controller).sendMessage(message);
                            getHandler(controller).removeMessages(5);
                            controller = null;
                        }
                        return;
                    }
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }

        @Override
        public final void onError(String id, String reason) {
            try {
                RewardVideoController current = controller;
                if (current != null) {
                    synchronized (current) {
                        handleResourceError(controller, id, reason);
                        controller = null;
                        return;
                    }
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }
    }

    public static final class EmptyImageCallback implements BitmapCallback {
        private RewardVideoController controller;
        private CampaignEx campaign;
        private String unitId;

        public EmptyImageCallback(RewardVideoController controller, CampaignEx campaign, String unitId) {
            this.controller = controller;
            this.campaign = campaign;
            this.unitId = unitId;
        }

        @Override
        public final void onSuccess(Bitmap bitmap, String url) {
        }

        @Override
        public final void onError(String error, String url) {
        }
    }

    public static final class ImageCacheCallback implements BitmapCallback {
        private RewardVideoController controller;
        private CampaignEx campaign;
        private String unitId;

        public ImageCacheCallback(RewardVideoController controller, CampaignEx campaign, String unitId) {
            this.controller = controller;
            this.campaign = campaign;
            this.unitId = unitId;
        }

        @Override
        public final void onSuccess(Bitmap bitmap, String url) {
            try {
                ResourceStatusCache.getInstance();
                ResourceStatusCache.markReadyUrl(url);
                RewardVideoController current = controller;
                if (current != null) {
                    synchronized (current) {
                        if (controller.canShow() && getHandler(controller) != null) {
                            Message message = Message.obtain();
                            message.what = 6;
                            message.obj = campaign;
                            getHandler(controller).sendMessage(message);
                            getHandler(controller).removeMessages(5);
                            controller = null;
                        }
                        return;
                    }
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }

        @Override
        public final void onError(String error, String url) {
            try {
                RewardVideoController current = controller;
                if (current != null) {
                    synchronized (current) {
                        handleResourceError(controller, error, url);
                        controller = null;
                        return;
                    }
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }
    }

    public static final class ReportCallback implements ResourceLoader.ReadyListener {
        public static final int TYPE_LOAD = 497;
        public static final int TYPE_PLAY = 859;
        public static final int TYPE_IMAGE = 313;
        public static final int TYPE_DOWNLOAD = 502;
        private int type = 0;
        private boolean report = true;
        private long startTime = System.currentTimeMillis();
        private String unitId;
        private CampaignEx campaign;
        private AdUnitSetting setting;
        private RewardVideoController controller;

        public ReportCallback(CampaignEx campaign, RewardVideoController controller, String unitId, int type,
                AdUnitSetting setting, boolean report) {
            this.unitId = unitId;
            this.campaign = campaign;
            this.type = type;
            this.setting = setting;
            this.controller = controller;
            this.report = report;
        }

        @Override
        public final void onSuccess(String url) {
            try {
                ResourceStatusCache.getInstance().setUrlReady(url, true);
                long duration = System.currentTimeMillis() - startTime;
                int currentType = type;
                if (currentType == 497) {
                    if (report) {
                        TrackingRecord record = new TrackingRecord(StringResolver.resolve(""), 1, String.valueOf(duration),
                                url, campaign.getId(), unitId, "", StringResolver.resolve(""));
                        record.setLabel(campaign.getCreativeId());
                        record.setContent(campaign.getId());
                        if (campaign.getAdType() == 287) {
                            record.setChannel(StringResolver.resolve(""));
                        } else if (campaign.getAdType() == 94) {
                            record.setChannel(StringResolver.resolve(""));
                        }
                    }
                } else if (currentType == 859) {
                    TrackingRecord record = new TrackingRecord();
                    record.setAdUnitId(StringResolver.resolve(""));
                    if (controller != null && TextUtils.isEmpty(campaign.getPlayableUrl())) {
                        forwardDownload(controller, campaign, url, unitId, setting);
                    }
                    record.setReportType(1);
                    BaseCampaign current = campaign;
                    if (current != null) {
                        record.setContent(current.getId());
                        record.setLabel(campaign.getCreativeId());
                    }
                    record.setEncodedTitle(url);
                    record.setSubTitle("");
                    record.setDescription(unitId);
                } else if (currentType != 502) {
                    if (currentType == 313) {
                        return;
                    }
                } else {
                    TrackingRecord record = new TrackingRecord();
                    record.setAdUnitId(StringResolver.resolve(""));
                    record.setReportType(1);
                    BaseCampaign current = campaign;
                    if (current != null) {
                        record.setContent(current.getId());
                        record.setLabel(campaign.getCreativeId());
                    }
                    record.setEncodedTitle(url);
                    record.setSubTitle("");
                    record.setDescription(unitId);
                }
                RewardVideoController current = controller;
                if (current != null) {
                    synchronized (current) {
                        if (controller.canShow() && getHandler(controller) != null) {
                            getHandler(controller).sendEmptyMessage(6);
                            getHandler(controller).removeMessages(5);
                            controller = null;
                        }
                        return;
                    }
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }

        @Override
        public final void onError(String error, String url) {
            try {
                long duration = System.currentTimeMillis() - startTime;
                int currentType = type;
                if (currentType == 497) {
                    if (report) {
                        TrackingRecord record = new TrackingRecord(StringResolver.resolve(""), 3, String.valueOf(duration),
                                url, campaign.getId(), unitId, StringResolver.resolve(""), StringResolver.resolve(""));
                        record.setLabel(campaign.getCreativeId());
                        record.setContent(campaign.getId());
                        if (campaign.getAdType() == 287) {
                            record.setChannel(StringResolver.resolve(""));
                        } else if (campaign.getAdType() == 94) {
                            record.setChannel(StringResolver.resolve(""));
                        }
                    }
                } else if (currentType == 859) {
                    TrackingRecord record = new TrackingRecord();
                    record.setAdUnitId(StringResolver.resolve(""));
                    record.setReportType(3);
                    BaseCampaign current = campaign;
                    if (current != null) {
                        record.setContent(current.getId());
                        record.setLabel(campaign.getCreativeId());
                    }
                    record.setEncodedTitle(url);
                    record.setSubTitle(error);
                    record.setDescription(unitId);
                } else if (currentType == 313) {
                    return;
                }
                if (campaign != null) {
                    CampaignCache.getInstance().removeCampaign(campaign);
                }
                RewardVideoController current = controller;
                if (current != null) {
                    handleResourceError(current, error, url);
                }
            } catch (Exception e) {
                try {
                    RewardVideoController current = controller;
                    if (current != null) {
                        notifyErrorFor(current, StringResolver.resolve(""));
                    }
                } catch (Throwable th) {
                    Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
                }
                Logger2.logError(StringResolver.resolve(""), e.getMessage(), e);
            }
            if (controller != null) {
                controller = null;
            }
        }
    }

    public static final class CampaignDownloadCallback implements ResourceLoader.Listener {
        private boolean report = true;
        private long startTime = System.currentTimeMillis();
        private String unitId;
        private RewardVideoController controller;
        private CampaignEx campaign;

        public CampaignDownloadCallback(RewardVideoController controller, CampaignEx campaign, String unitId,
                boolean report) {
            this.unitId = unitId;
            this.controller = controller;
            this.campaign = campaign;
            this.report = report;
        }

        @Override
        public final void onSuccess(String url) {
            try {
                if (getHandler(controller) != null) {
                    getHandler(controller).removeMessages(5);
                    Message message = Message.obtain();
                    message.what = 8;
                    message.obj = campaign;
                    getHandler(controller).sendMessage(message);
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }

        @Override
        public final void onError(String url, String reason) {
            try {
                if (campaign != null) {
                    CampaignCache.getInstance().removeCampaign(campaign);
                }
                RewardVideoController controller = this.controller;
                if (controller != null) {
                    handleResourceError(controller, StringResolver.resolve(""), url);
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }
    }

    public static final class ResourceForwardCallback implements ResourceLoader.Listener {
        private CampaignEx campaign;
        private String unitId;
        private AdUnitSetting setting;
        private RewardVideoController controller;

        public ResourceForwardCallback(RewardVideoController controller, CampaignEx campaign, String unitId,
                AdUnitSetting setting) {
            this.campaign = campaign;
            this.unitId = unitId;
            this.setting = setting;
            this.controller = controller;
        }

        @Override
        public final void onSuccess(String url) {
            RewardVideoController controller = this.controller;
            if (controller != null) {
                forwardDownload(controller, campaign, url, unitId, setting);
            }
        }

        @Override
        public final void onError(String url, String reason) {
            RewardVideoController controller = this.controller;
            if (controller != null) {
                handleResourceError(controller, StringResolver.resolve(""), url);
            }
        }
    }

    public static final class PlayableWebViewListener extends WebViewListener {
        public static final int TYPE_PAGE = 0;
        public static final int TYPE_ERROR = 1;
        private boolean bridgeAttached;
        private boolean loaded;
        private WindVaneWebView webView;
        private String url;
        private String unitId;
        private CampaignHelper.ViewState viewState;
        private RewardVideoController controller;
        private CampaignEx campaign;
        private PlayableLoadTask task;
        private Handler handler;

        public PlayableWebViewListener(WindVaneWebView webView, String url, String unitId,
                CampaignHelper.ViewState viewState, CampaignEx campaign, RewardVideoController controller,
                PlayableLoadTask task, Handler handler) {
            this.webView = webView;
            this.url = url;
            this.unitId = unitId;
            this.viewState = viewState;
            if (controller != null) {
                this.controller = controller;
            }
            this.campaign = campaign;
            this.task = task;
            this.handler = handler;
        }

        @Override
        public final void onPageLoaded(WebView view, int progress) {
            if (!loaded) {
                PlayableLoadTask currentTask = task;
                if (currentTask != null) {
                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.removeCallbacks(currentTask);
                    }
                }
                String cacheKey = unitId + StringResolver.resolve("") + url;
                CampaignHelper.ViewState state = viewState;
                if (state != null) {
                    state.markLoaded(true);
                }
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), 1);
                    object.put(StringResolver.resolve(""), cacheKey);
                    object.put(StringResolver.resolve(""), unitId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ResourceStatusCache.getInstance().setLoaded(url, true);
                CampaignCache.getInstance().queryCampaigns(unitId, 1, this.controller != null && isMultiAdMode(this.controller));
                RewardVideoController controller = this.controller;
                if (controller != null && isPortrait(controller)) {
                    if (campaign.shouldCacheWebView()) {
                        CampaignHelper.sendSignal(287, campaign.getCreativeId(), viewState);
                    }
                } else if (campaign.shouldCacheWebView()) {
                    CampaignHelper.sendSignal(94, campaign.getCreativeId(), viewState);
                }
                try {
                    RewardVideoController current = this.controller;
                    if (current != null) {
                        synchronized (current) {
                            RewardVideoController latest = this.controller;
                            if (latest != null && latest.canShow() && getHandler(this.controller) != null) {
                                Message message = Message.obtain();
                                message.what = 6;
                                message.obj = campaign;
                                getHandler(this.controller).sendMessage(message);
                                getHandler(this.controller).removeMessages(5);
                                this.controller = null;
                            }
                        }
                    }
                } catch (Throwable th) {
                    Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
                }
                loaded = true;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                RewardVideoController current = this.controller;
                if (current != null) {
                    synchronized (current) {
                        handleResourceError(this.controller, description, failingUrl);
                        this.controller = null;
                        return;
                    }
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!bridgeAttached) {
                WindVaneBridge.getInstance();
                WindVaneBridge.injectBridge(view);
                bridgeAttached = true;
            }
        }
    }

    public static final class RewardWebViewListener extends WebViewCallback {
        private boolean bridgeAttached;
        private boolean loaded;
        private String url;
        private String unitId;
        private CampaignHelper.ViewState viewState;
        private RewardVideoController controller;
        private CampaignEx campaign;
        private RewardPageLoadTask task;
        private Handler handler;

        public RewardWebViewListener(String url, String unitId, CampaignHelper.ViewState viewState,
                CampaignEx campaign, RewardVideoController controller, RewardPageLoadTask task, Handler handler) {
            this.url = url;
            this.unitId = unitId;
            this.viewState = viewState;
            if (controller != null) {
                this.controller = controller;
            }
            this.campaign = campaign;
            this.task = task;
            this.handler = handler;
        }

        @Override
        public final String resolveUrl(String url) {
            return ResourceLoader.getInstance().resolveUrl(url);
        }

        @Override
        public final void onPageLoaded(WebView view, int progress) {
            if (!loaded) {
                RewardPageLoadTask currentTask = task;
                if (currentTask != null) {
                    Handler handler = this.handler;
                    if (handler != null) {
                        handler.removeCallbacks(currentTask);
                    }
                }
                ResourceStatusCache.getInstance().setLoaded(url, true);
                new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(url);
                CampaignHelper.ViewState state = viewState;
                if (state != null) {
                    state.markLoaded(true);
                }
                List<CampaignEx> campaigns = CampaignCache.getInstance()
                        .queryCampaigns(unitId, 1, isMultiAdMode(controller));
                if (campaigns != null && campaigns.size() > 0) {
                    for (CampaignEx item : campaigns) {
                        CampaignEx.RewardTemplate template = item.getRewardTemplate();
                        if (template != null && !TextUtils.isEmpty(template.getUrl())
                                && TextUtils.equals(template.getUrl(), url)) {
                            StringBuilder keyBuilder;
                            if (TextUtils.isEmpty(campaign.getPlayableUrl()) && campaign.getTemplateId() == -1) {
                                keyBuilder = new StringBuilder();
                                keyBuilder.append(unitId);
                            } else {
                                keyBuilder = new StringBuilder();
                                keyBuilder.append(unitId);
                                keyBuilder.append(StringResolver.resolve(""));
                                keyBuilder.append(campaign.getTemplateId());
                            }
                            keyBuilder.append(StringResolver.resolve("")).append(campaign.getCreativeId());
                            RewardVideoController current = controller;
                            int adType;
                            if (current != null && isPortrait(current)) {
                                if (!campaign.shouldCacheWebView()) {
                                    continue;
                                }
                                adType = 287;
                            } else {
                                if (!campaign.shouldCacheWebView()) {
                                    continue;
                                }
                                adType = 94;
                            }
                            CampaignHelper.sendSignal(adType, campaign.getCreativeId(), viewState);
                        }
                    }
                }
                try {
                    RewardVideoController current = controller;
                    if (current != null) {
                        synchronized (current) {
                            RewardVideoController latest = controller;
                            if (latest != null && latest.canShow() && getHandler(controller) != null) {
                                Message message = Message.obtain();
                                message.what = 6;
                                Logger2.log(StringResolver.resolve(""), StringResolver.resolve(""));
                                message.obj = campaign;
                                getHandler(controller).sendMessage(message);
                                getHandler(controller).removeMessages(5);
                                controller = null;
                            }
                        }
                    }
                } catch (Throwable th) {
                    Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
                }
                loaded = true;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                RewardVideoController current = controller;
                if (current != null) {
                    synchronized (current) {
                        handleResourceError(controller, description, failingUrl);
                        controller = null;
                        return;
                    }
                }
            } catch (Throwable th) {
                Logger2.logError(StringResolver.resolve(""), th.getMessage(), th);
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!bridgeAttached) {
                WindVaneBridge.getInstance();
                WindVaneBridge.injectBridge(view);
                bridgeAttached = true;
            }
        }

        @Override
        public final void onResourceEvent(String url, String requestId, int statusCode, int errorCode) {
        }
    }

    public final class PlayableLoadTask implements Runnable {
        private WindVaneWebView webView;
        private String unitId;
        private CampaignEx campaign;
        private List<CampaignEx> campaigns;
        private String url;
        private String userId;
        private AdUnitSetting setting;
        private int type;
        private RewardVideoController controller;

        public PlayableLoadTask(WindVaneWebView webView, String unitId, CampaignEx campaign,
                List<CampaignEx> campaigns, String url, String userId, AdUnitSetting setting, int type,
                RewardVideoController controller) {
            this.webView = webView;
            this.unitId = unitId;
            this.campaign = campaign;
            this.campaigns = campaigns;
            this.url = url;
            this.userId = userId;
            this.setting = setting;
            this.type = type;
            this.controller = controller;
        }

        @Override
        public final void run() {
            try {
                CampaignHelper.ViewState viewState = new CampaignHelper.ViewState();
                WindVaneWebView newWebView = new WindVaneWebView(AppContext.getInstance().getContext());
                viewState.setWebView(newWebView);
                List<CampaignEx> list = campaigns;
                VideoSignalBridge bridge = list != null && list.size() > 0
                        ? new VideoSignalBridge(campaign, campaigns)
                        : new VideoSignalBridge(null, campaign);
                bridge.setRequestType(type);
                bridge.setUnitId(userId);
                bridge.setAdConfig(setting);
                bridge.setFullScreen(isAudioEnabled(RewardVideoController.this));
                newWebView.setWebViewListener(new PlayableWebViewListener(webView, url, unitId, viewState, campaign,
                        controller, null, null));
                newWebView.setObject(bridge);
                newWebView.loadUrl(url);
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            } catch (Throwable th) {
                Logger2.log(StringResolver.resolve(""), th.getMessage());
            }
        }
    }

    public final class RewardPageLoadTask implements Runnable {
        private String unitId;
        private CampaignEx campaign;
        private String url;
        private String userId;
        private AdUnitSetting setting;
        private int type;
        private RewardVideoController controller;

        public RewardPageLoadTask(String unitId, CampaignEx campaign, String url, String userId,
                AdUnitSetting setting, int type, RewardVideoController controller) {
            this.unitId = unitId;
            this.campaign = campaign;
            this.url = url;
            this.userId = userId;
            this.setting = setting;
            this.type = type;
            this.controller = controller;
        }

        @Override
        public final void run() {
            try {
                CampaignHelper.ViewState viewState = new CampaignHelper.ViewState();
                WindVaneWebView newWebView = new WindVaneWebView(AppContext.getInstance().getContext());
                viewState.setWebView(newWebView);
                ContainerBridge.getInstance();
                String instanceId = ContainerBridge.generateInstanceId();
                viewState.setInstanceId(instanceId);
                VideoSignalBridge bridge = getCampaign(RewardVideoController.this).campaignUnits != null
                        && getCampaign(RewardVideoController.this).campaignUnits.size() > 0
                        ? new VideoSignalBridge(campaign, getCampaign(RewardVideoController.this).campaignUnits)
                        : new VideoSignalBridge(null, campaign);
                bridge.setRequestType(type);
                bridge.setUnitId(userId);
                bridge.setClickTag(instanceId);
                bridge.setAdConfig(setting);
                bridge.setFullScreen(isAudioEnabled(RewardVideoController.this));
                newWebView.setWebViewListener(new RewardWebViewListener(url, unitId, viewState, campaign, controller,
                        null, null));
                newWebView.setObject(bridge);
                newWebView.loadUrl(url);
            } catch (Exception e) {
                if (SdkConfig.DEBUG) {
                    e.printStackTrace();
                }
            } catch (Throwable th) {
                Logger2.log(StringResolver.resolve(""), th.getMessage());
            }
        }
    }
}
