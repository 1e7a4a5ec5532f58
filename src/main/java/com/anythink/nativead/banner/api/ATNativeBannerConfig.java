package com.anythink.nativead.banner.api;

/**
 * How a native banner looks: its size, whether it shows its call-to-action button, and its colours.
 */
public class ATNativeBannerConfig {
    public ATNativeBannerSize bannerSize = ATNativeBannerSize.BANNER_SIZE_AUTO;
    public boolean isCtaBtnShow = true;
    public int titleColor;
    public int descColor;
    public int ctaColor;
    public int ctaBgColor;
}
