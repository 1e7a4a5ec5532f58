package com.anythink.core.common.model;

/**
 * An offer ({@link AdInfo3}) whose ad is an app download.
 */
public class AdTrackingInfo extends AdInfo3 {

    protected String downloadUrl = "";

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
