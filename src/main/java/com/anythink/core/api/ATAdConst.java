package com.anythink.core.api;

/**
 * SDK constants.
 */
public final class ATAdConst {

    private ATAdConst() {
    }

    /** The currency of a bid price. */
    public enum CURRENCY {
        USD, RMB
    }
}
