package com.bytedance.sdk.adnet.core;

/**
 * A client that sends requests; the queue {@link l} is one.
 */
public interface NetClient {
}
