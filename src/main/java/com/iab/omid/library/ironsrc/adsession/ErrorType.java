package com.iab.omid.library.ironsrc.adsession;

/** Kinds of ad error. */
public enum ErrorType {
    /**
     * toString returns the lowercase string; name() keeps the constant name.
     */
    GENERIC("generic"), VIDEO("video");

    private final String a;

    ErrorType(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
