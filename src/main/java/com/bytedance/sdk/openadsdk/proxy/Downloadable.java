package com.bytedance.sdk.openadsdk.proxy;

/** A download the proxy runs on its executor; start() and cancel() move it out of its first state. */
public interface Downloadable extends Runnable {

    void start();

    void cancel();

    boolean isCancelled();
}
