package com.ironsource.mediationsdk;

/** The com.ironsource SDK's public face: its ad unit kinds. */
public class IronSource {

    public enum AD_UNIT {
        INTERSTITIAL,
        BANNER
    }
}
