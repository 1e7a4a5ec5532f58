package com.anythink.expressad.video.bt.module;

import android.content.Context;
import android.widget.FrameLayout;

/** The root layout of a JS container. */
public class AnythinkBTRootLayout extends FrameLayout {

    public AnythinkBTRootLayout(Context context) {
        super(context);
    }
}
