package com.anythink.expressad.video.bt.module;

import android.content.Context;

/** The root layout of a JS container. */
public class AnythinkBTRootLayout extends BTBaseView {

    public AnythinkBTRootLayout(Context context) {
        super(context);
    }
}
