package com.anythink.core.common;

import com.anythink.core.api.AdError;

/**
 * A load that stopped with the given error.
 */
public class e_2 extends RuntimeException {

    public final AdError a;

    public e_2(AdError error, String message) {
        super(message);
        this.a = error;
    }
}
