package com.applovin.sdk;

/**
 * Told how a postback ended.
 */
public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
