package com.anythink.expressad.foundation.d;

/** A pending item row of c.i: url, offer id, type, time. */
public class i {
    protected String url;
    protected String offerId;
    protected int type;
    protected long time;

    public final String a() {
        return url;
    }

    public final String b() {
        return offerId;
    }

    public final int c() {
        return type;
    }

    public final long d() {
        return time;
    }
}
