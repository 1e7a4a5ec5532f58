package com.anythink.core.common.model;

/**
 * One unit of the short-named settings: four numbers and a text.
 */
public class s {
    public int a;
    public int b;
    public int c;
    public int d;
    public String e;
}
