package com.iab.omid.library.applovin.b;

/**
 * A friendly obstruction as a session registered it: the session's id, why the view is there, and the note.
 */
public class c {
    private final String a;
    private final String b;
    private final String c;

    public c(String sessionId, String purpose, String reason) {
        this.a = sessionId;
        this.b = purpose;
        this.c = reason;
    }

    public String b() {
        return a;
    }

    public String c() {
        return b;
    }

    public String d() {
        return c;
    }
}
