package com.bytedance.sdk.openadsdk.multipro;

/** The content provider that serves the SDK's data to all processes ({@link MultiProvider}). */
public class ProviderConfig {
    public static final String AUTHORITY = "glare.flashlight.best.flashlight.AdSdkProvider";
    public static final String BASE_URI = "content://" + AUTHORITY + "/";
}
