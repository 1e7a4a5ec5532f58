/*
 * Runnable posted by BaseAdLoader.startTimer that restarts the loader's countdown for an adapter's
 * unit group. It returns early when tracking or unit info is missing, when j() is true, when the
 * source id matches either of two resolved constants, when the price is lower for the same
 * request, or when H() is 35. Otherwise it records the price and request, cancels the old timer
 * and starts a new one.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.model.d;
import com.app.resources.StringResolver;

public final class PriceTask implements Runnable {

    public final BaseAdLoader loader;
    public final ATBaseAdAdapter adapter;
    public final double price;
    public final String requestId;

    public PriceTask(BaseAdLoader loader,
              ATBaseAdAdapter adapter,
              double price,
              String requestId) {
        this.loader = loader;
        this.adapter = adapter;
        this.price = price;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        d trackingInfo = this.adapter.getTrackingInfo();
        ad unitGroupInfo = this.adapter.getUnitGroupInfo();

        if (trackingInfo == null || unitGroupInfo == null) {
            return;
        }

        if (unitGroupInfo.j()) {
            return;
        }

        String adSourceId = trackingInfo.T();
        if (TextUtils.equals(adSourceId, StringResolver.resolve("dQ=="))
                || TextUtils.equals(adSourceId, StringResolver.resolve("cw=="))) {
            return;
        }

        // a higher price is already known for the same request
        if (loader.lastPrice > this.price && loader.lastRequestId.equals(this.requestId)) {
            return;
        }

        if (trackingInfo.H() == 35) {
            return;
        }

        // The price is recorded before the timer is replaced, so later tasks compare against it.
        this.loader.lastPrice = this.price;
        this.loader.lastRequestId = this.requestId;

        // Cancelling first keeps only one countdown running per loader.
        if (this.loader.timer != null) {
            this.loader.timer.cancel();
            this.loader.timer = null;
        }

        BaseAdLoader.launchCountDown(
                this.loader,
                unitGroupInfo,
                trackingInfo
        );
    }
}
