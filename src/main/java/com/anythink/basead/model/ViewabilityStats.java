package com.anythink.basead.model;

/**
 * Where the ad was on screen and where it was touched, for the tracking macros.
 */
public final class ViewabilityStats {
    public int left;
    public int top;
    public int width;
    public int height;
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public boolean bigScreen;
    /** -1: none. */
    public int extraCode = -1;
}
