package com.anythink.core.bidding;

import com.anythink.core.common.e.l;

/**
 * Short-named twin of {@link BidCacheManager}: the bid responses of the ad sources.
 */
public final class h {

    private static final h instance = new h();

    private h() {
    }

    public static h a() {
        return instance;
    }

    public l b(String unitId, int format) {
        return BidCacheManager.getInstance().getResult(unitId, format);
    }

    public void a(String unitId, int format) {
        BidCacheManager.getInstance().removeResult(unitId, format);
    }
}
