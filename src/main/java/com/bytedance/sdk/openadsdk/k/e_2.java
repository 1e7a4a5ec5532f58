package com.bytedance.sdk.openadsdk.k;

public class e_2 {

    /** Rounds a HostCycler makes over its hosts; null leaves the count to HostCycler. */
    public static volatile Integer i;
}
