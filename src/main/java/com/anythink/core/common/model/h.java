package com.anythink.core.common.model;

import java.util.List;

/**
 * Base of an ad offer ({@link AdTrackingInfo}) and its config: its four source keys (k, m, n, p) and the flag u that asks for p.
 */
public abstract class h extends AdTrackingInfo {
    public String k;
    public String m;
    public String n;
    public String p;
    public int u;

    /** The offer type. */
    public abstract int c();

    /** The source values the given ad source config needs, or null when one is missing. */
    public abstract List b(j baseConfig);

    /** Its source key k. */
    public String k() {
        return k;
    }

    /** Its texts under the short names i and t (which of an offer's values they are is hidden): none here. */
    public String i() {
        return null;
    }

    public String t() {
        return null;
    }
}
