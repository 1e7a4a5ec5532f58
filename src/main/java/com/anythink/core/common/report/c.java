package com.anythink.core.common.report;

import com.anythink.core.api.AdError;
import com.anythink.core.common.model.AdInfo;
import com.app.resources.text.StringDecoder;

/**
 * Short-named twins of {@link ReportHelper}: the loader's failed result, and a failed click URL fetch.
 */
public final class c {

    private c() {
    }

    /** Reports a click URL fetch that failed: the offer, the URL and the status or error. */
    public static void a(String placementId, String requestId, int format, String offerId, String url, String code, String msg) {
        com.anythink.core.common.model.ReportInfo reportInfo = new com.anythink.core.common.model.ReportInfo();
        reportInfo.key = StringDecoder.resolve("");
        reportInfo.placementId = placementId;
        reportInfo.requestId = requestId;
        reportInfo.format = String.valueOf(format);
        reportInfo.msg = offerId;
        reportInfo.msg1 = url;
        reportInfo.msg2 = code;
        reportInfo.msg3 = msg;
        ReportHelper.dispatchReport(reportInfo);
    }

    /** Reports the user's feedback on an offer: the reason picked and the text written. */
    public static void a(com.anythink.core.common.model.h offer, com.anythink.core.common.model.i network, String reason, String text) {
        com.anythink.core.common.model.ReportInfo reportInfo = new com.anythink.core.common.model.ReportInfo();
        reportInfo.key = StringDecoder.resolve("");
        reportInfo.placementId = offer.getPlacementId();
        reportInfo.requestId = offer.getRequestId();
        reportInfo.msg = offer.getOfferId();
        reportInfo.msg1 = network != null ? network.b : "";
        reportInfo.msg2 = reason;
        reportInfo.msg3 = text;
        ReportHelper.dispatchReport(reportInfo);
    }

    public static void a(com.anythink.core.common.e.d info, AdError error) {
        ReportHelper.sendAdFailEvent((AdInfo) info, error);
    }
}
