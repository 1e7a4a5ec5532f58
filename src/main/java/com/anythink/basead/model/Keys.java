/*
 * Holds thirty-one string constants, each resolved through StringResolver once when the class is
 * first loaded, and a factory that wraps two strings in a StringPair.
 */
package com.anythink.basead.model;

import com.app.resources.StringResolver;

/**
 * Every member is static, so callers reach it through the class name rather than an instance.
 */
public final class Keys {
    /**
     * The values are set in static initializers, so the first read of any one constant runs all
     * thirty-one resolutions at once. Each constant then keeps its resolved value for the life of
     * the class.
     */
    public static final String configKey1 = StringResolver.resolve("");
    public static final String configKey2 = StringResolver.resolve("");
    public static final String configKey3 = StringResolver.resolve("");
    public static final String configKey4 = StringResolver.resolve("");
    public static final String configKey5 = StringResolver.resolve("");
    public static final String configKey6 = StringResolver.resolve("");
    public static final String configKey7 = StringResolver.resolve("");
    public static final String configKey8 = StringResolver.resolve("");
    public static final String configKey9 = StringResolver.resolve("");
    public static final String configKey10 = StringResolver.resolve("");
    public static final String configKey11 = StringResolver.resolve("");
    public static final String configKey12 = StringResolver.resolve("");
    public static final String configKey13 = StringResolver.resolve("");
    public static final String configKey14 = StringResolver.resolve("");
    public static final String configKey15 = StringResolver.resolve("");
    public static final String configKey16 = StringResolver.resolve("");
    public static final String configKey17 = StringResolver.resolve("");
    public static final String configKey18 = StringResolver.resolve("");
    public static final String configKey19 = StringResolver.resolve("");
    public static final String configKey20 = StringResolver.resolve("");
    public static final String configKey21 = StringResolver.resolve("");
    public static final String configKey22 = StringResolver.resolve("");
    public static final String configKey23 = StringResolver.resolve("");
    public static final String configKey24 = StringResolver.resolve("");
    public static final String configKey25 = StringResolver.resolve("");
    public static final String configKey26 = StringResolver.resolve("");
    public static final String configKey27 = StringResolver.resolve("");
    public static final String configKey28 = StringResolver.resolve("");
    public static final String configKey29 = StringResolver.resolve("");
    public static final String configKey30 = StringResolver.resolve("");
    public static final String configKey31 = StringResolver.resolve("");

    /**
     * Returns a fresh StringPair with the first argument as first and the second as second;
     * nothing is checked, so null arguments are stored as given.
     */
    public static StringPair newPair(String str, String str2) {
        return new StringPair(str, str2);
    }
}
