package com.anythink.core.common.model;

/**
 * An offer ({@link AdInfo3}) with what its tracking needs: its ad source's settings, its tag and its tracking URLs
 * and report bodies ({@link AdSource}).
 */
public class AdTrackingInfo extends AdInfo3 implements w {

    protected String downloadUrl = "";
    protected String tag = "";
    protected String unitId = "";
    protected j config;
    protected AdSource adSource;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getTag() {
        return tag;
    }

    public BaseConfig getBaseConfig() {
        return config;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    @Override
    public j f() {
        return config;
    }

    @Override
    public void a(j config) {
        this.config = config;
    }
}
