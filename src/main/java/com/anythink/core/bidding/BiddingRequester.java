/*
 * Runs client-side bidding for every ad candidate of one request and reports each result to a
 * BidCallback as it arrives. startBidding sets the listener and start time, builds an adapter per
 * candidate and starts its bid. Each answer reaches the synchronized finalizeResult through
 * dispatchResult, as do local failures through notifyFailed. finalizeResult marks the ad as
 * requested in BidCacheManager, turns the result into a BidResponse or a recorded failure, reports
 * that one candidate and drops it from pendingAds. When none remain, or when finishBidding ends
 * the round early, the finished flag is set and onFinished fires; results that arrive after that
 * only get a bid-loss notice.
 */
package com.anythink.core.bidding;

import android.content.Context;
import android.os.SystemClock;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.bidding.callback.BidCallback;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.AdLoadConfig;
import com.anythink.core.common.config.AppConstants;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.model.BidResult;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.AdapterFactory;
import com.anythink.core.common.util.Logger2;
import com.anythink.core.common.util.NetworkLogger;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class BiddingRequester extends BaseBidTask {
    public static final String TAG = "";
    // Scratch list holding the candidate whose result is being reported.
    private List<AdCandidate> completedAds;
    // Candidates that are still pending.
    private List<AdCandidate> pendingAds;
    // Listener that receives results.
    private BidCallback listener;
    /**
     * Set once the round is over, either when the last pending candidate resolves or when
     * finishBidding runs; after that, finalizeResult no longer applies or reports results.
     */
    private AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Taken from elapsedRealtime in startBidding; every bid duration and strategy-event latency is
     * measured from it, so it must be set before any result is handled.
     */
    private long startTime;

    public BiddingRequester(AdRequestBuilder request) {
        super(request);
        // Copy of the request's ad list, so removing resolved candidates leaves the request's own
        // list intact; it is wrapped because adapters may answer on other threads.
        this.pendingAds = Collections.synchronizedList(new ArrayList(this.requestBuilder.adList));
        // Reused for every per-candidate callback: it holds only the candidate being reported and
        // is emptied again after the listener returns.
        this.completedAds = Collections.synchronizedList(new ArrayList(3));
    }

    // Build a failed bidding result.
    private static ATBiddingResult failResult(String errorMsg) {
        return ATBiddingResult.fail(errorMsg);
    }

    // Notify that bidding failed.
    private synchronized void notifyFailed(ATBiddingResult result, AdCandidate candidate) {
        // Used when an adapter refuses to start or throws; error type -1 is passed on to
        // recordBidFailure.
        finalizeResult(false, result, candidate, -1);
    }

    // Dispatch a single ad candidate result.
    public static void dispatchResult(BiddingRequester requester, boolean isSuccess, ATBiddingResult result, AdCandidate candidate) {
        // Static bridge used by the anonymous adapter listener; error type 0 only matters on
        // failure, where it reaches recordBidFailure.
        requester.finalizeResult(isSuccess, result, candidate, 0);
    }

    // Apply a bidding result to a candidate and report it.
    private void applyBidResult(AdCandidate candidate, BidResult bidResult, long duration, int errorType) {
        String eventKey;
        if (bidResult.isSuccess) {
            candidate.setBidDuration(duration);
            Logger2.debug(TAG, StringResolver.resolve("") + candidate.getUnitId() + StringResolver.resolve("") + bidResult.price + StringResolver.resolve("") + bidResult.currency.toString());
            double price;
            // Non-RMB prices pass through unchanged, while RMB prices are multiplied by the
            // strategy's bid ratio; with a price of 10 and a ratio of 0.5 the stored price is 5.
            if (bidResult.currency != ATAdConst.CURRENCY.RMB) {
                price = bidResult.price;
            } else {
                price = bidResult.price * this.requestBuilder.strategy.getBidRatio();
            }

            BidResponse response = new BidResponse(true, price, bidResult.token, bidResult.winNoticeUrl, bidResult.loseNoticeUrl, bidResult.displayNoticeUrl, "");
            // priceScale undoes that conversion: with a ratio of 0.5 it is 2, and 5 × 2 gives back
            // the original 10.
            response.priceScale = bidResult.currency == ATAdConst.CURRENCY.RMB ? 1.0 / this.requestBuilder.strategy.getBidRatio() : 1.0;
            response.setBiddingNotice(bidResult.biddingNotice);
            // Expiry is wall-clock now plus the candidate's TTL.
            response.expireTime = candidate.getTtl() + System.currentTimeMillis();
            response.createTime = candidate.getTtl();
            this.attachBidResponse(candidate, response);
            eventKey = AppConstants.PrefKeys.successEvent;
        } else {
            // On failure no BidResponse is built; the message, elapsed time and error type are
            // recorded instead.
            recordBidFailure(candidate, bidResult.errorMsg, duration, errorType);
            eventKey = AppConstants.PrefKeys.failEvent;
        }

        AdRequestBuilder request = this.requestBuilder;
        // Logs the success or failure event key together with the placement and the mapped ad-type
        // code.
        NetworkLogger.logNetworkResponse(eventKey, request.placementId, AdUtils.mapStatusCode(String.valueOf(request.adType)), candidate);
    }

    // Finalize a bidding result and update state.
    private synchronized void finalizeResult(boolean isSuccess, ATBiddingResult result, AdCandidate adCandidate,
                                             int type) {
        // Only successes send a strategy event; isNewAd is computed before this call marks the ad,
        // so an ad's first success reports it as new and later ones do not.
        if (isSuccess) {
            BidCacheManager cacheManager = BidCacheManager.getInstance();
            String adId = adCandidate.getAdId();
            ConcurrentHashMap requested = cacheManager.requestedAds;
            // The ad counts as new when it has not been requested before.
            boolean isNewAd = requested == null || requested.get(adId + StringResolver.resolve("")) == null;
            ReportHelper.sendStrategyEvent(this.requestBuilder.placementId, adCandidate, isNewAd, SystemClock.elapsedRealtime() - this.startTime);
        }

        // Remember that this ad has been requested.
        BidCacheManager cacheManager = BidCacheManager.getInstance();
        // The shared map is created on first use; the ad is marked whether the result succeeded or
        // failed.
        String requestedId = adCandidate.getAdId();
        if (cacheManager.requestedAds == null) {
            cacheManager.requestedAds = new ConcurrentHashMap<>();
        }
        cacheManager.requestedAds.put(requestedId + StringResolver.resolve(""), 1);

        // Results for a round that is already over skip all bookkeeping and callbacks.
        if (!this.finished.get()) {
            applyBidResult(adCandidate, result, SystemClock.elapsedRealtime() - this.startTime, type);
            // The candidate is added to the scratch list before the callback and removed from
            // pendingAds, so the listener sees exactly this one candidate.
            this.completedAds.add(adCandidate);
            this.pendingAds.remove(adCandidate);
            if (this.listener != null) {
                if (!isSuccess) {
                    // A failed bid is still reported through onSuccess when checkAdAvailable
                    // accepts the candidate.
                    isSuccess = checkAdAvailable(adCandidate, result.errorMsg, -1);
                }
                if (isSuccess) {
                    this.listener.onSuccess(this.completedAds);
                } else {
                    this.listener.onFailure(this.completedAds);
                }
            }

            // Emptying the list right after the callback keeps it ready for the next result; its
            // contents change once the listener returns.
            this.completedAds.remove(adCandidate);
            // Only the result that resolves the last pending candidate sets finished and calls
            // onFinished.
            if (this.pendingAds.size() == 0) {
                this.finished.set(true);
                if (this.listener != null) {
                    this.listener.onFinished();
                }
            }
        } else if (result != null && result.biddingNotice != null) {
            // A late result gets a loss notice with price 0.
            result.biddingNotice.notifyBidLoss(StringResolver.resolve(""), 0.0D);
        }

    }

    @Override
    public final synchronized void finishBidding() {
        // A second call, or a call after every candidate has resolved, does nothing.
        if (!this.finished.get()) {
            // Both methods are synchronized, so a result waiting on the lock sees finished set and
            // is treated as late.
            this.finished.set(true);
            Logger2.debug(TAG, StringResolver.resolve(""));
            List<AdCandidate> availableAds = new ArrayList(3);
            List<AdCandidate> failedAds = new ArrayList(3);
            Iterator iterator = this.pendingAds.iterator();

            while (iterator.hasNext()) {
                AdCandidate candidate;
                // Unresolved candidates that checkAdAvailable accepts go to the success list
                // without applyBidResult; the rest are failed with error type -3.
                if (checkAdAvailable(candidate = (AdCandidate) iterator.next(), StringResolver.resolve(""), -3)) {
                    availableAds.add(candidate);
                } else {
                    this.applyBidResult(candidate, ATBiddingResult.fail(StringResolver.resolve("")), SystemClock.elapsedRealtime() - this.startTime, -3);
                    failedAds.add(candidate);
                }
            }

            this.pendingAds.clear();
            if (this.listener != null) {
                // Both lists are delivered even when empty, followed by onFinished.
                this.listener.onSuccess(availableAds);
                this.listener.onFailure(failedAds);
            }

            this.completedAds.clear();
            if (this.listener != null) {
                this.listener.onFinished();
            }

            // Dropping the listener means nothing further reaches the callback from this
            // requester.
            this.listener = null;
        }
    }

    // Start bidding flow.
    @Override
    public final void startBidding(BidCallback callback) {
        // Not synchronized: the listener and startTime are set before any adapter starts, so
        // synchronous failures inside the loop already see them.
        this.listener = callback;
        List adList = this.requestBuilder.adList;
        int size = adList.size();
        this.startTime = SystemClock.elapsedRealtime();

        for (int i = 0; i < size; ++i) {
            AdCandidate candidate;
            ATBaseAdAdapter adapter;
            // A missing adapter fails the candidate at once with error type -9; if every candidate
            // fails this way, onFinished fires within this loop.
            if ((adapter = AdapterFactory.createAdapter(candidate = (AdCandidate) adList.get(i))) == null) {
                this.finalizeResult(false, ATBiddingResult.fail(candidate.getSourceName() + StringResolver.resolve("")), candidate, -9);
            } else {
                try {
                    ATBiddingListener biddingListener = new ATBiddingListener() {
                        @Override
                        public final void onC2SBidResult(ATBiddingResult result) {
                            // A non-positive reported price is replaced by the candidate's own bid
                            // price before dispatch.
                            if (result.price <= 0.0D) {
                                result.price = candidate.getBidPrice();
                            }

                            // May run on any adapter thread; finalizeResult's lock serializes
                            // these calls.
                            dispatchResult(BiddingRequester.this, result.isSuccess, result, candidate);
                        }
                    };
                    Logger2.debug(TAG, StringResolver.resolve("") + adapter.getNetworkName());
                    PlacementConfig placementConfig = ConfigCache.getInstance(this.requestBuilder.context).loadConfig(this.requestBuilder.placementId);
                    AdRequestBuilder request = this.requestBuilder;
                    Map<String, Object> params = placementConfig.buildAdParams(request.placementId, request.requestId, candidate);
                    AdLoadConfig loadConfig = this.requestBuilder.config;
                    // The load config's context is preferred, and the request's context is used
                    // when there is no config or it has no context.
                    Context configContext = null;
                    if (loadConfig != null) {
                        configContext = loadConfig.getContext();
                    }

                    Context requestContext = configContext;
                    if (configContext == null) {
                        requestContext = this.requestBuilder.context;
                    }

                    // A false return means the bid never started, so the candidate is failed
                    // immediately.
                    if (!adapter.internalStartBiddingRequest(requestContext, params, this.requestBuilder.extras, biddingListener)) {
                        this.notifyFailed(failResult(StringResolver.resolve("")), candidate);
                    }
                } catch (Throwable throwable) {
                    // Any Throwable from parameter building or the start call fails only this
                    // candidate, and the loop continues with the next one.
                    throwable.printStackTrace();
                    this.notifyFailed(failResult(throwable.getMessage()), candidate);
                }
            }
        }
    }

    // Handle a single bidding result.
    @Override
    public final void onResult(AdCandidate candidate, BidResult bidResult, long duration) {
        // Only builds the response or records the failure and logs it; pendingAds, the finished
        // flag and the listener are untouched.
        this.applyBidResult(candidate, bidResult, duration, -1);
    }
}
