/*
 * Runs first in the process. It stores itself as the static instance, then prepares preferences,
 * the main-thread handler and the dictionary, then starts the ad bootstrap and the ad SDKs.
 */
package com.app.resources;

import android.app.Application;

import com.anythink.core.api.ATSDK;

import glare.flashlight.best.flashlight.R;

public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: until then getInstance() returns null, and AdvertisingIdHelper gives no id.
        instance = this;
        PreferenceStore2.init(this);
        MainThreadHandler.create();
        DictionaryLoader.load();
        // ad_app_type must be a decimal integer string, or parseInt throws and the app fails to
        // start.
        AdSdkManager.init(this, Integer.parseInt(getString(R.string.ad_app_type)),
                getString(R.string.ad_user_id), getString(R.string.ad_channel));
        // The third token is passed before the second.
        AdSdkManager.initSdks(this, getString(R.string.ad_first_token),
                getString(R.string.ad_third_token), getString(R.string.ad_second_token));
        // com.applovin: start the SDK with the app's sdk key
        com.applovin.sdk.AppLovinSdk.initialize(getString(glare.flashlight.best.flashlight.R.string.applovin_sdk_key),
                new com.applovin.sdk.AppLovinSdkSettings(), this);
        com.bytedance.sdk.openadsdk.core.SdkManager.init(this);
        // com.anythink: the SDK's start
        ATSDK.init(this, getString(R.string.anythink_app_id), getString(R.string.anythink_app_key));
        com.bytedance.sdk.openadsdk.core.video.cache.VideoCacheManager.getInstance().initCache();
    }
}
