package com.anythink.core.common;

import android.os.CountDownTimer;

import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.model.ad;

/**
 * Counts down an ad source's load time; when it runs out the source's load is reported as timed out.
 */
public class g_2 extends CountDownTimer {

    private final ad candidate;
    private final com.anythink.core.common.e.d trackingInfo;
    private final long millis;

    public g_2(long millisInFuture, long countDownInterval, ad candidate, com.anythink.core.common.e.d trackingInfo) {
        super(millisInFuture, countDownInterval);
        this.millis = millisInFuture;
        this.candidate = candidate;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        com.anythink.core.common.i.c.a(trackingInfo, 0,
                ErrorCode.getErrorCode("", String.valueOf(candidate.c()), "load timeout"), millis);
    }
}
