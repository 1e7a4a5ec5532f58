/*
 * Declares the SDK's entry points as overloads of a few method names. The init-style calls are
 * told apart by listener type: interstitial, rewarded video or offerwall. Load and show take a
 * request, availability is checked by request or by product type name, and the lifecycle calls
 * take an activity.
 */
package com.ironsource.sdk;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

/** The SDK's calls: init, load, show, availability, pause, resume and release. */
public interface e_2 {
    /**
     * These two overloads differ only in listener type, so passing a bare null listener does not
     * compile without a cast.
     */
    void a(String appKey, String userId, String placementName, Map<String, String> params, com.ironsource.sdk.j.c listener);

    void a(String appKey, String userId, String placementName, Map<String, String> params, com.ironsource.sdk.j.f listener);

    void a(String appKey, String userId, Map<String, String> params, com.ironsource.sdk.j.e listener);

    void a(Map<String, String> params, com.ironsource.sdk.j.e listener);

    void a(String appKey, String userId, com.ironsource.sdk.j.e listener);

    void a(com.ironsource.sdk.j.e listener);

    void a(b_2 request, Map<String, String> params);

    void a(Activity activity, b_2 request, Map<String, String> params);

    void a(Activity activity, Map<String, String> params);

    boolean a(b_2 request);

    /**
     * Takes the product type as a string rather than as the enum.
     */
    boolean a(String productType);

    void a(String productId, String productName, int productTag);

    void a(JSONObject config);

    void a();

    void b(Activity activity);

    void c(Activity activity);

    void a(Activity activity);
}
