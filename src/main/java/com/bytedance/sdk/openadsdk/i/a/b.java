package com.bytedance.sdk.openadsdk.i.a;

import com.bytedance.sdk.openadsdk.report.model.EventBuilder;

/** The SDK's event under its short names, as the ad screens build it: see {@link EventBuilder}. */
public class b extends EventBuilder<b> {
    public static b b() {
        return new b();
    }

    /** The event's kind. */
    public b a(int kind) {
        return setLevel(kind);
    }

    /** The error code. */
    public b b(int code) {
        return setCount(code);
    }

    public b c(String value) {
        return setValue(value);
    }

    /** The ad's id. */
    public b d(String adId) {
        return setLabel(adId);
    }

    public b e(String packageName) {
        return setPackageName(packageName);
    }

    /** The error's message. */
    public b f(String message) {
        return setContent(message);
    }

    /** The ad's ext value. */
    public b g(String ext) {
        return setExtraData(ext);
    }
}
