/*
 * Holds eight texts, one per letter from a to h. Each setter overwrites only the field of its own
 * letter, and a field stays null until its setter is called, unlike the text fields of ad, which
 * start empty.
 */
package com.anythink.core.common.model;

/**
 * A short-named settings item of eight texts.
 */
public class m {
    private String a;
    private String b;
    private String c;
    private String d;
    private String e;
    private String f;
    private String g;
    private String h;

    public void a(String value) {
        a = value;
    }

    public void b(String value) {
        b = value;
    }

    public void c(String value) {
        c = value;
    }

    public void d(String value) {
        d = value;
    }

    public void e(String value) {
        e = value;
    }

    public void f(String value) {
        f = value;
    }

    public void g(String value) {
        g = value;
    }

    public void h(String value) {
        h = value;
    }
}
