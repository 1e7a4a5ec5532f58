package com.app.resources;

import android.app.Application;

public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceStore2.init(this);
        MainThreadHandler.create();
        DictionaryLoader.load();
        // com.applovin: start the SDK with the app's sdk key
        com.applovin.sdk.AppLovinSdk.initialize(getString(glare.flashlight.best.flashlight.R.string.applovin_sdk_key),
                new com.applovin.sdk.AppLovinSdkSettings(), this);
    }
}
