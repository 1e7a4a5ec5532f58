/*
 * Runs one bidding round for the ad sources of an AdRequestBuilder through the MediationBidManager
 * kept in BidCacheManager, then reports winners and losers to a BidCallback. startBid records the
 * callback and start time, makes sure a manager exists, and starts the bid. Results arrive through
 * notifyResult, or the round ends through onTimeout or a missing manager. processBids matches each
 * requested source to a returned bid by ad source id; unmatched sources are recorded as failures
 * and may be rescued by a cached bid.
 */
package com.anythink.core.bidding;

import android.os.SystemClock;
import android.util.Log;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.MediationBidManager;
import com.anythink.core.bidding.callback.BidCallback;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.model.BidResult;
import com.anythink.core.common.util.AdapterFactory;
import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * BidRequestTask
 * 请求广告bid方式的请求
 */
public final class BidRequestTask extends BaseBidTask {


    private String logTag = StringDecoder.resolve("");
    private BidCallback callback;
    /**
     * Set by the first processBids call of a round and cleared by startBid, so a late bid result
     * and a timeout cannot both report to the callback.
     */
    public boolean bidding = false;
    /**
     * Elapsed-realtime mark from startBid; processBids subtracts it to get the bid duration, e.g.
     * a start at 10,000 ms and a finish at 10,350 ms gives 350.
     */
    private long startTime;

    public BidRequestTask(AdRequestBuilder adRequest) {
        super(adRequest);
    }

    /**
     * Entry point for the bid listener; the code -1 reaches only the failure records of sources
     * that had no bid.
     */
    public static void notifyResult(BidRequestTask requestTask, List<AdCandidate> ads) {
        requestTask.processBids(ads, -1);
    }

    private void reportLoaded(AdCandidate adSource) {
        BidResponse bidResponse = new BidResponse(true, adSource.getBidPrice(), adSource.getBidToken(), "", "", "", "");
        bidResponse.expireTime = adSource.getCacheTime() + System.currentTimeMillis();
        bidResponse.createTime = adSource.getCacheTime();
        saveBidResult(adSource, bidResponse);
    }

    /**
     * Runs at most once per round; synchronized so a listener callback and a timeout on different
     * threads cannot interleave.
     */
    private synchronized void processBids(List<AdCandidate> successfulBids, int bidCode) {
        if (bidding) {
            return;
        }
        bidding = true;
        List<AdCandidate> bidAdSources = successfulBids != null ? successfulBids : new ArrayList<AdCandidate>();
        long lastLoadTime = SystemClock.elapsedRealtime() - startTime;
        List<AdCandidate> failedBidAdSources = new ArrayList<>();
        for (AdCandidate adSource : request.adList) {
            boolean isBidFound = false;
            for (AdCandidate bid : bidAdSources) {
                if (adSource.getAdSourceId().equals(bid.getAdSourceId())) {
                    bid.setBidDuration(lastLoadTime);
                    bid.setBidStatus(0);
                    BidResponse bidResponse = new BidResponse(true, bid.getBidPrice(), bid.getBidToken(), "", "", "", "");
                    // expireTime is an absolute wall-clock time, e.g. cache time 1,800,000 plus
                    // now 1,000,000,000 gives 1,001,800,000, while createTime keeps the raw cache
                    // time.
                    bidResponse.expireTime = bid.getCacheTime() + System.currentTimeMillis();
                    bidResponse.createTime = bid.getCacheTime();
                    saveBidResult(bid, bidResponse);
                    isBidFound = true;
                    break;
                }
            }
            if (!isBidFound) {
                // Sources of the bid type resolved here are recorded with zero duration and code
                // -2; all others get the measured duration and the code this call received.
                if (StringDecoder.resolve("").equals(adSource.getBidType())) {
                    recordBidFailure(adSource, StringDecoder.resolve(""), 0, -2);
                } else {
                    recordBidFailure(adSource, StringDecoder.resolve(""), lastLoadTime, bidCode);
                }
                // A source rescued by useCachedBid joins the successes; otherwise it goes to the
                // failed list.
                if (!useCachedBid(adSource, StringDecoder.resolve(""), bidCode)) {
                    failedBidAdSources.add(adSource);
                    continue;
                }
                bidAdSources.add(adSource);
            }
        }
        if (logEnabled) {
            JSONObject resultJSONObject = new JSONObject();
            try {
                resultJSONObject.put(StringDecoder.resolve(""), BaseBidTask.toAdSourceJson(bidAdSources));
                resultJSONObject.put(StringDecoder.resolve(""), BaseBidTask.toAdSourceJson(failedBidAdSources));
            } catch (Exception e) {
            }
            SdkInitManager.getInstance().logLongMessage(logTag, resultJSONObject.toString());
        }
        // onSuccess fires only for a non-empty list, but onFailed and then onFinished are called
        // every time, even when the failed list is empty.
        if (callback != null) {
            if (bidAdSources.size() > 0) {
                callback.onSuccess(bidAdSources);
            }
            callback.onFailed(failedBidAdSources);
            callback.onFinished();
        }
    }

    @Override
    public void onTimeout() {
        // Ends the round with no bids and code -3; this does nothing if results already arrived.
        processBids(null, -3);
    }

    @Override
    public void startBid(BidCallback callback) {
        this.callback = callback;
        bidding = false;
        startTime = SystemClock.elapsedRealtime();
        List<AdCandidate> adList = request.adList;
        if (logEnabled) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.resolve(""), BaseBidTask.toAdSourceJson(adList));
            } catch (Exception e) {
            }
            SdkInitManager.getInstance().logLongMessage(logTag, jsonObject.toString());
        }
        if (null == BidCacheManager.getInstance().getBidManager()) {
            // only the first adapter that can be created is asked for a bid manager
            for (AdCandidate adCandidate : adList) {
                ATBaseAdAdapter baseAdsourceAdapter = AdapterFactory.createAdapter(adCandidate);
                if (null != baseAdsourceAdapter) {
                    MediationBidManager bidManager = baseAdsourceAdapter.getBidManager();
                    if (null != bidManager) {
                        BidCacheManager.getInstance().setBidManager(bidManager);
                    }
                    break;
                }
            }
        }
        // Read again because the manager may have been set by this task or an earlier one.
        MediationBidManager bidManager = BidCacheManager.getInstance().getBidManager();
        if (null == bidManager) {
            Log.i(logTag, StringDecoder.resolve(""));
            // Without a manager the round ends at once with code -9, so each source either uses a
            // cached bid or lands in the failed list.
            processBids(null, -9);
        } else {
            bidManager.setBidRequestUrl(request.unitId);
            bidManager.startBid(request, new MediationBidManager.BidListener() {
                @Override
                public void onBidSuccess(List<AdCandidate> result) {
                    BidRequestTask.notifyResult(BidRequestTask.this, result);
                }

                @Override
                public void onBidFail(String msg) {
                }
            });
        }
    }

    @Override
    public void onResultStats(AdCandidate adCandidate, BidResult result, long timeInQueue) {
        // nothing to do
    }

}
