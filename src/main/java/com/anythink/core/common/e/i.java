package com.anythink.core.common.e;

/**
 * The network info a source's adapter gets for an offer: ids, class and counts, the bid id and the header.
 */
public class i {
    public String a;
    public String b;
    public String c;
    public String d;
    public int f;
    public String g;
    public int h;
    public int i;
    public int j;
    public String k;
    public com.anythink.core.common.model.j l;
}
