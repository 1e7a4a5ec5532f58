package com.anythink.core.common;

/**
 * The config of one ad load: its request id c, whether it is a bidding load d, its extra e and its scene f.
 */
public class j_2 {
    public String c;
    public boolean d;
    public Object e;
    public String f;
}
