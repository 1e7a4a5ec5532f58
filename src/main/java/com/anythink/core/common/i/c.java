/*
 * Maps each overload of a to one ReportHelper method, casting the tracking info to AdInfo where
 * one is passed; the overloads differ only in their parameter lists and no state is kept. A
 * tracking info that isn't an AdInfo makes the cast throw ClassCastException.
 */
package com.anythink.core.common.i;

import com.anythink.core.api.AdError;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.report.ReportHelper;

/**
 * Short-named twin of {@link ReportHelper}; every tracking info the SDK builds is an {@link AdInfo}.
 */
public final class c {

    private c() {
    }

    public static void a(com.anythink.core.common.e.d info) {
        ReportHelper.sendAdEvent((AdInfo) info);
    }

    public static void a(com.anythink.core.common.e.d info, AdError error) {
        ReportHelper.sendAdFailEvent((AdInfo) info, error);
    }

    public static void a(com.anythink.core.common.e.d info, int loadStep, AdError error) {
        ReportHelper.sendAdErrorEvent((AdInfo) info, loadStep, error);
    }

    /**
     * Differs from the three-argument form only by the cost time; the load timer in g_2 calls this
     * form with its full countdown length as the cost.
     */
    public static void a(com.anythink.core.common.e.d info, int loadStep, AdError error, long costTime) {
        ReportHelper.sendAdErrorEventWithCost((AdInfo) info, loadStep, error, costTime);
    }

    public static void a(com.anythink.core.common.e.d info, int loadStep, String adSource, String targetOfferId) {
        ReportHelper.sendAdRequestEvent((AdInfo) info, loadStep, adSource, targetOfferId);
    }

    public static void a(com.anythink.core.common.e.d info, ad candidate, double price, String reason) {
        ReportHelper.sendAdPriceEvent((AdInfo) info, candidate, price, reason);
    }

    /**
     * Passes all ten values in the same order to sendAdAsyncEvent, so a change to either parameter
     * list must keep the two in step.
     */
    public static void a(com.anythink.core.common.e.d info, boolean isSuccess, int isRequested, int readyResult,
                         String showResult, int cacheResult, String sortingResult, String cancelReason,
                         String replaceResult, boolean isSecond, String autoReload) {
        ReportHelper.sendAdAsyncEvent((AdInfo) info, isSuccess, isRequested, readyResult, showResult, cacheResult,
                sortingResult, cancelReason, replaceResult, isSecond, autoReload);
    }

    /**
     * Unlike most overloads here, this takes no tracking info and does no cast.
     */
    public static void a(String sortKey, String placementId, com.anythink.core.c.d config, String networkType) {
        ReportHelper.sendPlacementEvent(sortKey, placementId, config, networkType);
    }

    /**
     * Also takes no tracking info; the type, both times and the placement and session ids pass
     * through unchanged.
     */
    public static void a(int type, long startTime, long endTime, String placementId, String sessionId) {
        ReportHelper.sendDurationEventWithExtra(type, startTime, endTime, placementId, sessionId);
    }
}
