package com.anythink.expressad.video.bt.module;

import android.content.Context;

import com.anythink.expressad.video.signal.impl.VideoSignalBridge;

/** The native end card of the JS container: it shows the campaign's end card with the signal bridge. */
public class AnythinkBTNativeEC extends BTBaseView {
    private VideoSignalBridge jsCommon;
    private boolean loaded;

    public AnythinkBTNativeEC(Context context) {
        super(context);
    }

    public void setJSCommon(VideoSignalBridge jsCommon) {
        this.jsCommon = jsCommon;
    }

    public void preLoadData() {
        loaded = campaign != null;
    }
}
