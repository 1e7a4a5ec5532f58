package com.anythink.core.common.model;

/**
 * One row of the response cache ({@code c.e}): key, type, two texts, the data and the time.
 */
public class n {
    public String a;
    public int b;
    public String c;
    public String d;
    public String e;
    public long f;
}
