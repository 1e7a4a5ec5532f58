package com.anythink.expressad.out;

/** The SDK version, under both names its callers use. */
public final class SdkInfo {
    public static final String SDK_VERSION = "1.0.0";
    public static final String VERSION = SDK_VERSION;
}
