package com.anythink.core.common;

import android.content.Context;
import android.os.SystemClock;

import com.anythink.core.bidding.BiddingRequester;
import com.anythink.core.bidding.callback.BidCallback;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.model.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * After the waterfall has started: runs the bid round of the request's bid sources ({@link BiddingRequester}),
 * whose answers reach the holder through {@link CacheCallback} (those with a price join the waterfall), and then
 * reports the request's sorted list.
 */
public final class PostLoadTask implements Runnable {

    public final BaseAdLoader loader;
    public final Context context;
    public final j_2 config;
    public final String requestId;
    public final String placementId;
    public final com.anythink.core.c.d placementConfig;
    public final boolean bidKind;
    public final List<ad> bidSources;
    public final List<ad> sortResult;
    public final com.anythink.core.common.e.d adInfo;

    public PostLoadTask(BaseAdLoader loader, Context context, j_2 config, String requestId, String placementId,
                        com.anythink.core.c.d placementConfig, boolean bidKind, List<ad> bidSources,
                        List<ad> sortResult, com.anythink.core.common.e.d adInfo) {
        this.loader = loader;
        this.context = context;
        this.config = config;
        this.requestId = requestId;
        this.placementId = placementId;
        this.placementConfig = placementConfig;
        this.bidKind = bidKind;
        this.bidSources = bidSources;
        this.sortResult = sortResult;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        final CacheCallback callback = new CacheCallback(this, new long[]{SystemClock.elapsedRealtime()});
        if (bidSources == null || bidSources.isEmpty()) {
            callback.a(requestId);
            return;
        }
        AdRequestBuilder request = new AdRequestBuilder();
        request.context = context;
        request.placementId = placementId;
        request.requestId = requestId;
        request.strategy = placementConfig;
        request.adList = new ArrayList<AdCandidate>(bidSources);
        new BiddingRequester(request).startBidding(new BidCallback() {
            @Override
            public void onSuccess(List<AdCandidate> ads) {
                callback.a(requestId, (List) ads);
            }

            @Override
            public void onFailure(List<AdCandidate> ads) {
                callback.b(requestId, (List) ads);
            }

            @Override
            public void onFinished() {
                callback.a(requestId);
            }
        });
    }
}
