/*
 * Holds a serializable set of numeric and text settings with one setter and one getter per field,
 * where the getter for a field often sits under a different letter than its setter. Three getters
 * apply defaults on read: c() turns a non-positive i into 30000, and g() and h() turn a zero B or
 * A into 1. The constructor seeds C, D, E, F, G, J and K with fixed starting values, and every
 * other field starts at the Java default. Fields e through l are public, so reading or writing
 * them directly bypasses those read-time defaults.
 */
package com.anythink.core.common.e;

import com.app.resources.StringResolver;

import java.io.Serializable;

public abstract class j
        implements Serializable
{
    /**
     * These four names are resolved once, when the class is initialized, and are shared by every
     * instance.
     */
    public static final String a = StringResolver.resolve("");
    public static final String b = StringResolver.resolve("");
    public static final String c = StringResolver.resolve("");
    public static final String d = StringResolver.resolve("");
    private int A;
    private int B;
    private int H;
    private int I;
    public int e;
    public int f;
    public int g;
    public String h;
    public long i;
    public int j;
    public int k;
    public int l;
    private int m;
    private int n;
    private int o;
    private int p;
    private int q;
    private int r;
    private int s;
    private int t;
    private long u;
    private int v;
    private String w;
    private int x;
    private int y;
    private long z;
    private int C;
    private int D;
    private int E;
    private int F;
    private int G;
    private int J;
    private int K;

    /**
     * Each value holds until its setter runs: C=1 is set through v(int), D=0 through w(int), E=2
     * through x(int), F=0 through y(int), G=1 through z(int), J=2 through A(int) and K=1 through
     * B(int). The getters A() through G() read them back in that order.
     */
    public j()
    {
        C = 1;
		D = 0;
		E = 2;
		F = 0;
		G = 1;
		J = 2;
        K = 1;
    }

    public final int A()
    {
        return C;
    }

    public final void A(int i)
    {
        J = i;
    }

    public final int B()
    {
        return D;
    }

    public final void B(int i)
    {
        K = i;
    }

    public final int C()
    {
        return E;
    }

    public final int D()
    {
        return F;
    }

    public final int E()
    {
        return G;
    }

    public final int F()
    {
        return J;
    }

    public final int G()
    {
        return K;
    }

    public final int a()
    {
        return H;
    }

    public final void a(int i)
    {
        H = i;
    }

    /**
     * Writes the public field i, which c() reads with a fallback.
     */
    public final void a(long l)
    {
        i = l;
    }

    public final void a(String s)
    {
        w = s;
    }

    public final int b()
    {
        return I;
    }

    public final void b(int i)
    {
        I = i;
    }

    public final void b(long l)
    {
        u = l;
    }

    public final void b(String s)
    {
        h = s;
    }

    /**
     * Any value of zero or less falls back to 30000, with no upper bound. For example, 0 and -5
     * both give 30000, and 45000 gives 45000.
     */
    public final long c()
    {
        if (i <= 0L)
        {
            return 30000L;
        } else
        {
            return i;
        }
    }

    public final void c(int i)
    {
        j = i;
    }

    public final void c(long l)
    {
        z = l;
    }

    public final int d()
    {
        return j;
    }

    public final void d(int i)
    {
        k = i;
    }

    public final int e()
    {
        return k;
    }

    public final void e(int i)
    {
        l = i;
    }

    public final int f()
    {
        return l;
    }

    public final void f(int i)
    {
        B = i;
    }

    /**
     * Only an exact zero is replaced. For example, B = 0 gives 1, B = -2 gives -2, and B = 3 gives
     * 3.
     */
    public final int g()
    {
        if (B == 0)
        {
            return 1;
        } else
        {
            return B;
        }
    }

    public final void g(int i)
    {
        A = i;
    }

    /**
     * Same rule as g(), applied to A: only 0 becomes 1.
     */
    public final int h()
    {
        if (A == 0)
        {
            return 1;
        } else
        {
            return A;
        }
    }

    public final void h(int i)
    {
        y = i;
    }

    public final int i()
    {
        return y;
    }

    public final void i(int i)
    {
        s = i;
    }

    public final long j()
    {
        return u;
    }

    public final void j(int i)
    {
        t = i;
    }

    public final int k()
    {
        return s;
    }

    public final void k(int i)
    {
        v = i;
    }

    public final int l()
    {
        return t;
    }

    public final void l(int i)
    {
        x = i;
    }

    public final int m()
    {
        return v;
    }

    /**
     * The setters m(int) through r(int) store fields m through r, which are read back by p()
     * through u(), three letters later. For example, m(int) pairs with p().
     */
    public final void m(int i)
    {
        m = i;
    }

    public final String n()
    {
        return w;
    }

    public final void n(int i)
    {
        n = i;
    }

    public final int o()
    {
        return x;
    }

    public final void o(int i)
    {
        o = i;
    }

    public final int p()
    {
        return m;
    }

    public final void p(int i)
    {
        p = i;
    }

    public final int q()
    {
        return n;
    }

    public final void q(int i)
    {
        q = i;
    }

    public final int r()
    {
        return o;
    }

    public final void r(int i)
    {
        r = i;
    }

    public final int s()
    {
        return p;
    }

    /**
     * The setters s, t and u write the public fields e, f and g, which w(), x() and y() read back.
     */
    public final void s(int i)
    {
        e = i;
    }

    public final int t()
    {
        return q;
    }

    public final void t(int i)
    {
        f = i;
    }

    public final int u()
    {
        return r;
    }

    public final void u(int i)
    {
        g = i;
    }

    public final long v()
    {
        return z;
    }

    public final void v(int i)
    {
        C = i;
    }

    public final int w()
    {
        return e;
    }

    public final void w(int i)
    {
        D = i;
    }

    public final int x()
    {
        return f;
    }

    public final void x(int i)
    {
        E = i;
    }

    public final int y()
    {
        return g;
    }

    public final void y(int i)
    {
        F = i;
    }

    /**
     * Returns the public string h, which is written by b(String).
     */
    public final String z()
    {
        return h;
    }

    public final void z(int i)
    {
        G = i;
    }
}
