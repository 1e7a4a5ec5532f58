package com.iab.omid.library.ironsrc.adsession;

/** When an ad counts as seen. */
public enum ImpressionType {
    /**
     * toString gives the camel-case string, for example BEGIN_TO_RENDER gives "beginToRender";
     * name() is unchanged.
     */
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"), UNSPECIFIED("unspecified"), LOADED("loaded"),
    BEGIN_TO_RENDER("beginToRender"), ONE_PIXEL("onePixel"), VIEWABLE("viewable"), AUDIBLE("audible"),
    OTHER("other");

    private final String a;

    ImpressionType(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
