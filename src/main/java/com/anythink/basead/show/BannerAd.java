/*
 * Banner form of BaseAd2: when the ad is ready, it hands its offer and listener to a BannerAdView.
 * Its a(Map) does nothing, and display goes through getAdView, which builds a new view on each
 * call.
 */
package com.anythink.basead.show;

import android.content.Context;
import android.view.View;

import com.anythink.basead.callback.a;
import com.anythink.basead.ui.BannerAdView;
import com.anythink.core.common.model.i;

import java.util.Map;

/**
 * 横幅广告
 */

public final class BannerAd extends BaseAd2 {

    private final String className = BannerAd.class.getSimpleName();

    public a listener; // 回调监听

    public BannerAd(Context context, i adInfo, String placementId, boolean autoLoad) {
        super(context, adInfo, placementId, autoLoad);
    }

    /**
     * 设置相关的回调监听
     */
    public final void setListener(a listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Map<String,Object> params) {
    }

    /**
     * 开始展示广告，如果此时没有加载缓存成功就会失败
     *
     */
    public final View getAdView() {
        // a() runs checkValid, which fills the offer that getOffer returns on the next line.
        if (this.a())
            return new BannerAdView(context, adInfo, getOffer(), listener);

        return null;
    }

    @Override
    public final void reset() {
        // Clears only this field; views built earlier keep the listener they were given.
        this.listener = null;
    }

}
