package com.anythink.expressad.config.setting;

import com.anythink.expressad.foundation.init.AppContext;

import glare.flashlight.best.flashlight.R;

/** Where the H5 templates come from: the app's ad server setting. */
public final class TemplateConfig {

    private static final TemplateConfig instance = new TemplateConfig();

    public static TemplateConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return AppContext.getInstance().getContext().getString(R.string.ad_server_url);
    }
}
