package com.anythink.expressad.config.settings;

import com.anythink.expressad.foundation.init.AppContext;

import glare.flashlight.best.flashlight.R;

/** SDK-wide settings: where the page script is served (the app's ad server setting). */
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public String getScriptUrl() {
        return AppContext.getInstance().getContext().getString(R.string.ad_server_url) + "/script.js";
    }
}
