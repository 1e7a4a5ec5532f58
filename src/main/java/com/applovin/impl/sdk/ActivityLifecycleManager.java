package com.applovin.impl.sdk;

/**
 * Follows the app's activities and hands their lifecycle events to listeners ({@link a_2} is the SDK's).
 */
public abstract class ActivityLifecycleManager extends com.applovin.impl.sdk.utils.a {
    public abstract void a(com.applovin.impl.sdk.utils.a listener);

    public abstract void b(com.applovin.impl.sdk.utils.a listener);
}
