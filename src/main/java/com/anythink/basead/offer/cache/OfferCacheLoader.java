package com.anythink.basead.offer.cache;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.click.AdActionHandler;
import com.anythink.basead.click.ResourceCache;
import com.anythink.basead.preload.PreloadTask;
import com.anythink.basead.model.EventMessage;
import com.anythink.basead.model.Keys;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.e.c.AdInfoCopier;
import com.anythink.basead.e.c.RecentRecordCache;
import com.anythink.basead.request.AdParamsRequest;
import com.anythink.core.api.AdError;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.model.NetworkResultB;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.util.PrefUtil;
import com.app.resources.StringResolver;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class OfferCacheLoader {

    private static OfferCacheLoader instance;
    private Context context;

    public ConcurrentHashMap<String, Boolean> loadingMap;

    private OfferCacheLoader(Context context) {
        this.context = context.getApplicationContext();
        loadingMap = new ConcurrentHashMap<>(3);
    }

    public static synchronized OfferCacheLoader getInstance(Context context) {
        if (instance == null) {
            instance = new OfferCacheLoader(context);
        }
        return instance;
    }

    public interface LoadListener {
        void onStart();

        void onSuccess(NetworkResultB resultB);

        void onError(NetworkResultB resultB, StringPair errorPair);
    }

    public final void loadAd(final NetworkInfo2 networkInfo, final LoadListener listener) {
        String key = AdKeyManager.getInstance().buildKey(networkInfo);
        if (loadingMap.containsKey(key)) {
            boolean isLoading = loadingMap.get(key);
            if (isLoading) {
                listener.onError(null, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                return;
            }
        }
        loadingMap.put(key, true);

        NetworkResultB ad = null;
        try {
            ad = getCachedOffer(networkInfo);
        } catch (Throwable e) {
        }

        if (ad != null && !ad.isExpired()) {
            listener.onStart();
            handleOffer(ad, networkInfo, listener);
        } else {

            int width = 0;
            int height = 0;
            if (!TextUtils.isEmpty(networkInfo.settings.getSize())) {
                try {
                    String[] temp = networkInfo.settings.getSize().split(StringResolver.resolve(""));
                    width = Integer.parseInt(temp[0]);
                    height = Integer.parseInt(temp[1]);
                } catch (Throwable e) {
                }
            }

            String[] adsource_not_id = RecentRecordCache.getInstance().loadRecords(context, RecentRecordCache.joinKey(networkInfo.placementId, networkInfo.unitId));
            new AdParamsRequest(networkInfo, width, height, adsource_not_id)
                    .load(0,
                            new RequestCallback() {
                                @Override
                                public void onLoadCanceled(int stage) {
                                    loadingMap.put(AdKeyManager.getInstance().buildKey(networkInfo), false);
                                    if (listener != null) {
                                        listener.onError(null,
                                                Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                                    }
                                }

                                @Override
                                public void onLoadError(int stage, String code, AdError error) {
                                    loadingMap.put(AdKeyManager.getInstance().buildKey(networkInfo), false);
                                    if (listener != null) {
                                        listener.onError(null, Keys.newPair(StringResolver.resolve(""), code));
                                    }
                                }

                                @Override
                                public void onLoadFinish(int stage, Object result) {
                                    NetworkResultB ad = null;

                                    JSONObject jObj = null;
                                    try {
                                        jObj = new JSONObject(result.toString());
                                        jObj.put(StringResolver.resolve(""), System.currentTimeMillis());
                                        ad = OfferParser.parse(networkInfo, jObj);
                                    } catch (Exception e) {
                                    }

                                    if (ad != null) {
                                        if (ad.getType() == 1 && AdActionHandler.isAppInstalled(getContext().getApplicationContext(), ad.getPackageName())) {
                                            // Save record
                                            RecentRecordCache.getInstance().saveRecord(getContext(),
                                                    RecentRecordCache.joinKey(networkInfo.placementId, networkInfo.unitId), ad, networkInfo.settings);
                                            loadingMap.put(AdKeyManager.getInstance().buildKey(networkInfo), false);
                                            if (listener != null) {
                                                listener.onError(null, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                                            }
                                            return;
                                        }
                                        if (ad.getType() == 2 && !AdActionHandler.isAppInstalled(getContext().getApplicationContext(), ad.getPackageName())) {
                                            // Save record
                                            RecentRecordCache.getInstance().saveRecord(getContext(),
                                                    RecentRecordCache.joinKey(networkInfo.placementId, networkInfo.unitId), ad, networkInfo.settings);
                                            loadingMap.put(AdKeyManager.getInstance().buildKey(networkInfo), false);
                                            if (listener != null) {
                                                listener.onError(null, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                                            }
                                            return;
                                        }
                                        AdInfoCopier.copyInfo(networkInfo, ad);
                                        Context context = getContext();

                                        AdActionHandler.sendEvent(10, ad, new EventMessage(networkInfo.requestId, ""));

                                        String key = AdKeyManager.getInstance().buildKey(networkInfo);
                                        String value = jObj.toString();
                                        PrefUtil.putString(context, StringResolver.resolve(""), key, value);

                                        if (listener != null) {
                                            listener.onStart();
                                        }

                                        handleOffer(ad, networkInfo, listener);
                                    } else {
                                        loadingMap.put(AdKeyManager.getInstance().buildKey(networkInfo), false);
                                        if (listener != null) {
                                            listener.onError(null,
                                                    Keys.newPair(StringResolver.resolve(""), result != null ? result.toString() : StringResolver.resolve("")));
                                        }
                                    }
                                }

                                @Override
                                public void onLoadStart(int stage) {
                                }
                            });
        }
    }

    private void loadFromCache(final NetworkInfo2 networkInfo, final LoadListener listener) {
        NetworkResultB ad = null;
        try {
            ad = getCachedOffer(networkInfo);
        } catch (Throwable e) {
        }

        if (ad != null && !ad.isExpired()) {
            if (listener != null) {
                listener.onStart();
            }
            handleOffer(ad, networkInfo, listener);
        } else {
            int width = 0;
            int height = 0;
            if (!TextUtils.isEmpty(networkInfo.settings.getSize())) {
                try {
                    String[] temp = networkInfo.settings.getSize().split(StringResolver.resolve(""));
                    width = Integer.parseInt(temp[0]);
                    height = Integer.parseInt(temp[1]);
                } catch (Throwable e) {
                }
            }

            String[] adsource_not_id = RecentRecordCache.getInstance().loadRecords(context, RecentRecordCache.joinKey(networkInfo.placementId, networkInfo.unitId));
            new AdParamsRequest(networkInfo, width, height, adsource_not_id)
                    .load(0,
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
                                public void onLoadFinish(int stage, Object result) {
                                    NetworkResultB ad = null;

                                    JSONObject jObj = null;
                                    try {
                                        jObj = new JSONObject(result.toString());
                                        jObj.put(StringResolver.resolve(""), System.currentTimeMillis());
                                        ad = OfferParser.parse(networkInfo, jObj);
                                    } catch (Exception e) {
                                    }

                                    if (ad != null) {
                                        if (ad.getType() == 1 && AdActionHandler.isAppInstalled(getContext().getApplicationContext(), ad.getPackageName())) {
                                            // Save record
                                            RecentRecordCache.getInstance().saveRecord(getContext(),
                                                    RecentRecordCache.joinKey(networkInfo.placementId, networkInfo.unitId), ad, networkInfo.settings);
                                            if (listener != null) {
                                                listener.onError(null, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                                            }
                                            return;
                                        }
                                        if (ad.getType() == 2 && !AdActionHandler.isAppInstalled(getContext().getApplicationContext(), ad.getPackageName())) {
                                            // Save record
                                            RecentRecordCache.getInstance().saveRecord(getContext(),
                                                    RecentRecordCache.joinKey(networkInfo.placementId, networkInfo.unitId), ad, networkInfo.settings);
                                            if (listener != null) {
                                                listener.onError(null, Keys.newPair(StringResolver.resolve(""), StringResolver.resolve("")));
                                            }
                                            return;
                                        }
                                        AdInfoCopier.copyInfo(networkInfo, ad);
                                        Context context = getContext();

                                        AdActionHandler.sendEvent(10, ad, new EventMessage(networkInfo.requestId, ""));

                                        String key = AdKeyManager.getInstance().buildKey(networkInfo);
                                        String value = jObj.toString();
                                        PrefUtil.putString(context, StringResolver.resolve(""), key, value);

                                        if (listener != null) {
                                            listener.onStart();
                                        }

                                        handleOffer(ad, networkInfo, listener);
                                    } else {
                                        if (listener != null) {
                                            listener.onError(null,
                                                    Keys.newPair(StringResolver.resolve(""), result != null ? result.toString() : StringResolver.resolve("")));
                                        }
                                    }
                                }

                                @Override
                                public void onLoadStart(int stage) {
                                }
                            });
        }
    }

    private void handleOffer(final NetworkResultB ad, final NetworkInfo2 networkInfo, final LoadListener listener) {
        ResourceCache.getInstance().loadAsync(networkInfo.placementId, ad, networkInfo.settings, new PreloadTask.LoadListener() {
            @Override
            public void onComplete() {
                loadingMap.put(AdKeyManager.getInstance().buildKey(networkInfo), false);
                if (listener != null) {
                    listener.onSuccess(ad);
                }
            }

            @Override
            public void onError(StringPair errorPair) {
                loadingMap.put(AdKeyManager.getInstance().buildKey(networkInfo), false);
                if (listener != null) {
                    listener.onError(ad, errorPair);
                }
            }
        });
    }

    private Context getContext() {
        return context;
    }

    // Offer
    public final NetworkResultB getCachedOffer(NetworkInfo2 networkInfo) {
        String value = PrefUtil.getString(context, StringResolver.resolve(""),
                AdKeyManager.getInstance().buildKey(networkInfo), "");

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        NetworkResultB ad = null;
        try {
            ad = OfferParser.parse(networkInfo, new JSONObject(value));
        } catch (Throwable ignored) {
        }

        if (ad != null) {
            AdInfoCopier.copyInfo(networkInfo, ad);
        }

        return ad;
    }
}
