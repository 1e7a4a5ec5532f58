package com.bytedance.sdk.openadsdk.jsbridge;

/** The permission a page has, or a bridge method needs, lowest first. */
public enum Decision {
    DEFAULT, PROTECTED, ALLOW;

    /** The decision of a rule's text; an unknown text gives the lowest. */
    public static Decision parse(String text) {
        for (Decision decision : values()) {
            if (decision.name().equalsIgnoreCase(text)) {
                return decision;
            }
        }
        return DEFAULT;
    }
}
