package com.anythink.core.bidding;

import com.anythink.core.bidding.callback.BidCallback;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.model.BidResult;
import com.anythink.core.common.model.ad;
import com.app.resources.StringResolver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of a bidding round for a placement's request: the server-to-server request, the client-side bids and the
 * mediation bid manager. It keeps the won bids on their sources and in {@link BidCacheManager}, and falls back on
 * a source's cached bid that is still valid.
 */
public abstract class BaseBidTask {

    public AdRequestBuilder requestBuilder;
    public AdRequestBuilder request;
    public boolean callbackEnabled;
    public boolean logEnabled;

    public BaseBidTask(AdRequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
        this.request = requestBuilder;
    }

    /** The sources as JSON, for the bidding log. */
    public static JSONArray adsToJson(List<AdCandidate> ads) {
        JSONArray array = new JSONArray();
        for (AdCandidate candidate : ads) {
            try {
                JSONObject object = new JSONObject();
                object.put(StringResolver.resolve(""), candidate.getUnitId());
                object.put(StringResolver.resolve(""), candidate.getNetworkFirmId());
                object.put(StringResolver.resolve(""), candidate.getBidPrice());
                array.put(object);
            } catch (JSONException e) {
                // the values are plain
            }
        }
        return array;
    }

    public static JSONArray toAdSourceJson(List<AdCandidate> ads) {
        return adsToJson(ads);
    }

    public static JSONArray bidInfosToJson(List<JSONObject> bidInfos) {
        return new JSONArray(bidInfos);
    }

    /** Marks the source's bid as failed with the given status after the given time. */
    public static void recordFailure(AdCandidate candidate, String message, long loadingTime, int errorCode) {
        candidate.setBidDuration(loadingTime);
        candidate.setBidStatus(errorCode);
    }

    /** Keeps the won bid on the source and in the bid cache. */
    public void attachBidResponse(AdCandidate candidate, BidResponse bidResponse) {
        candidate.setBidStatus(0);
        ((ad) candidate).a(bidResponse, 0, 1, 1);
        BidCacheManager.getInstance().putResult(candidate.getUnitId(), bidResponse);
    }

    public void saveBidResult(AdCandidate candidate, BidResponse bidResponse) {
        attachBidResponse(candidate, bidResponse);
    }

    /** When the source's bid failed: takes its cached bid if it has one still valid. */
    public boolean useCachedResult(AdCandidate candidate, String message, int errorCode) {
        BidResponse cached = BidCacheManager.getInstance().getResult(candidate.getUnitId(), candidate.getNetworkFirmId());
        if (cached == null || !cached.isSuccess || cached.expireTime <= System.currentTimeMillis()) {
            return false;
        }
        ((ad) candidate).a(cached, 0, 3, 1);
        return true;
    }

    public boolean useCachedBid(AdCandidate candidate, String message, int errorCode) {
        return useCachedResult(candidate, message, errorCode);
    }

    public boolean checkAdAvailable(AdCandidate candidate, String message, int errorCode) {
        return useCachedResult(candidate, message, errorCode);
    }

    public void recordBidFailure(AdCandidate candidate, String message, long loadingTime, int errorCode) {
        recordFailure(candidate, message, loadingTime, errorCode);
    }

    public void startBid(BidCallback callback) {
    }

    public void startBidding(BidCallback callback) {
    }

    public void onTimeout() {
    }

    public void setCallbackEnabled(boolean enabled) {
        callbackEnabled = enabled;
    }

    public void onResult(AdCandidate candidate, BidResult result, long loadingTime) {
    }

    public void onResultStats(AdCandidate candidate, BidResult result, long loadingTime) {
    }

    public void finishBidding() {
    }
}
