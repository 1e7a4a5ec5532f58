/*
 * Device and app fields, set once through the constructor. os is not a constructor argument.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.model;

/**
 * Device and app data sent with each gecko request.
 */
public class Common {
    public long aid;
    public String deviceId;
    public String appVersion;
    public String region;
    public String deviceModel;
    public String ac;
    public String sdkVersion;
    /**
     * Given at field init, so every instance starts with "android"; the field is public and can be
     * reassigned.
     */
    public String os = "android";

    public Common(long aid, String deviceId, String appVersion, String region, String deviceModel, String ac, String sdkVersion) {
        this.aid = aid;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.region = region;
        this.deviceModel = deviceModel;
        this.ac = ac;
        this.sdkVersion = sdkVersion;
    }
}
