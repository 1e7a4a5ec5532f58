package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;

/** A dialog over an ad screen; the screen's countdown waits while it shows. */
public class a extends Dialog {
    public a(Context context) {
        super(context);
    }
}
