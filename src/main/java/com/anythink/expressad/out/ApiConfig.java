package com.anythink.expressad.out;

/** The API host that the ad loaders hand to the SDK (from the offer they load). */
public final class ApiConfig {
    public static String apiHost;
}
