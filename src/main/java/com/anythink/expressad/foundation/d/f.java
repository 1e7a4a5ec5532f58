package com.anythink.expressad.foundation.d;

/** A daily record of c.h: two times, a result code and a value. */
public class f {
    public long a;
    public long b;
    public int c;
    public int d;

    public f(long a, long b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
