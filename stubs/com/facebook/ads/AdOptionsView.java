package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the com.facebook.ads ad SDK (not its real code): the ad-choices icon of a native ad, a plain square. */
public class AdOptionsView extends ImageView {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
        setBackgroundColor(0xFF9E9E9E);
        setIconSizeDp(16);
    }

    public void setIconSizeDp(int sizeDp) {
        int px = (int) (sizeDp * getResources().getDisplayMetrics().density + 0.5f);
        setMinimumWidth(px);
        setMinimumHeight(px);
    }
}
