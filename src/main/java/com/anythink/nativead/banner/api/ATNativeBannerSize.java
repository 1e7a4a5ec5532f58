package com.anythink.nativead.banner.api;

/**
 * The sizes of a native banner.
 */
public enum ATNativeBannerSize {
    BANNER_SIZE_320x50,
    BANNER_SIZE_640x150,
    BANNER_SIZE_AUTO
}
