package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.g;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.c;

/**
 * The base of the views an express ad falls back to when its template cannot render: the ad, its event
 * tag and size; a click opens the ad's landing page and is told to the express view.
 */
public abstract class BackupView extends FrameLayout {
    protected Context a_4;
    protected i b;
    protected String e_3;
    protected int f;
    protected int g;
    protected Dialog h;

    public BackupView(Context context) {
        super(context);
    }

    /** A click on the ad: its landing page opens. */
    public void a() {
        TTWebsiteActivity.a(a_4, b, e_3);
        int[] at = new int[2];
        getLocationOnScreen(at);
        a(2, new g(at[0], at[1], getWidth(), getHeight()));
    }

    /** Makes a view of the ad clickable; a creative view opens the landing page. */
    public void a(View view, boolean creative) {
        if (view != null && creative) {
            view.setOnClickListener(v -> a());
        }
    }

    /** The ad's media view: clickable like the creative. */
    public void a(View media) {
        a(media, true);
    }

    public String getTitle() {
        return b.Q() != null && b.Q().b() != null && !b.Q().b().isEmpty() ? b.Q().b() : b.M();
    }

    public String getDescription() {
        return b.N();
    }

    /** The ad's video view: a frame holding the native video controller's layout of the ad. */
    public View getVideoView() {
        FrameLayout videoFrame = new FrameLayout(a_4);
        new c(a_4, videoFrame, (AdInfo) b).getVideoView().c(videoFrame);
        return videoFrame;
    }

    public abstract void a(int event, g info);
}
