/*
 * Listens for system broadcasts and acts only when the action equals the resolved constant. It
 * then checks the active network and tells the DownloadController singleton whether Wi-Fi, mobile
 * data or no usable network is present. Every exception is caught and printed, so the receiver
 * never throws back into the framework.
 */
package com.anythink.expressad.videocommon.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.resources.StringResolver;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // The resolved constant is the receiver of equals, so a broadcast with a null action
            // simply fails the test instead of throwing.
            if (StringResolver.resolve("").equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringResolver.resolve(""));
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                // A null or unavailable network counts as disconnected; an available network of
                // any type other than Wi-Fi or mobile causes no call at all.
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        DownloadController.getInstance().onWifiConnected(true);
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        DownloadController.getInstance().onMobileConnected();
                    }
                } else {
                    DownloadController.getInstance().onDisconnected();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
