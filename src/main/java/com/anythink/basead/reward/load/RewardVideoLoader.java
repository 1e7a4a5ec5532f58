package com.anythink.basead.reward.load;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.click.AdActionHandler;
import com.anythink.basead.click.ResourceCache;
import com.anythink.basead.preload.PreloadTask;
import com.anythink.basead.model.EventMessage;
import com.anythink.basead.model.Keys;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.e.c.AdInfoCopier;
import com.anythink.basead.request.AdInfoRequest;
import com.anythink.core.api.AdError;
import com.anythink.core.bidding.BidCacheManager;
import com.anythink.core.common.cache.AdInfoParser;
import com.anythink.core.common.cache.ConfigStore;
import com.anythink.core.common.cache3.CacheDataManager;
import com.anythink.core.common.cache3.CacheIndexManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfo2;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.util.PrefUtil;
import com.anythink.expressad.foundation.campaign.Campaign;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.out.ApiConfig;
import com.anythink.expressad.out.SdkInitializer;
import com.anythink.expressad.reward.playback.RewardVideoController;
import com.anythink.expressad.videocommon.listener.VideoListener;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class RewardVideoLoader {

    private static RewardVideoLoader instance;
    private Context context;

    public ConcurrentHashMap<String, RewardVideoController> cachedAds;
    public ConcurrentHashMap<String, Boolean> loadingMap;

    private RewardVideoLoader(Context context) {
        this.context = context.getApplicationContext();
        loadingMap = new ConcurrentHashMap<>(3);
        cachedAds = new ConcurrentHashMap<>(2);
    }

    public static synchronized RewardVideoLoader getInstance(Context context) {
        if (instance == null) {
            instance = new RewardVideoLoader(context);
        }
        return instance;
    }

    public interface LoadListener {
        void onStart();

        void onSuccess(AdInfo2 adInfo, RewardVideoController controller);

        void onError(AdInfo2 adInfo, StringPair errorPair);
    }

    public final void loadAd(NetworkInfo2 networkInfo, LoadListener listener) {
        if (loadingMap.containsKey(networkInfo.placementId + networkInfo.adKey)) {
            boolean isLoading = loadingMap.get(networkInfo.placementId + networkInfo.adKey);
            if (isLoading) {
                listener.onError(null, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                return;
            }
        }
        loadingMap.put(networkInfo.placementId + networkInfo.adKey, true);

        String autoCacheStr = StringResolver.resolve("");
        if (autoCacheStr.equals(String.valueOf(networkInfo.settings.getCacheMode()))) {
            AdInfo2 adInfo = null;
            try {
                adInfo = getCachedOffer(networkInfo);
            } catch (Throwable e) {
            }
            if (adInfo != null) {
                AdInfoCopier.copyInfo(networkInfo, adInfo);
                // Send event 10 only once per unit, remembered in preferences
                ConfigStore.getInstance();
                if (PrefUtil.getInt(context, StringResolver.resolve(""), adInfo.getUnitId() + StringResolver.resolve(""), 0) != 1) {
                    AdActionHandler.sendEvent(10, adInfo, new EventMessage(networkInfo.requestId, ""));
                    ConfigStore.getInstance();
                    PrefUtil.putInt(context, StringResolver.resolve(""), adInfo.getUnitId() + StringResolver.resolve(""), 1);
                }
                listener.onStart();
                handleOffer(adInfo, networkInfo, listener);
            } else {
                loadingMap.put(networkInfo.placementId + networkInfo.adKey, false);
                listener.onError(null, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
            }
        } else {
            AdInfo2 adInfo = null;
            try {
                adInfo = getCachedOffer(networkInfo);
            } catch (Throwable e) {
            }

            if (adInfo != null) {
                listener.onStart();
                handleOffer(adInfo, networkInfo, listener);
            } else {
                new AdInfoRequest(networkInfo).load(0,
                        new RequestCallback() {
                            @Override
                            public void onLoadCanceled(int stage) {
                                loadingMap.put(networkInfo.placementId + networkInfo.adKey, false);
                                if (listener != null) {
                                    listener.onError(null,
                                            Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                                }
                            }

                            @Override
                            public void onLoadError(int stage, String code, AdError error) {
                                loadingMap.put(networkInfo.placementId + networkInfo.adKey, false);
                                if (listener != null) {
                                    listener.onError(null, Keys.newPair(StringResolver.resolve(""), code));
                                }
                            }

                            @Override
                            public void onLoadStart(int stage) {
                            }

                            @Override
                            public void onLoadFinish(int stage, Object result) {
                                AdInfo2 adInfo = null;

                                try {
                                    JSONObject json = new JSONObject(result.toString());
                                    adInfo = AdInfoParser.parseAdInfo(networkInfo.adKey, json, networkInfo.format);
                                } catch (Exception e) {
                                }

                                if (adInfo != null) {
                                    AdInfoCopier.copyInfo(networkInfo, adInfo);
                                    // Cache offer
                                    if (networkInfo.format == 67) {
                                        CacheDataManager.getInstance(context)
                                                .save(adInfo.getPrimaryRecords(), adInfo.getRecordKey());

                                        CacheIndexManager.getInstance(context).save(adInfo.getSecondaryRecords()
                                                , adInfo.getRecordKey());
                                    }

                                    AdActionHandler.sendEvent(10, adInfo, new EventMessage(networkInfo.requestId, ""));
                                    ConfigStore.getInstance().saveEvent(context, networkInfo.format, networkInfo.unitId,
                                            networkInfo.adKey, result.toString());

                                    if (listener != null) {
                                        listener.onStart();
                                    }

                                    handleOffer(adInfo, networkInfo, listener);
                                } else {
                                    loadingMap.put(networkInfo.placementId + networkInfo.adKey, false);
                                    if (listener != null) {
                                        listener.onError(null,
                                                Keys.newPair(StringResolver.resolve(""), result != null ? result.toString() : StringResolver.resolve("")));
                                    }
                                }
                            }
                        });
            }
        }
    }

    private void loadFromCache(final NetworkInfo2 networkInfo, final LoadListener listener) {
        AdInfo2 adInfo = null;
        try {
            adInfo = getCachedOffer(networkInfo);
        } catch (Throwable e) {
        }

        if (adInfo != null) {
            if (listener != null) {
                listener.onStart();
            }
            handleOffer(adInfo, networkInfo, listener);
        } else {
            new AdInfoRequest(networkInfo).load(0,
                    new RequestCallback() {
                        @Override
                        public void onLoadCanceled(int stage) {
                            if (listener != null) {
                                listener.onError(null,
                                        Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                            }
                        }

                        @Override
                        public void onLoadError(int stage, String code, AdError error) {
                            if (listener != null) {
                                listener.onError(null, Keys.newPair(StringResolver.resolve(""), code));
                            }
                        }

                        @Override
                        public void onLoadStart(int stage) {
                        }

                        @Override
                        public void onLoadFinish(int stage, Object result) {
                            AdInfo2 adInfo = null;

                            try {
                                JSONObject json = new JSONObject(result.toString());
                                adInfo = AdInfoParser.parseAdInfo(networkInfo.adKey, json, networkInfo.format);
                            } catch (Exception e) {
                            }

                            if (adInfo != null) {
                                AdInfoCopier.copyInfo(networkInfo, adInfo);
                                // Cache offer
                                if (networkInfo.format == 67) {
                                    CacheDataManager.getInstance(context)
                                            .save(adInfo.getPrimaryRecords(), adInfo.getRecordKey());

                                    CacheIndexManager.getInstance(context).save(adInfo.getSecondaryRecords()
                                            , adInfo.getRecordKey());
                                }

                                AdActionHandler.sendEvent(10, adInfo, new EventMessage(networkInfo.requestId, ""));
                                ConfigStore.getInstance().saveEvent(context, networkInfo.format, networkInfo.unitId,
                                        networkInfo.adKey, result.toString());

                                if (listener != null) {
                                    listener.onStart();
                                }

                                handleOffer(adInfo, networkInfo, listener);
                            } else {
                                if (listener != null) {
                                    listener.onError(null,
                                            Keys.newPair(StringResolver.resolve(""), result != null ? result.toString() : StringResolver.resolve("")));
                                }
                            }
                        }
                    });
        }
    }

    private void loadAndRecord(final NetworkInfo2 networkInfo, final LoadListener listener) {

        AdInfo2 adInfo = null;
        try {
            adInfo = getCachedOffer(networkInfo);
        } catch (Throwable e) {
        }

        if (adInfo == null) {
            if (listener != null) {
                listener.onError(null, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
            }
            return;
        }


        AdInfoCopier.copyInfo(networkInfo, adInfo);

        // Send event 10 only once per unit, remembered in preferences
        ConfigStore.getInstance();
        if (PrefUtil.getInt(context, StringResolver.resolve(""), adInfo.getUnitId() + StringResolver.resolve(""), 0) != 1) {
            AdActionHandler.sendEvent(10, adInfo, new EventMessage(networkInfo.requestId, ""));
            ConfigStore.getInstance();
            PrefUtil.putInt(context, StringResolver.resolve(""), adInfo.getUnitId() + StringResolver.resolve(""), 1);
        }

        if (listener != null) {
            listener.onStart();
        }

        handleOffer(adInfo, networkInfo, listener);
    }

    private void handleOffer(final AdInfo2 adInfo, final NetworkInfo2 networkInfo, final LoadListener listener) {
        if (!TextUtils.isEmpty(adInfo.getCampaignJson())) {
            if (!TextUtils.isEmpty(adInfo.getApiHost())) {
                ApiConfig.apiHost = adInfo.getApiHost();
            }
            if (AppContext.getInstance().getContext() == null) {
                AppContext.getInstance().setContext(SdkInitManager.getInstance().getContext());
                SdkInitializer.getInstance().init(new HashMap<String, String>(1), SdkInitManager.getInstance().getContext());
            }
            RewardVideoController rewardVideoController = new RewardVideoController();
            switch (networkInfo.orientation) {
                case 1: {
                    rewardVideoController.setLandscape(false);
                    break;
                }
                case 3: {
                    rewardVideoController.setLandscape(true);
                    break;
                }
                default: {
                    break;
                }
            }
            rewardVideoController.init(networkInfo.placementId, networkInfo.unitId);
            rewardVideoController.setPlayCallback(new VideoListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onLoadFailed(String s) {
                    loadingMap.put(networkInfo.placementId + networkInfo.adKey, false);
                    cachedAds.remove(networkInfo.placementId + networkInfo.adKey);
                    try {
                        if (s != null && (s.contains(StringResolver.resolve("")) || s.contains(StringResolver.resolve("")))) {
                            BidCacheManager
                                    .getInstance()
                                    .removeResult(networkInfo.unitId, networkInfo.format);

                            ConfigStore.getInstance()
                                    .remove(SdkInitManager.getInstance().getContext(), networkInfo.adKey);
                        }
                    } catch (Throwable ignored) {
                    }
                    if (listener != null) {
                        StringPair sp = Keys.newPair(StringResolver.resolve(""), s);
                        listener.onError(adInfo, sp);
                    }
                }

                @Override
                public void onLoadSuccess() {
                    loadingMap.put(networkInfo.placementId + networkInfo.adKey, false);
                    RewardVideoController cachedController = cachedAds.remove(networkInfo.placementId + networkInfo.adKey);
                    if (cachedController != null && cachedController.checkReady()) {
                        if (listener != null) {
                            listener.onSuccess(adInfo, cachedController);
                        }
                    } else {
                        if (listener != null) {
                            StringPair sp = Keys.newPair(StringResolver.resolve(""), StringResolver.resolve(""));
                            listener.onError(adInfo, sp);
                        }
                    }
                }

                @Override
                public void onShowFailed(String s) {

                }

                @Override
                public void onAdClose(boolean completed, String rewardName, float rewardAmount) {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onEndCardClosed() {

                }

                @Override
                public void onEndCardShow() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdSkipped() {

                }
            });
            cachedAds.put(networkInfo.placementId + networkInfo.adKey, rewardVideoController);
            rewardVideoController.loadAd(Campaign.parseString(adInfo.getCampaignJson()));
        } else {
            ResourceCache.getInstance().loadAsync(networkInfo.placementId, adInfo, networkInfo.settings, new PreloadTask.LoadListener() {
                @Override
                public void onComplete() {
                    loadingMap.put(networkInfo.placementId + networkInfo.adKey, false);
                    if (listener != null) {
                        listener.onSuccess(adInfo, null);
                    }
                }

                @Override
                public void onError(StringPair errorPair) {
                    loadingMap.put(networkInfo.placementId + networkInfo.adKey, false);
                    if (listener != null) {
                        listener.onError(adInfo, errorPair);
                    }
                }
            });
        }

    }

    // Offer
    public final AdInfo2 getCachedOffer(NetworkInfo2 networkInfo) {
        String value = ConfigStore.getInstance().getValue(context, networkInfo.adKey);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        AdInfo2 adInfo = null;
        try {
            JSONObject json = new JSONObject(value);
            adInfo = AdInfoParser.parseAdInfo(networkInfo.adKey, json, networkInfo.format);
        } catch (Throwable e1) {
        }

        if (adInfo != null) {
            AdInfoCopier.copyInfo(networkInfo, adInfo);
        }

        return adInfo;
    }
}
