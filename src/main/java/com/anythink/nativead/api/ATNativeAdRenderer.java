package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

/**
 * Renders a native ad: builds its view, then fills it with the ad's assets.
 */
public interface ATNativeAdRenderer {

    View createView(Context context, int index);

    void renderAdView(View view, com.anythink.nativead.unitgroup.a ad);
}
