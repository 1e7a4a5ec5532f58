package com.iab.omid.library.ironsrc.adsession;

/** Who reports an ad's events. */
public enum Owner {
    /**
     * toString returns the lowercase string, for example NATIVE gives "native".
     */
    NATIVE("native"), JAVASCRIPT("javascript"), NONE("none");

    private final String a;

    Owner(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
