package com.anythink.basead.e;

/**
 * An offer entry's settings as short-named values, read into an own-offer placement's settings.
 */
public abstract class c_2 {
    public abstract int a();

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();

    public abstract long f();

    public abstract int g();
}
