package com.bytedance.sdk.openadsdk.core.report;

/** A web resource the settings name for an ad slot. */
public class ResourceInfo {
}
