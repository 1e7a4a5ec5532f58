package com.ironsource.sdk.c;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** A loaded banner: the view that holds the banner's WebView. */
public final class a extends FrameLayout {

    public a(Context context, WebView webView) {
        super(context);
        addView(webView);
    }
}
