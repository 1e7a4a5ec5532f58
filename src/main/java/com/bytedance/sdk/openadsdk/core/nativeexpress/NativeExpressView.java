package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.model.g;
import com.bytedance.sdk.openadsdk.d.e;

/** The view of an express ad, of the size the app asked for; its clicks are logged as the ad's events. */
public class NativeExpressView extends FrameLayout {
    private final i ad;
    private final String tag;
    private final int expectWidth;
    private final int expectHeight;

    public NativeExpressView(Context context, i ad, String tag, int expectWidth, int expectHeight) {
        super(context);
        this.ad = ad;
        this.tag = tag;
        this.expectWidth = expectWidth;
        this.expectHeight = expectHeight;
    }

    public int getExpectExpressWidth() {
        return expectWidth;
    }

    public int getExpectExpressHeight() {
        return expectHeight;
    }

    /** An event of the ad's view (2: a click), with where it happened. */
    public void a(int event, g info) {
        if (event == 2) {
            e.a(getContext(), ad, tag, "click", info.a());
        }
    }
}
