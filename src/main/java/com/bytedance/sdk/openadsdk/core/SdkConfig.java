package com.bytedance.sdk.openadsdk.core;

/** The SDK's own key for encrypted cache indexes: this build has none, so such indexes are not read. */
public class SdkConfig {

    public static String getKey() {
        return null;
    }
}
