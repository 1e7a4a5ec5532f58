package com.applovin.impl.adview;

import android.content.Context;

/**
 * The loading indicator ({@link a}) under its readable name.
 */
public class LoadingIndicatorView extends a {
    public LoadingIndicatorView(Context context, int sizeDp, int style) {
        super(context, sizeDp, style);
    }

    public void start() {
        a();
    }

    public void stop() {
        b();
    }
}
