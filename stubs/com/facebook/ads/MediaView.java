package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the com.facebook.ads ad SDK (not its real code): the view of an ad's image or video; it plays nothing. */
public class MediaView extends FrameLayout {
    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
