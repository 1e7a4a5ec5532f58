package com.anythink.expressad.out;

/** The SDK start as outside callers name it: the one foundation.init.SdkInitializer. */
public final class SdkInitializer {
    public static com.anythink.expressad.foundation.init.SdkInitializer getInstance() {
        return com.anythink.expressad.foundation.init.SdkInitializer.getInstance();
    }
}
