package com.anythink.core.common.b;

/**
 * Short-named twin of {@link com.anythink.core.common.config.SdkInitManager}, as {@link com.anythink.core.common.config.i}.
 */
public final class i {

    private i() {
    }

    public static com.anythink.core.common.config.i a() {
        return com.anythink.core.common.config.i.a();
    }
}
