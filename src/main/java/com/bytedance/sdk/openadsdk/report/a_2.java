package com.bytedance.sdk.openadsdk.report;

import com.bytedance.sdk.openadsdk.i.a.b;

/** The SDK's event reporter under its short names: see {@link EventReporter}. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Reports an ad screen's event. */
    public void f(b event) {
        EventReporter.getInstance().reportEvent(event);
    }
}
