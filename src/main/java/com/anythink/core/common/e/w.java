/*
 * Holds per-item settings and urls for a class built on h, and decides from an x config which
 * inherited urls must be gathered. b casts its j argument to x, then runs four blocks that each
 * compare config.p(), as text, against a resolved string. Each matching block appends non-empty
 * urls and may clear a completeness flag. The collected list is returned only when that flag
 * survives, otherwise null. Setters store mode Q, four int flags read back by a(boolean, boolean),
 * and string fields such as X, which modes 2 and 4 require to be non-empty.
 */
package com.anythink.core.common.e;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

public abstract class w extends h
{
    /**
     * Six int codes 1 to 6; b compares Q with the literals 1 to 4 rather than with these names.
     */
    public static final int R = 1;
    public static final int S = 2;
    public static final int T = 3;
    public static final int U = 4;
    public static final int V = 5;
    public static final int W = 6;
    /**
     * J, K, a and b are flags that a(boolean, boolean) reads only as equality with 1.
     */
    private int J;
    private int K;
    public long N;
    public String O;
    public String P;
    /**
     * Mode that block 3 of b switches on: 1 needs m, 2 and 4 need X, 3 needs k or m depending on
     * config.n(), and any other value adds no requirement.
     */
    public int Q;
    public String X;
    public String Y;
    /**
     * Set through a(y) and read through F().
     */
    public y Z;
    private int a;
    public int aa;
    public String ab;
    private int b;

    private String J() {
        return this.P;
    }

    private String K() {
        return this.Y;
    }

    private int L() {
        return this.a;
    }

    private int M() {
        return this.b;
    }

    private int N() {
        return this.J;
    }

    private int O() {
        return this.K;
    }

    private int a() {
        return this.aa;
    }

    /**
     * Collects the urls required by the config; returns null when a required one is missing.
     */
    private List<String> a(x config) {
        // Runs the same four gated blocks as b(j), but on an already-typed x; see b for how each
        // block affects the result.
        ArrayList<String> list = new ArrayList<>();
        boolean equals = TextUtils.equals(String.valueOf(config.p()), StringResolver.resolve(""));
        int result = 0;
        int complete;
        if (equals) {
            if (!TextUtils.isEmpty(this.k)) {
                list.add(this.k);
            }
            if (!TextUtils.isEmpty(this.n)) {
                list.add(this.n);
            }
            if (!TextUtils.isEmpty(this.m)) {
                list.add(this.m);
                complete = 1;
            } else {
                complete = 0;
            }
            if (!TextUtils.isEmpty(this.p)) {
                list.add(this.p);
            } else {
                complete = 0;
            }
        } else {
            complete = 1;
        }
        if (TextUtils.equals("" + config.p(), StringResolver.resolve(""))) {
            if (!TextUtils.isEmpty(this.k)) {
                list.add(this.k);
            }
            if (!TextUtils.isEmpty(this.n)) {
                list.add(this.n);
            }
            if (!TextUtils.isEmpty(this.m)) {
                list.add(this.m);
            } else {
                complete = 0;
            }
            if (y()) {
                list.add(this.p);
            }
        }
        if (TextUtils.equals("" + config.p(), StringResolver.resolve(""))) {
            int mode = this.Q;
            check: {
                String url;
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) {
                            if (TextUtils.equals(StringResolver.resolve(""), config.n())) {
                                if (!TextUtils.isEmpty(this.k)) {
                                    url = this.k;
                                    list.add(url);
                                    break check;
                                }
                                complete = 0;
                                break check;
                            }
                            if (!TextUtils.isEmpty(this.m)) {
                                url = this.m;
                                list.add(url);
                                break check;
                            }
                            complete = 0;
                            break check;
                        }
                        if (mode != 4) {
                            break check;
                        }
                    }
                    if (TextUtils.isEmpty(this.X)) {
                        complete = 0;
                    }
                } else if (TextUtils.isEmpty(this.m)) {
                    complete = 0;
                } else {
                    url = this.m;
                    list.add(url);
                }
            }
            if (!TextUtils.isEmpty(this.n)) {
                list.add(this.n);
            }
        }
        if (TextUtils.equals(String.valueOf(config.p()), StringResolver.resolve(""))) {
            if (1 != this.Q && !TextUtils.isEmpty(this.k)) {
                list.add(this.k);
            }
            if (!TextUtils.isEmpty(this.n)) {
                list.add(this.n);
            }
            if (!TextUtils.isEmpty(this.m)) {
                list.add(this.m);
                result = complete;
            }
        } else {
            result = complete;
        }
        if (result != 0) {
            return list;
        }
        return null;
    }

    private void a(int value) {
        this.aa = value;
    }

    private long b() {
        return this.N;
    }

    private String d() {
        return this.O;
    }

    public final void A(String s) {
        this.X = s;
    }

    public final void B(String s) {
        this.Y = s;
    }

    public final void C(String value) {
        this.ab = value;
    }

    public final y F() {
        return this.Z;
    }

    public final int G() {
        return this.Q;
    }

    public final String H() {
        return this.X;
    }

    public final String I() {
        return this.ab;
    }

    public final void a(y source) {
        this.Z = source;
    }

    /**
     * Picks one of the four flags and checks whether it is set to 1.
     */
    public final boolean a(boolean firstPair, boolean firstOfPair) {
        // (true, true) reads a, set by h; (true, false) reads b, set by i; (false, true) reads J,
        // set by j; (false, false) reads K, set by k. Any value other than 1, including the
        // default 0, gives false.
        if (firstPair) {
            if (firstOfPair) {
                return this.a == 1;
            }
            return this.b == 1;
        }
        if (firstOfPair) {
            return this.J == 1;
        }
        return this.K == 1;
    }

    /**
     * Collects the urls required by the config; returns null when a required one is missing.
     */
    @Override
    public final List b(j baseConfig) {
        // The cast throws ClassCastException if the caller passes a j that is not an x.
        x config = (x) baseConfig;
        ArrayList list = new ArrayList<>();
        boolean equals = TextUtils.equals(String.valueOf(config.p()), StringResolver.resolve(""));
        // result stays 0 unless the final block copies complete into it, so the method falls back
        // to returning null.
        int result = 0;
        int complete;
        // Block 1: when gated, a present m sets complete to 1, and a missing m or p sets it to 0.
        // When not gated, complete starts at 1. Later blocks can only lower it to 0.
        if (equals) {
            if (!TextUtils.isEmpty(this.k)) {
                list.add(this.k);
            }
            if (!TextUtils.isEmpty(this.n)) {
                list.add(this.n);
            }
            if (!TextUtils.isEmpty(this.m)) {
                list.add(this.m);
                complete = 1;
            } else {
                complete = 0;
            }
            if (!TextUtils.isEmpty(this.p)) {
                list.add(this.p);
            } else {
                complete = 0;
            }
        } else {
            complete = 1;
        }
        // Block 2 appends k and n again if present, so the list can hold the same url more than
        // once; a missing m clears complete.
        if (TextUtils.equals("" + config.p(), StringResolver.resolve(""))) {
            if (!TextUtils.isEmpty(this.k)) {
                list.add(this.k);
            }
            if (!TextUtils.isEmpty(this.n)) {
                list.add(this.n);
            }
            if (!TextUtils.isEmpty(this.m)) {
                list.add(this.m);
            } else {
                complete = 0;
            }
            // p is appended whenever y() is true, with no emptiness check, unlike in block 1.
            if (y()) {
                list.add(this.p);
            }
        }
        if (TextUtils.equals("" + config.p(), StringResolver.resolve(""))) {
            // Example: Q is 3 and config.n() matches the resolved string. An empty k clears
            // complete, a non-empty k is appended, and m is not consulted.
            int mode = this.Q;
            check: {
                String url;
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) {
                            if (TextUtils.equals(StringResolver.resolve(""), config.n())) {
                                if (!TextUtils.isEmpty(this.k)) {
                                    url = this.k;
                                    list.add(url);
                                    break check;
                                }
                                complete = 0;
                                break check;
                            }
                            if (!TextUtils.isEmpty(this.m)) {
                                url = this.m;
                                list.add(url);
                                break check;
                            }
                            complete = 0;
                            break check;
                        }
                        // Modes 2 and 4 fall through to the X check, while 5, 6 or any other mode
                        // leave complete untouched.
                        if (mode != 4) {
                            break check;
                        }
                    }
                    // X is checked but never appended to the list.
                    if (TextUtils.isEmpty(this.X)) {
                        complete = 0;
                    }
                } else if (TextUtils.isEmpty(this.m)) {
                    complete = 0;
                } else {
                    url = this.m;
                    list.add(url);
                }
            }
            // n is appended after the mode check, whatever the mode.
            if (!TextUtils.isEmpty(this.n)) {
                list.add(this.n);
            }
        }
        // Block 4: k is skipped when Q is 1. complete is copied into result only if m is
        // non-empty, so a missing m here yields null even when every earlier check passed. When
        // not gated, result takes complete directly.
        if (TextUtils.equals(String.valueOf(config.p()), StringResolver.resolve(""))) {
            if (1 != this.Q && !TextUtils.isEmpty(this.k)) {
                list.add(this.k);
            }
            if (!TextUtils.isEmpty(this.n)) {
                list.add(this.n);
            }
            if (!TextUtils.isEmpty(this.m)) {
                list.add(this.m);
                result = complete;
            }
        } else {
            result = complete;
        }
        // Example: if no block is gated, complete is 1 from block 1 and is copied unchanged, so an
        // empty list is returned rather than null.
        if (result != 0) {
            return list;
        }
        return null;
    }

    public final void c(long l) {
        this.N = l;
    }

    public final void g(int i) {
        this.Q = i;
    }

    /**
     * h, i, j and k write the four flags that a(boolean, boolean) reads.
     */
    public final void h(int value) {
        this.a = value;
    }

    public final void i(int value) {
        this.b = value;
    }

    public final void j(int i) {
        this.J = i;
    }

    public final void k(int i) {
        this.K = i;
    }

    public final void y(String s) {
        this.O = s;
    }

    public final void z(String s) {
        this.P = s;
    }
}
