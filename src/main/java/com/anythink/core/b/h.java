/*
 * Passes the bid prices and bid responses of ad sources through to the BidCacheManager singleton
 * and keeps no state of its own; one eager instance serves every caller.
 */
package com.anythink.core.b;

import com.anythink.core.bidding.BidCacheManager;
import com.anythink.core.bidding.BidOffer;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.model.ad;

/**
 * Short-named twin of {@link BidCacheManager}: the bid prices of the ad sources.
 */
public final class h {

    private static final h instance = new h();

    private h() {
    }

    public static h a() {
        return instance;
    }

    public double a(ad candidate) {
        return BidCacheManager.getInstance().getPrice(candidate);
    }

    public k b(ad candidate) {
        // Null when the source has no bid response, and then the cache is not asked at all;
        // otherwise the cache's price item wrapped in k, or null when the cache has none.
        BidOffer offer = candidate.getBidResponse() != null ? BidCacheManager.getInstance().getPriceItem(candidate) : null;
        return offer != null ? new k(offer) : null;
    }

    public void a(ad candidate, double price) {
        BidCacheManager.getInstance().setPrice(candidate, price);
    }

    public void a(String unitId, BidResponse response) {
        BidCacheManager.getInstance().putResult(unitId, response);
    }
}
