package com.iab.omid.library.ironsrc.b;

/** A friendly obstruction of an ad view: its view id, purpose and reason. */
public final class c {
    private final String a;
    private final String b;
    private final String c;

    public c(String viewId, String purpose, String reason) {
        this.a = viewId;
        this.b = purpose;
        this.c = reason;
    }

    public final String b() {
        return a;
    }

    public final String c() {
        return b;
    }

    public final String d() {
        return c;
    }
}
