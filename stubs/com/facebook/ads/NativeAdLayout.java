package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the com.facebook.ads ad SDK (not its real code): the layout that holds a native ad's views. */
public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
