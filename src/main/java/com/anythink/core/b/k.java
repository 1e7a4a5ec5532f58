package com.anythink.core.b;

import com.anythink.core.bidding.BidOffer;

/**
 * Short-named view of a {@link BidOffer}: a()/b() whether its eCPM / CPM is empty, c() its price, d() its eCPM,
 * e() its CPM.
 */
public final class k {

    private final BidOffer offer;

    public k(BidOffer offer) {
        this.offer = offer;
    }

    public boolean a() {
        return offer.isEcpmEmpty();
    }

    public boolean b() {
        return offer.isCpmEmpty();
    }

    public double c() {
        return offer.getPrice();
    }

    public double d() {
        return offer.getEcpm();
    }

    public double e() {
        return offer.getCpm();
    }
}
