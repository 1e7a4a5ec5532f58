/*
 * Carries the settings of one ad load and derives new builders for later steps, each with its own
 * candidate list. copyWith copies the shared settings and replaces a negative timeout.
 * buildBidRequest also copies the session id and builds a bid request JSON for candidates of
 * network firm 67, adding their impression and click counts read through CacheDataManager.
 * withSettings and withScene return copies that use the given candidates.
 */
package com.anythink.core.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.AdLoadConfig;
import com.anythink.core.common.cache3.CacheDataManager;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdRequestBuilder {

    public int adType;
    public String placementId;
    public String requestId;
    public long interval;
    public long timeout;
    public long timestamp;
    public String sessionId;
    public String unitId;
    public String scene;
    public boolean enabled;

    public Context context;
    public PlacementConfig strategy;
    public List<AdCandidate> filteredAds;
    public List<AdCandidate> adList;
    public List<AdCandidate> biddingAds;
    public Map<String, Object> extras;
    public JSONObject bidRequest;
    public AdLoadConfig config;

    /**
     * The copy shares list, map, strategy and config references with this builder instead of
     * copying their contents; sessionId, timestamp, biddingAds and bidRequest are not carried
     * over.
     */
    private AdRequestBuilder copyWith(List<AdCandidate> candidates) {
        AdRequestBuilder b = new AdRequestBuilder();
        b.context = this.context;
        b.requestId = this.requestId;
        b.placementId = this.placementId;
        b.adType = this.adType;
        b.interval = this.interval;
        b.filteredAds = this.filteredAds;
        b.strategy = this.strategy;

        long currentTimeout = this.timeout;
        // Only a negative timeout becomes 10000; zero or positive values pass through, so -1 gives
        // 10000 and 0 stays 0.
        if (currentTimeout < 0L) {
            currentTimeout = 10000L;
        }
        b.timeout = currentTimeout;

        b.enabled = this.enabled;
        b.unitId = this.unitId;
        b.scene = this.scene;
        b.adList = candidates;
        b.extras = this.extras;
        b.config = this.config;
        return b;
    }

    public final AdRequestBuilder withAds(List<AdCandidate> candidates) {
        return copyWith(candidates);
    }

    public final AdRequestBuilder buildBidRequest(List<AdCandidate> all, List<AdCandidate> eligible) {
        AdRequestBuilder result = copyWith(all);
        result.sessionId = this.sessionId;
        // With no eligible candidates, biddingAds and bidRequest stay null on the result.
        if (eligible.size() > 0) {
            result.biddingAds = new ArrayList<AdCandidate>();
            result.biddingAds.addAll(eligible);

            // The first eligible candidate supplies the source key for the common params even when
            // its firm id is not 67.
            AdCandidate ref = eligible.get(0);

            List<Integer> orderList = new ArrayList<Integer>();
            List<String> cacheKeys = new ArrayList<String>();

            for (AdCandidate c : eligible) {
                if (c.getNetworkFirmId() == 67) {
                    // This parse runs outside the try, so a non-numeric source key throws
                    // NumberFormatException out of the method before any request is built.
                    orderList.add(Integer.parseInt(c.getSourceKey()));
                    cacheKeys.add(c.getSourceKey());
                }
            }

            JSONObject request = new JSONObject();

            ATBidRequestInfo.fillBaseCommonParams(request, String.valueOf(result.adType), ref.getSourceKey(), 67);

            try {
                String at = String.valueOf(result.adType);
                if (at.equals(StringResolver.resolve(""))) {
                    String platformStr = result.strategy
                            .buildAdParams(result.placementId, result.requestId, ref)
                            .get(StringResolver.resolve(""))
                            .toString();
                    if (!TextUtils.isEmpty(platformStr)) {
                        request.put(StringResolver.resolve(""), platformStr);
                    }
                } else if (at.equals(StringResolver.resolve(""))) {
                    request.put(StringResolver.resolve(""), 2);
                }

                // Counts are fetched only for the firm-67 keys collected above.
                List<AdCacheItem> stats = CacheDataManager
                        .getInstance(result.context).getAdsByIds(cacheKeys);

                if (stats.size() > 0) {
                    JSONObject impressions = new JSONObject();
                    JSONObject clicks = new JSONObject();
                    for (AdCacheItem item : stats) {
                        // Only positive counts are written, so an item with 3 impressions and 0
                        // clicks appears in the impressions object only.
                        if (item.getImpressionCount() > 0) {
                            impressions.put(item.getId(), item.getImpressionCount());
                        }
                        if (item.getClickCount() > 0) {
                            clicks.put(item.getId(), item.getClickCount());
                        }
                    }
                    if (impressions.length() > 0) {
                        request.put(StringResolver.resolve(""), impressions);
                    }
                    if (clicks.length() > 0) {
                        request.put(StringResolver.resolve(""), clicks);
                    }
                }

                // List.toString gives text such as [12, 34], which JSONArray parses back into a
                // numeric array in the same order.
                request.put(StringResolver.resolve(""), new JSONArray(orderList.toString()));
            } catch (Throwable t) {
                t.printStackTrace();
            }
            result.bidRequest = request;
        }
        return result;
    }

    public final AdRequestBuilder withSettings(List<AdCandidate> candidates) {
        AdRequestBuilder result = copyWith(candidates);
        result.unitId = this.unitId;
        result.interval = this.interval;
        return result;
    }

    public final AdRequestBuilder withScene(List<AdCandidate> candidates) {
        AdRequestBuilder result = copyWith(candidates);
        result.scene = this.scene;
        return result;
    }
}
