package com.ironsource.mediationsdk.model;

/** An ad unit's settings: how many networks a load tries, the placement shown, and the show capping. */
public class d {
    // Networks a load tries at most; 0 tries all.
    public int i;
    public c c;
    // Shows allowed per session; 0 allows any.
    public int d;
    // Milliseconds that must pass between two shows.
    public long e;
}
