package com.ironsource.c;

/** An HTTP response: the status code and the body. */
public class c {
    public int a;
    public String b;
}
