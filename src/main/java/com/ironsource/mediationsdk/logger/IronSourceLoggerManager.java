package com.ironsource.mediationsdk.logger;

/** The logger shared by the mediation. */
public final class IronSourceLoggerManager {

    private static final IronSourceLogger a = new IronSourceLogger();

    private IronSourceLoggerManager() {
    }

    public static IronSourceLogger getLogger() {
        return a;
    }
}
