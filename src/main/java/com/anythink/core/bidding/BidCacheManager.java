/*
 * Keeps one shared store of bid results and price estimates for all bidding rounds.
 * resultsByPlacement holds one BidResponse per placement. Results of format 66 are also written to
 * preferences, so getResult can restore them when the in-memory map lacks them. pricesByKey holds
 * BidOffer entries under a key built from currency and placement id; BaseBidRequest.parsePrices
 * fills these entries and setPrice adjusts them. Price lookups take the currency from a
 * candidate's BidResponse.clickUrl.
 */
package com.anythink.core.bidding;

import android.text.TextUtils;

import com.anythink.core.api.MediationBidManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.util.PrefUtil;
import com.app.resources.StringResolver;

import java.util.concurrent.ConcurrentHashMap;

public final class BidCacheManager {
    private static BidCacheManager instance;

    public ConcurrentHashMap<String, BidResponse> resultsByPlacement = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, BidOffer> pricesByKey = new ConcurrentHashMap<>(5);
    public ConcurrentHashMap<String, Integer> requestedAds;
    private MediationBidManager bidManager;

    private BidCacheManager() {
    }

    /**
     * Created on the first call, after which all callers share this one instance and its maps.
     */
    public static BidCacheManager getInstance() {
        if (instance == null) {
            instance = new BidCacheManager();
        }
        return instance;
    }

    public final void setBidManager(MediationBidManager bidManager) {
        this.bidManager = bidManager;
    }

    public final MediationBidManager getBidManager() {
        return bidManager;
    }

    private void markFailed(String id) {
        if (requestedAds == null) {
            requestedAds = new ConcurrentHashMap<>();
        }
        requestedAds.put(id + StringResolver.resolve(""), 1);
    }

    private boolean isNotFailed(String unitID) {
        return requestedAds == null || (requestedAds.get(unitID + StringResolver.resolve("")) == null);
    }

    /**
     * Returns 0 when no offer is stored, so a missing estimate reads the same as a zero price.
     */
    private double getPriceByKey(String currency, String placementId) {
        BidOffer offer = pricesByKey.get(currency + StringResolver.resolve("") + placementId);
        if (offer != null) {
            return offer.price;
        }
        return 0;
    }

    private void updateBidPrice(AdCandidate ad) {
        if (ad != null) {
            BidResponse result = ad.getBidResponse();
            if (result != null) {
                removePriceEntry(result.clickUrl, result.displayUrl);
            }
        }
    }

    /**
     * Builds the key from the candidate's unit id, while getPriceItem uses the response's
     * displayUrl. The result is 0 for a null candidate or a null response.
     */
    public final double getPrice(AdCandidate candidate) {
        double price = 0d;
        if (candidate != null) {
            BidResponse result = candidate.getBidResponse();
            if (result != null) {
                String currency = result.clickUrl;
                price = getPriceByKey(currency, candidate.getUnitId());
            }
        }
        return price;
    }

    /**
     * Sets a new cpm on the stored offer. If the offer's ecpm is empty, the price becomes
     * Integer.MAX_VALUE; otherwise it is the mean of ecpm and amount, so ecpm 6 and amount 2 give
     * 4. Nothing changes when no entry exists.
     */
    public final void setPrice(AdCandidate candidate, double amount) {
        if (candidate != null) {
            BidOffer entry = getPriceItem(candidate);
            if (entry != null) {
                boolean thirdEcpm = entry.isEcpmEmpty();
                entry.cpm = amount;
                if (thirdEcpm) {
                    entry.price = Integer.MAX_VALUE;
                } else {
                    entry.price = (entry.ecpm + amount) / 2;
                }
            }
        }
    }

    public final BidOffer getPriceEntry(String currency, String placementId) {
        return pricesByKey.get(currency + StringResolver.resolve("") + placementId);
    }

    /**
     * The key is the currency, then a resolved string, then the placement id. Put, get and remove
     * must all build it the same way to find the same entry.
     */
    public final void putPriceEntry(String currency, String placementId, BidOffer entry) {
        pricesByKey.put(currency + StringResolver.resolve("") + placementId, entry);
    }

    public final BidOffer getPriceItem(AdCandidate ad) {
        return ad != null ? getPriceEntry(ad.getBidResponse().clickUrl, ad.getBidResponse().displayUrl) : null;
    }

    public final void removePriceEntry(String currency, String placementId) {
        pricesByKey.remove(currency + StringResolver.resolve("") + placementId);
    }


    /**
     * Falls back to preferences only for format 66. The stored JSON is parsed and put back into
     * memory, so later calls skip the read.
     */
    public final BidResponse getResult(String placementId, int format) {
        BidResponse result = resultsByPlacement.get(placementId);
        if (result == null && format == 66) {
            String data = PrefUtil.getString(SdkInitManager.getInstance().getContext(), StringResolver.resolve(""), placementId, "");
            if (!TextUtils.isEmpty(data)) {
                result = BidResponse.fromJson(data);
            }
            if (result != null) {
                resultsByPlacement.put(placementId, result);
            }
        }
        return result;
    }

    public final void putResult(String placementId, BidResponse result) {
        resultsByPlacement.put(placementId, result);
        // Only format 66 results are persisted, matching the format checks in getResult and
        // removeResult.
        if (result.format == 66) {
            PrefUtil.putString(SdkInitManager.getInstance().getContext(), StringResolver.resolve(""), placementId, result.toJson());
        }
    }

    public final void removeResult(String placementId, int format) {
        resultsByPlacement.remove(placementId);
        if (format == 66) {
            PrefUtil.remove(SdkInitManager.getInstance().getContext(), StringResolver.resolve(""), placementId);
        }
    }

}
