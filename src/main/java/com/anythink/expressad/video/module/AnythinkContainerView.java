package com.anythink.expressad.video.module;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds what shows around and after the video: the click view, the alert page and the end card. */
public class AnythinkContainerView extends FrameLayout {

    private int videoInteractiveType = -1;
    private int clickViewState;
    private boolean endCardShowing;
    private int endCardType;
    private boolean miniCardLoaded;
    private boolean last = true;
    private boolean alertWebViewLoaded;

    public AnythinkContainerView(Context context) {
        super(context);
    }

    /** The position (seconds) from which the video may be clicked; -1 and -2 are the end-of-video modes. */
    public int getVideoInteractiveType() {
        return videoInteractiveType;
    }

    public void showVideoClickView(int state) {
        clickViewState = state;
    }

    public void showEndcard(int type) {
        endCardType = type;
        endCardShowing = true;
    }

    public boolean endCardShowing() {
        return endCardShowing;
    }

    public boolean miniCardLoaded() {
        return miniCardLoaded;
    }

    public boolean isLast() {
        return last;
    }

    public boolean showAlertWebView() {
        return alertWebViewLoaded;
    }
}
