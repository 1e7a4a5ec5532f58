package com.applovin.impl.sdk;

/**
 * The SDK as the mediation debugger's screens see it ({@link l} is the SDK).
 */
public interface SdkContext {
    ActivityLifecycleManager getActivityLifecycleManager();

    com.applovin.impl.mediation.debugger.DebuggerSettings getDebuggerSettings();
}
