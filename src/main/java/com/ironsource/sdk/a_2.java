/*
 * Holds a banner size as width and height plus a text label, all changeable after construction.
 */
package com.ironsource.sdk;

/** A banner's size and label. */
public final class a_2 {
    public int a;
    public int b;
    public String c;

    public a_2(int width, int height, String label) {
        this.a = width;
        this.b = height;
        this.c = label;
    }
}
