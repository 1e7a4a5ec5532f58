package com.anythink.core.common.e;

import java.util.List;

/**
 * Base of a short-named ad offer ({@link w}): its four source keys (k, m, n, p).
 */
public abstract class h {
    public String k;
    public String m;
    public String n;
    public String p;

    /** Whether the offer asks for the key p. */
    public boolean y() {
        return p != null && !p.isEmpty();
    }

    /** The first key of the offer. */
    public String j() {
        return k;
    }

    /** The second key of the offer. */
    public String u() {
        return m;
    }

    /** The source values the given config needs, or null when one is missing. */
    public abstract List b(j baseConfig);
}
