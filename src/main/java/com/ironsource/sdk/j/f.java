/*
 * Callbacks a rewarded video's owner receives: init success with settings or failure with a
 * reason, open, close, click, credits earned, show failure, no more offers, and named events with
 * JSON data.
 */
package com.ironsource.sdk.j;

import org.json.JSONObject;

/** Rewarded video listener. */
public interface f extends a_2 {
    void onRVInitSuccess(com.ironsource.sdk.g.a settings);

    void onRVInitFail(String reason);

    void onRVAdOpened();

    void onRVAdClosed();

    void onRVAdClicked();

    void onRVAdCredited(int credits);

    void onRVShowFail(String reason);

    void onRVNoMoreOffers();

    void onRVEventNotificationReceived(String event, JSONObject data);
}
