package com.ironsource.mediationsdk;

/** The SDK's public names. */
public final class IronSource {

    private IronSource() {
    }

    /** The kinds of ad unit an app can start. */
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }
}
