package com.bytedance.sdk.openadsdk.core;

/** The SDK's facade under its short name: see {@link SdkManager}. */
public class n extends SdkManager {
}
