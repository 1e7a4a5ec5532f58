package com.anythink.expressad;

/** Build switches of the expressad SDK: the debug flag under the names its callers use. */
public final class SdkConfig {
    public static boolean DEBUG = false;
    public static boolean debug = DEBUG;
    public static boolean debugEnabled = DEBUG;
    public static boolean IS_DEBUG_SDK = DEBUG;
    public static final String EXTRA_PLACEMENT_ID = "placement_id";
}
