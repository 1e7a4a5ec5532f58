package com.anythink.core.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.anythink.core.bidding.callback.BidCallback;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.Await;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdRequestBuilder;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.model.BidResult;
import com.anythink.core.common.model.ad;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import glare.flashlight.best.flashlight.R;

/** The bidding rounds of a request, after the SDK's start: server-to-server, client-side, bid manager, notices. */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<AdCandidate> won = new CopyOnWriteArrayList<>();
    private final List<AdCandidate> lost = new CopyOnWriteArrayList<>();
    private final List<String> ends = new CopyOnWriteArrayList<>();
    private final BidCallback callback = new BidCallback() {
        @Override
        public void onSuccess(List<AdCandidate> ads) {
            won.addAll(ads);
        }

        @Override
        public void onFailure(List<AdCandidate> ads) {
            lost.addAll(ads);
        }

        @Override
        public void onFinished() {
            ends.add("finished");
        }
    };

    private static ad source(String unitId, String adapterClass) throws Exception {
        ad candidate = new ad();
        // the source's keys are hidden (""): its one value is its unit id (and every other text field)
        candidate.fill(new JSONObject().put("", unitId));
        candidate.h(adapterClass);
        return candidate;
    }

    private AdRequestBuilder request(String placementId, AdCandidate... sources) {
        String json = "{\"\":\"" + placementId + "\"}";
        ConfigCache.getInstance(context).saveConfig(context, placementId, PlacementConfig.parseConfig(json), json);
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.context = context;
        builder.placementId = placementId;
        builder.requestId = "request-" + placementId;
        builder.unitId = context.getString(R.string.ad_server_url) + "/bid";
        builder.strategy = PlacementConfig.parseConfig(json);
        builder.adList = new ArrayList<>(Arrays.asList(sources));
        builder.extras = new HashMap<>();
        return builder;
    }

    @Test
    public void serverBidFailsWhereNoValidCachedBidStands() throws Exception {
        ad fresh = source("s2s-fresh", TestBidAdapter.class.getName());
        ad cached = source("s2s-cached", TestBidAdapter.class.getName());
        BidResponse old = new BidResponse(true, 2.0, "old", "", "", "", "");
        old.expireTime = System.currentTimeMillis() + 60000;
        BidCacheManager.getInstance().putResult("s2s-cached", old);

        new ServerBidRequest(request("p-s2s", fresh, cached)).startBid(callback);
        Await.until(() -> ends.size() == 1);
        assertEquals(Arrays.asList(cached), won);
        assertEquals(Arrays.asList(fresh), lost);
        assertEquals(2.0, cached.getBidPrice(), 0);
    }

    @Test
    public void clientBidWinsItsPriceAndAnAdapterWithoutOneFails() throws Exception {
        ad bidder = source("c2s-bidder", TestBidAdapter.class.getName());
        ad missing = source("c2s-missing", "no.such.Adapter");
        new BiddingRequester(request("p-c2s", bidder, missing)).startBidding(callback);
        Await.until(() -> ends.size() == 1);
        assertEquals(Arrays.asList(bidder), won);
        assertEquals(Arrays.asList(missing), lost);
        assertEquals(1.5, bidder.getBidPrice(), 0);
        assertSame(bidder.getBidResponse(), BidCacheManager.getInstance().getResult("c2s-bidder", 1));
    }

    @Test
    public void bidManagerBidsForTheRequestSources() throws Exception {
        ad source = source("manager-source", TestBidAdapter.class.getName());
        new BidRequestTask(request("p-manager", source)).startBid(callback);
        Await.until(() -> ends.size() == 1);
        assertEquals(Arrays.asList(source), won);
        assertTrue(lost.isEmpty());
        assertEquals(source.getBidResponse(), BidCacheManager.getInstance().getResult("manager-source", 1));
    }

    @Test
    public void winNoticeReachesTheBidderOnceAtItsScale() throws Exception {
        final List<Double> wins = new ArrayList<>();
        BidResponse response = new BidResponse(true, 1.0, "t", "", "", "", "");
        response.priceScale = 0.5;
        response.setBiddingNotice(new BidResult.BiddingNotice() {
            @Override
            public void notifyBidWin(double price) {
                wins.add(price);
            }

            @Override
            public void notifyBidLoss(String reason, double winnerPrice) {
            }
        });
        ad route = source("notice", TestBidAdapter.class.getName());
        response.notifyWin(route, 3.0);
        response.notifyWin(route, 3.0);
        assertEquals(Arrays.asList(1.5), wins);
        assertTrue(response.isNotified());
    }

    /** An adapter that tells of its bid request's start before it gives its bid info. */
    public static class StartingBidAdapter extends TestBidAdapter {
        @Override
        public void getBidRequestInfo(Context context, Map<String, Object> serverExtra,
                                      Map<String, Object> localExtra, ATBidRequestInfoCallback callback) {
            callback.onBidRequestStart("started");
            super.getBidRequestInfo(context, serverExtra, localExtra, callback);
        }
    }

    @Test
    public void aStartedBidRequestIsNoFailure() throws Exception {
        ad source = source("starting", StartingBidAdapter.class.getName());
        final List<String> outcomes = new CopyOnWriteArrayList<>();
        new AdapterBidRequest(request("p-start", source), Arrays.<AdCandidate>asList(source), new BidTask.BidTaskCallback() {
            public void onFinished() {
            }

            public void onBidInfoReady(AdCandidate candidate, JSONObject bidInfo) {
                outcomes.add("ready");
            }

            public void onFailed(String msg, AdCandidate candidate) {
                outcomes.add("failed " + msg);
            }
        }).startBidding();
        Await.until(() -> outcomes.contains("ready"));
        assertEquals(Arrays.asList("ready"), outcomes);
    }
}
