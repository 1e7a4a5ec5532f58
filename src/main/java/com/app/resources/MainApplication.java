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
        com.bytedance.sdk.openadsdk.core.SdkManager.init(this);
        com.bytedance.sdk.openadsdk.core.video.cache.VideoCacheManager.getInstance().initCache();
    }
}
