package com.bytedance.sdk.openadsdk.g.a;

import android.content.Context;

import com.bytedance.sdk.openadsdk.jsbridge.Decision;

/** The context of one bridge call: the bridge's context and name, its dispatcher, the page's permission. */
public class f {
    public Context a;
    public String b;
    public g c;
    public Decision d;
}
