package com.anythink.core.api;

/**
 * Receives the device info JSON.
 */
public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
