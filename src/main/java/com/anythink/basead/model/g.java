package com.anythink.basead.model;

/**
 * Makes an own-offer ad's error ({@link f}) from its code and message, as {@link Keys#newPair} does.
 */
public final class g {

    private g() {
    }

    public static f a(String code, String message) {
        return Keys.newPair(code, message);
    }
}
