package com.bytedance.sdk.openadsdk.audio;

import com.bytedance.sdk.openadsdk.core.d.i;

import java.util.List;

/** Gets the ads that a page asked the bridge for. */
public interface c {
    void a(boolean success, List<i> ads);
}
