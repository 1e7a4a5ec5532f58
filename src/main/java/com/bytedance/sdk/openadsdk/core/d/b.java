/*
 * Holds the advertised app's details: three strings set and read through same-letter methods.
 */
package com.bytedance.sdk.openadsdk.core.d;

/** The advertised app: download url, name, package, score, comment count, size. */
public class b {
    private String a;
    private String b;
    private String c;
    /**
     * The next two fields start at -1 and the last at 0; no method here changes them, so d(), e()
     * and f() return these starting values.
     */
    private int d = -1;
    private int e = -1;
    private int f;

    public void a(String url) {
        this.a = url;
    }

    public void b(String name) {
        this.b = name;
    }

    public void c(String packageName) {
        this.c = packageName;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public int d() {
        return d;
    }

    public int e() {
        return e;
    }

    public int f() {
        return f;
    }
}
