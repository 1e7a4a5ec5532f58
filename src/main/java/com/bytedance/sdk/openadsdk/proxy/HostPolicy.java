package com.bytedance.sdk.openadsdk.proxy;

/** Backup address of a download for the given retry slot of a HostCycler. */
public interface HostPolicy {

    String getUrlForSlot(int slot);
}
