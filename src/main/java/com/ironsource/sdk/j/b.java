/*
 * Callbacks a banner's owner receives for init and load outcomes and for clicks; a successful load
 * carries the banner itself.
 */
package com.ironsource.sdk.j;

/** Banner listener. */
public interface b extends a_2 {
    void onBannerInitSuccess();

    void onBannerInitFailed(String reason);

    void onBannerClick();

    void onBannerLoadSuccess(com.ironsource.sdk.c.a banner);

    void onBannerLoadFail(String reason);
}
