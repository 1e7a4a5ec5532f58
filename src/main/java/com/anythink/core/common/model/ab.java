package com.anythink.core.common.model;

/**
 * Short-named load settings of a placement strategy.
 */
public class ab {
    public boolean a;
    public long b;
    public int c;
    public boolean d;
    public long e;
    public boolean f;
    public boolean g;
}
