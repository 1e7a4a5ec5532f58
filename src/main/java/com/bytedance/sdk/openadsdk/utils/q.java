package com.bytedance.sdk.openadsdk.utils;

/** The SDK's log under its short name: see {@link LogUtils}. */
public class q extends LogUtils {
}
