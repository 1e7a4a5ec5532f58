package com.bytedance.sdk.openadsdk.proxy.exception;

/** Thrown at a checkpoint of a download task that was stopped. */
public class CancelledException extends Exception {
}
