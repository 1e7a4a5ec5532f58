package com.anythink.core.common.e;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.common.model.BidResponse;
import com.anythink.core.common.model.ad;

/**
 * Short-named twin of {@link BidResponse}, its base: the loader reaches the bid response's notices through it.
 */
public abstract class l extends com.anythink.core.common.model.l {

    /** The format of the bid. */
    public int d;

    public l(boolean isSuccess, double price, String token, String winNoticeUrl, String loseNoticeUrl,
             String error, String errorMsg, ATAdConst.CURRENCY currency) {
        super(isSuccess, price, token, winNoticeUrl, loseNoticeUrl, error, errorMsg, currency);
    }

    private BidResponse response() {
        return (BidResponse) this;
    }

    /** Whether the bid won a price. */
    public final boolean a() {
        return isSuccess;
    }

    /** Whether the bid is still valid. */
    public final boolean b() {
        return response().expireTime <= 0 || System.currentTimeMillis() < response().expireTime;
    }

    public final void a(ad route, double price) {
        response().notifyWin(route, price);
    }

    public final void a(double price, int type, d info, ad route) {
        response().notifyLoss(price, type, (com.anythink.core.common.model.d) info, route);
    }

    public final void a(double price, boolean normalLoss, int type, d info, ad route, int format) {
        response().notifyLossDetailed(price, normalLoss, type, (com.anythink.core.common.model.d) info, route, format);
    }
}
