/*
 * Forwards each short-named call to the AdUtils method that takes the same arguments, adding no
 * logic of its own. Results, and what happens on null or empty input, are therefore whatever
 * AdUtils gives.
 */
package com.anythink.core.common.util;

import android.content.Context;

import com.anythink.core.common.model.ad;

import org.json.JSONObject;

import java.util.List;

/**
 * Short-named twin of {@link AdUtils}.
 */
public final class g {

    private g() {
    }

    public static String a(Context context) {
        return AdUtils.createUniqueId(context);
    }

    public static String d(String code) {
        return AdUtils.mapStatusCode(code);
    }

    public static double a(ad candidate) {
        return AdUtils.getAdPrice(candidate);
    }

    /**
     * The a overloads differ only in their argument types. One ad gives the plain price, while an
     * ad plus a double gives the price or that default.
     */
    public static double a(ad candidate, double defaultPrice) {
        return AdUtils.getAdPriceOrDefault(candidate, defaultPrice);
    }

    /**
     * The list, candidate and byPrice switch pass straight through to AdUtils.insertAdSorted,
     * which decides where the candidate goes.
     */
    public static void a(List<ad> list, ad candidate, boolean byPrice) {
        AdUtils.insertAdSorted(list, candidate, byPrice);
    }

    public static void a(com.anythink.core.common.e.d info, String step, String result, String message) {
        AdUtils.logNetworkRequest(info, step, result, message);
    }

    public static JSONObject a(Context context, String placementId, String requestId, int format, int count) {
        return AdUtils.buildPlacementStatsJson(context, placementId, requestId, format, count);
    }
}
