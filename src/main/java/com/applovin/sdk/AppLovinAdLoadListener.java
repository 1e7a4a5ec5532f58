package com.applovin.sdk;

/**
 * Told when an ad load ends.
 */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
