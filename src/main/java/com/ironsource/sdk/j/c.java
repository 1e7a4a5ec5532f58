/*
 * Callbacks an interstitial's owner receives. Init, load and show each have a success call and a
 * failure call with a reason. Open, close and click are reported, along with a reward by unit id
 * and amount and named events with JSON data.
 */
package com.ironsource.sdk.j;

import org.json.JSONObject;

/** Interstitial listener. */
public interface c extends a_2 {
    void onInterstitialInitSuccess();

    void onInterstitialInitFailed(String reason);

    void onInterstitialLoadSuccess();

    void onInterstitialLoadFailed(String reason);

    void onInterstitialOpen();

    void onInterstitialClose();

    void onInterstitialClick();

    void onInterstitialShowSuccess();

    void onInterstitialShowFailed(String reason);

    void onInterstitialAdRewarded(String unitId, int amount);

    void onInterstitialEventNotificationReceived(String event, JSONObject data);
}
