package com.tradplus.ads.mobileads;

/** The com.tradplus SDK's switches: local debug mode (off) prints the stack traces of caught errors. */
public class TradPlus {

    private static boolean localDebugMode;

    public static boolean getLocalDebugMode() {
        return localDebugMode;
    }
}
