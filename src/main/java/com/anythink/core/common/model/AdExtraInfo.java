/*
 * Plain holder for an ad's type, name, id and URL strings, plus a Constants key.
 */
package com.anythink.core.common.model;

import com.app.resources.StringResolver;

public final class AdExtraInfo {

    private String adType;
    private String adName;
    private String adId;
    private String adUrl;

    public final String getAdType() {
        return adType;
    }

    public final void setAdType(String value) {
        adType = value;
    }

    public final String getAdName() {
        return adName;
    }

    public final void setAdName(String value) {
        adName = value;
    }

    public final String getAdId() {
        return adId;
    }

    public final void setAdId(String value) {
        adId = value;
    }

    public final String getAdUrl() {
        return adUrl;
    }

    public final void setAdUrl(String value) {
        adUrl = value;
    }

    public static final class Constants {
        /**
         * Resolved once, when Constants is first loaded; because it is a non-final static, any
         * code can reassign it.
         */
        public static String KEY = StringResolver.resolve("cg==");
    }
}
