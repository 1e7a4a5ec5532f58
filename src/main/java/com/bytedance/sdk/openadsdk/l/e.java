package com.bytedance.sdk.openadsdk.l;

/** The thread pools under another short name: see {@link com.bytedance.sdk.openadsdk.executor.e}. */
public class e extends com.bytedance.sdk.openadsdk.executor.e {
}
