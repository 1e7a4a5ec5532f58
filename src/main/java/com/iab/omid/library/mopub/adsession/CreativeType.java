/*
 * toString gives the camel-case string, for example HTML_DISPLAY gives "htmlDisplay"; name() is
 * unchanged.
 */
package com.iab.omid.library.mopub.adsession;

/** What an ad shows. */
public enum CreativeType {
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"), HTML_DISPLAY("htmlDisplay"), NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video"), AUDIO("audio");

    private final String a;

    CreativeType(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
