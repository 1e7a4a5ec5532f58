package com.app.resources;

import android.content.Context;

import com.plugin.AdHandle;
import com.plugin.AdLoadListener;

/**
 * The ad handle for the networks that AdSdkManager.initSdks starts, when no plug-in is loaded:
 * it keeps the network, its token and the caller's listener.
 */
public class SdkAdapter implements AdHandle {
    public static String firstToken;
    public static String secondToken;
    public static String thirdToken;

    public String network;
    public String token;
    public AdLoadListener listener;

    /** The network of the second token (com.tradplus). */
    public void startPrimaryCheck(Context context, String token, AdLoadListener listener) {
        start("tradplus", token, listener);
    }

    /** The network of the first token (com.mopub). */
    public void startSecondaryCheck(Context context, String token, AdLoadListener listener) {
        start("mopub", token, listener);
    }

    /** The network of the third token (com.ironsource). */
    public void startTertiaryCheck(Context context, String token, AdLoadListener listener) {
        start("ironsource", token, listener);
    }

    private void start(String network, String token, AdLoadListener listener) {
        this.network = network;
        this.token = token;
        this.listener = listener;
    }
}
