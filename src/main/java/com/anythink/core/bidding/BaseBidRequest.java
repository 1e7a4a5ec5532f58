package com.anythink.core.bidding;

import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.bidding.callback.BidCallback;
import com.anythink.core.common.cache.AdInfoParser;
import com.anythink.core.common.cache.ConfigStore;
import com.anythink.core.common.cache3.CacheDataManager;
import com.anythink.core.common.cache3.CacheIndexManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdInfo2;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.model.BidResult;
import com.anythink.core.common.request.RequestCallback;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBidRequest extends BaseBidTask {

    public final String logKey = StringResolver.resolve("");
    public String placementId;
    public String adSourceId;
    public String requestKey;

    public ConcurrentHashMap<String, AdCandidate> pendingAds = new ConcurrentHashMap<>();
    public List<JSONObject> bidInfos = new ArrayList<>();
    public long startTime;

    public List<AdCandidate> failedAds = new ArrayList<>();
    public List<AdCandidate> successAds = new ArrayList<>();
    public boolean resultsHandled = false;

    public BidCallback listener;

    public abstract void loadAds(RequestCallback callback);

    public abstract String getRequestKey();

    /**
     * 构造方法
     */
    public BaseBidRequest(AdRequestBuilder builder) {
        super(builder);
        placementId = builder.requestId;
        adSourceId = builder.placementId;
        requestKey = getRequestKey();
    }

    /**
     * 获取请求bidding的实现类对象
     */
    private AdapterBidRequest newBidTask(BidTask.BidTaskCallback callback) {
        return new AdapterBidRequest(requestBuilder, requestBuilder.adList, callback);
    }


    @Override
    public final void startBid(BidCallback callback) {
        startTime = SystemClock.elapsedRealtime();
        if (callbackEnabled) {
            JSONObject object = new JSONObject();
            try {
                object.put(StringResolver.resolve(""), BaseBidTask.adsToJson(requestBuilder.adList));
                object.put(StringResolver.resolve(""), BaseBidTask.bidInfosToJson(bidInfos));
            } catch (Exception e) {
            }
            SdkInitManager.getInstance().logLongMessage(logKey, object.toString());
        }
        List<AdCandidate> biddingAds = requestBuilder.biddingAds;
        if (biddingAds != null) {
            if (biddingAds.size() > 0) {
                for (AdCandidate adCandidate : requestBuilder.biddingAds) {
                    pendingAds.put(adCandidate.getUnitId(), adCandidate);
                }
            }
        }
        if (requestBuilder.adList.size() == 0) {
            loadBids(callback);
            return;
        }
        BidTask.BidTaskCallback taskCallback = new BidTask.BidTaskCallback() {
            @Override
            public void onFinished() {
                startLoad(BaseBidRequest.this, callback);
            }

            @Override
            public void onBidInfoReady(AdCandidate candidate, JSONObject bidInfo) {
                pendingAds.put(candidate.getUnitId(), candidate);
                bidInfos.add(bidInfo);
            }

            @Override
            public void onFailed(String msg, AdCandidate candidate) {
                if (msg.equals(StringResolver.resolve(""))
                        || msg.equals(StringResolver.resolve(""))
                        || msg.equals(StringResolver.resolve(""))
                        || msg.equals(StringResolver.resolve(""))) {
                    failAd(BaseBidRequest.this, candidate, msg, -9);
                } else if (msg.equals(StringResolver.resolve(""))
                        || msg.equals(StringResolver.resolve(""))) {
                    failAd(BaseBidRequest.this, candidate, msg, -2);
                } else {
                    failAd(BaseBidRequest.this, candidate, StringResolver.resolve("").concat(msg), -9);
                }
            }
        };

        long overTime = requestBuilder.strategy.getBidTimeout();
        newBidTask(taskCallback).start(overTime <= 0 ? 500 : overTime);
    }

    /**
     * 开始调用 loadAds ，等待结果返回
     */
    private void loadBids(BidCallback callback) {
        listener = callback;
        if (bidInfos.size() == 0) {
            onResults(null, 0, -1);
            return;
        }
        loadAds(new RequestCallback() {
            @Override
            public void onLoadStart(int totalSize) {
            }

            @Override
            public void onLoadError(int totalSize, String message, AdError error) {
                long loadingTime = SystemClock.elapsedRealtime() - startTime;
                handleResults(BaseBidRequest.this, null, loadingTime, -4);
            }

            @Override
            public void onLoadFinish(int totalSize, Object loaded) {
                long loadingTime = SystemClock.elapsedRealtime() - startTime;
                List<BidResponse> results = BaseBidRequest.parseResults(loaded);
                BaseBidRequest.parsePrices(loaded);
                BaseBidRequest.handleResults(BaseBidRequest.this, results, loadingTime, 0);
            }

            @Override
            public void onLoadCanceled(int totalSize) {
                long loadingTime = SystemClock.elapsedRealtime() - startTime;
                handleResults(BaseBidRequest.this, null, loadingTime, -4);
            }
        });
    }

    /**
     * 处理bidding 结果
     */
    private synchronized void onResults(List<BidResponse> bidResponses, long loadingTime, int message) {
        if (resultsHandled) {
            return;
        }
        resultsHandled = true;
        if (bidResponses != null && bidResponses.size() > 0) {
            for (BidResponse bidResponse : bidResponses) {
                if (requestBuilder.adType == Integer.parseInt(StringResolver.resolve(""))) {
                    int format = bidResponse.format;
                    if (format == 66 || (format == 67) && bidResponse.isSuccess) {
                        handleBidResult(bidResponse);
                    }
                }
                AdCandidate candidate = pendingAds.remove(bidResponse.displayUrl);
                if (candidate == null) {
                    continue;
                }
                if (bidResponse.isSuccess) {
                    candidate.setBidLoadTime(loadingTime);
                    successAds.add(candidate);
                    long effectiveTime = 0L;
                    int format = bidResponse.format;
                    if ((format == 66) || (format == 67)) {
                        effectiveTime = bidResponse.createTime;
                    } else {
                        effectiveTime = candidate.getBidCacheTime();
                    }
                    bidResponse.expireTime = effectiveTime + System.currentTimeMillis();
                    attachBidResponse(candidate, bidResponse);
                } else {
                    String errMsg = StringResolver.resolve("") + bidResponse.notifyLossInternal + StringResolver.resolve("") + bidResponse.errorMsg + StringResolver.resolve("");
                    if (useCachedResult(candidate, errMsg, -1)) {
                        successAds.add(candidate);
                    } else {
                        addFailed(candidate, errMsg, loadingTime, -1);
                    }
                }
            }
        }
        for (AdCandidate candidate : pendingAds.values()) {
            if (useCachedResult(candidate, StringResolver.resolve(""), message)) {
                successAds.add(candidate);
            } else {
                addFailed(candidate, StringResolver.resolve(""), loadingTime, message);
            }
        }
        if (successAds.size() >= 2) {
            Collections.sort(successAds);
        }
        if (callbackEnabled) {
            JSONObject object = new JSONObject();
            try {
                object.put(StringResolver.resolve(""), BaseBidTask.adsToJson(successAds));
                object.put(StringResolver.resolve(""), BaseBidTask.adsToJson(failedAds));
            } catch (Exception e) {
            }
            SdkInitManager.getInstance().logLongMessage(logKey, object.toString());
        }
        if (successAds.size() > 0) {
            BidCallback callback = listener;
            if (callback != null) {
                callback.onBidSuccess(successAds);
            }
        }
        BidCallback callback = listener;
        if (callback != null) {
            callback.onBidFail(failedAds);
        }
        if (callback != null) {
            callback.onBidFinished();
        }
    }

    /**
     * 缓存bidResponse 获取到的结果
     */
    private void handleBidResult(BidResponse bidResponse) {
        if (!TextUtils.isEmpty(bidResponse.clickNoticeUrl)) {
            int format = bidResponse.format;
            if (format == 67) {
                try {
                    AdInfo2 adInfo = AdInfoParser.parseAdInfo(bidResponse.token, new JSONObject(bidResponse.clickNoticeUrl), bidResponse.format);
                    CacheDataManager.getInstance(requestBuilder.context).save(adInfo.getPrimaryRecords(), adInfo.getRecordKey());
                    CacheIndexManager.getInstance(requestBuilder.context).save(adInfo.getSecondaryRecords(), adInfo.getRecordKey());
                } catch (JSONException ignored) {
                }
            }
            ConfigStore.getInstance().saveEvent(requestBuilder.context, bidResponse.format, bidResponse.displayUrl, bidResponse.token, bidResponse.clickNoticeUrl);
        }
    }

    /**
     * 添加失败的 AdCandidate
     */
    private void addFailed(AdCandidate candidate, String message, long loadingTime, int errorCode) {
        BaseBidTask.recordFailure(candidate, message, loadingTime, errorCode);
        failedAds.add(candidate);
    }

    /**
     * 解析获取到的结果
     */
    private static List<BidResponse> parseResults(Object o) {
        List<BidResponse> list = new ArrayList<BidResponse>();
        if (o instanceof JSONObject) {
            JSONObject result = (JSONObject) o;
            JSONArray jsonArray = result.optJSONArray(StringResolver.resolve(""));
            if (jsonArray == null) {
                return list;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(BidResponse.fromJson(jsonArray.optString(i)));
            }
        }
        return list;
    }

    /**
     * 解析出价列表，出价为0的按相邻出价估算后缓存
     */
    public static void parsePrices(Object o) {
        if (o instanceof JSONObject) {
            JSONObject result = (JSONObject) o;
            if (!result.has(StringResolver.resolve(""))) {
                return;
            }
            JSONArray array = result.optJSONArray(StringResolver.resolve(""));
            if (array == null) {
                return;
            }
            List<BidOffer> offers = new ArrayList<BidOffer>();
            for (int i = 0; i < array.length(); i++) {
                offers.add(BidOffer.parse(array.optString(i)));
            }
            Collections.sort(offers);
            int size = offers.size();
            BidCacheManager manager = BidCacheManager.getInstance();
            if (size == 1) {
                BidOffer offer = offers.get(0);
                if (offer.price == 0) {
                    offer.price = 2147483647;
                    manager.putPriceEntry(offer.currency, offer.unitId, offer);
                }
                return;
            }
            for (int i = 0, n = offers.size(); i < n; i++) {
                BidOffer offer = offers.get(i);
                if (offer.price == 0) {
                    if (i == 0) {
                        offer.ecpm = 0;
                        offer.cpm = offers.get(i + 1).price;
                        offer.price = 2147483647;
                    } else {
                        offer.ecpm = offers.get(i - 1).price;
                        if (i == n - 1) {
                            offer.cpm = 0;
                            offer.price = offer.ecpm / 2;
                        } else {
                            offer.cpm = offers.get(i + 1).price;
                            offer.price = (offer.ecpm + offer.cpm) / 2;
                        }
                    }
                    manager.putPriceEntry(offer.currency, offer.unitId, offer);
                }
            }
        }
    }

    /**
     * 开始加载数据
     */
    public static void startLoad(BaseBidRequest request, BidCallback callback) {
        request.loadBids(callback);
    }

    /**
     * 加载失败，处理返回失败的Ad
     */
    public static void failAd(BaseBidRequest request, AdCandidate adCandidate, String message, int errorCode) {
        request.addFailed(adCandidate, message, 0, errorCode);
    }

    /**
     * 处理数据
     */
    public static void handleResults(BaseBidRequest request, List<BidResponse> bidResponses, long loadingTime, int message) {
        request.onResults(bidResponses, loadingTime, message);
    }

    @Override
    public final void onTimeout() {
        onResults(null, SystemClock.elapsedRealtime() - startTime, -3);
    }

    @Override
    public final void setCallbackEnabled(boolean enabled) {
        this.callbackEnabled = enabled;
    }

    @Override
    public final void onResult(AdCandidate candidate, BidResult result, long loadingTime) {
        if (result instanceof BidResponse) {
            BidResponse bidResponse = (BidResponse) result;
            if (bidResponse.isSuccess) {
                candidate.setBidLoadTime(loadingTime);
                successAds.add(candidate);
                long effectiveTime = 0L;
                switch (bidResponse.format) {
                    case 66:
                    case 67:
                        effectiveTime = bidResponse.createTime;
                        break;
                    default:
                        effectiveTime = candidate.getBidCacheTime();
                        break;
                }
                bidResponse.expireTime = effectiveTime + System.currentTimeMillis();
                attachBidResponse(candidate, bidResponse);
            } else {
                String msg = StringResolver.resolve("") + bidResponse.notifyLossInternal + StringResolver.resolve("") + bidResponse.errorMsg + StringResolver.resolve("");
                if (useCachedResult(candidate, msg, -1)) {
                    successAds.add(candidate);
                } else {
                    addFailed(candidate, msg, loadingTime, -1);
                }
            }
        }
    }

}
