package com.bytedance.sdk.openadsdk.core.a;

import android.content.Context;
import android.view.View;

import com.app.resources.StringResolver;
import com.app.resources.runtime.DownloadHandler;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.utils.ag;

import java.util.Map;

/**
 * The click of an ad's view: the click is logged with where it was touched, then the ad's app is downloaded
 * (a download ad with its handler) or its landing page opens; {@link #a_} hears each click.
 */
public class e extends c {
    private final Context context;
    private final i ad;
    private final String tag;
    private View rootView;
    private Map<String, Object> extras;
    private DownloadHandler downloadHandler;

    public e(Context context, i ad, String tag, int orientation) {
        this.context = context;
        this.ad = ad;
        this.tag = tag;
    }

    /** The view whose place and size go with the click. */
    public void a(View rootView) {
        this.rootView = rootView;
    }

    public void a(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void a(DownloadHandler downloadHandler) {
        this.downloadHandler = downloadHandler;
    }

    @Override
    public void a(View view, int downX, int downY, int upX, int upY) {
        com.bytedance.sdk.openadsdk.core.d.d click = new com.bytedance.sdk.openadsdk.core.d.d.a()
                .d(downX).c(downY).b(upX).a(upY).b(v).a(w)
                .b(ag.a(rootView)).c(ag.c(rootView)).a(ag.a(view)).d(ag.c(view))
                .e(x_2).f(y_3).g(z).a();
        com.bytedance.sdk.openadsdk.d.e.a(context, StringResolver.resolve(""), ad, click, tag, true, extras);
        a_(view, downX, downY, upX, upY);
        if (downloadHandler != null && ad.D() == 4) {
            downloadHandler.startDownload();
        } else {
            TTWebsiteActivity.a(context, ad, tag);
        }
    }

    /** Hears each click after it was logged. */
    public void a_(View view, int downX, int downY, int upX, int upY) {
    }
}
