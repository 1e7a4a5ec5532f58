package com.anythink.core.common.e;

import android.text.TextUtils;

import com.anythink.core.api.ATRewardInfo;
import com.app.resources.StringResolver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class d extends ac
    implements Cloneable
{
	public static final int a = 1;
	public static final int b = 2;
	public static final int c = 3;
	public static final int d = 4;
	public static final int e = 5;
	public static final int f = 0;
	public static final int g = 1;
	public static final int h = 2;
	public static final int i = 0;
	public static final int j = 1;
	public static final int k = 2;
    private int ba;
    private int aq;
    private int aW;
    private String aV;
    private String aL;
    private int ay;
    private int aG;
    private String aJ;
    private String aH;
    private String aI;
    private Map<String, Object> aP;
    private long aY;
    private String av;
    private String aS;
    private String aE;
    public int w;
    public int q;
    private double aK;
    private double aM;
    private ATRewardInfo aN;
    private Map<String, ATRewardInfo> aO;
    public int x;
    private String aX;
    private String as;
    private long aR;
    public String z;
    private long aB;
    private long aC;
    public int y;
    private String aD;
    public double u;
    public String r;
    public String s;
    public int t;
    public int l;
    public String v;
    public int o;
    private int bc;
    private String aF;
    private int aZ;
    private int bb;
    public String m;
    public int n;
    public int p;
    private int at;
    private int aw;
    public int A;
    public int B;
    public int C;
    public int D;
    private int au;
    private int az;
    private String aU;
    private String ar;
    private long aQ;
    private boolean aA;
    private int ax;
    private long aT;
    public int F;
    public boolean E;
    public String G;
    public long H;
    public long I;
    public String J;
    public d()
    {
        m = "";
        n = 0;
        o = 0;
        p = 0;
    }

    private void B(int i)
    {
        n = i;
    }

    private void C(int i)
    {
        o = i;
    }

    private void D(int i)
    {
        p = i;
    }

    private void E(int i)
    {
        q = i;
    }

    private int V()
    {
        return bb;
    }

    private boolean W()
    {
        boolean flag = false;
        if (aW == 1)
        {
            flag = true;
        }
        return flag;
    }

    private long X()
    {
        return aQ;
    }

    private long Y()
    {
        return aR;
    }

    private String Z()
    {
        return z;
    }

    private int aa()
    {
        return w;
    }

    private void ab()
    {
        w = 1;
    }

    private String ac()
    {
        return r;
    }

    private String ad()
    {
        return ar;
    }

    private String ae()
    {
        return m;
    }

    private int af()
    {
        return n;
    }

    private int ag()
    {
        return o;
    }

    private int ah()
    {
        return q;
    }

    private boolean ai()
    {
        boolean flag = false;
        if (E)
        {
            flag = true;
        }
        return flag;
    }

    private int aj()
    {
        return F;
    }

    private String ak()
    {
        return G;
    }

    private long al()
    {
        return H;
    }

    private long am()
    {
        return I;
    }

    private String an()
    {
        return J;
    }

    private void b(boolean flag)
    {
        aA = flag;
    }

    private void x(String s)
    {
        z = s;
    }

    private void y(String s)
    {
        r = s;
    }

    private void z(String s)
    {
        this.s = s;
    }

    public final int A()
    {
        return az;
    }

    public final int B()
    {
        return at;
    }

    public final int C()
    {
        return au;
    }

    public final String D()
    {
        return av;
    }

    public final int E()
    {
        return aw;
    }

    public final int F()
    {
        return ax;
    }

    public final String G()
    {
        return as;
    }

    public int H()
    {
        return l;
    }

    public final int I()
    {
        return aq;
    }

    public final long J()
    {
        return aB;
    }

    public final long K()
    {
        return aC;
    }

	public final d L() {
		try {
			return (d) super.clone();
		} catch (Throwable e) {
		}
		return this;
	}

    public final int a()
    {
        return ba;
    }

    public final void a(double d)
    {
        aM = d;
    }

    public final void a(int i)
    {
        bc = i;
    }

    public final void a(long l)
    {
        aY = l;
    }

    public final void a(ATRewardInfo atrewardinfo)
    {
        aN = atrewardinfo;
    }

    public final void a(String s)
    {
        aX = s;
    }

    public final void a(Map<String, ATRewardInfo> map)
    {
        aO = map;
    }

    public final void a(boolean flag)
    {
        E = flag;
    }

    public final int b()
    {
        return aZ;
    }

    public final void b(double d)
    {
        aK = d;
    }

    public final void b(int i)
    {
        bb = i;
    }

    public final void b(long l)
    {
        aQ = l;
    }

    public final void b(String s)
    {
        aV = s;
    }

    public final void b(Map<String, Object> map)
    {
        aP = map;
    }

    public final void c()
    {
        aW = 1;
    }

    public final void c(double d)
    {
        u = d;
    }

    public final void c(int i)
    {
        ba = i;
    }

    public final void c(long l)
    {
        aR = l;
    }

    public final void c(String s)
    {
        aL = s;
    }

    public final String d()
    {
        return aV;
    }

    public final void d(int i)
    {
        aZ = i;
    }

    public final void d(long l)
    {
        aB = l;
    }

    public final void d(String s)
    {
        aS = s;
    }

    public final double e()
    {
        return aM;
    }

    public final void e(int i)
    {
        A = i;
    }

    public final void e(long l)
    {
        aC = l;
    }

    public final void e(String s)
    {
        v = s;
    }

    public final double f()
    {
        return aK;
    }

    public final void f(int i)
    {
        B = i;
    }

    public final void f(long l)
    {
        H = l;
    }

    public final void f(String s)
    {
        aE = s;
    }

    public final String g()
    {
        return aL;
    }

    public final void g(int i)
    {
        C = i;
    }

    public final void g(long l)
    {
        I = l;
    }

    public final void g(String s)
    {
        aF = s;
    }

    public final String h()
    {
        return aS;
    }

    public final void h(int i)
    {
        D = i;
    }

    public final void h(String s)
    {
        aH = s;
    }

    public final String i()
    {
        return v;
    }

    public final void i(int i)
    {
        aG = i;
    }

    public final void i(String s)
    {
        aI = s;
    }

    public final String j()
    {
        return aE;
    }

    public final void j(int i)
    {
        x = i;
    }

    public final void j(String s)
    {
        aJ = s;
    }

    public final String k()
    {
        return aF;
    }

    public final void k(int i)
    {
        y = i;
    }

    public final void k(String s)
    {
        aD = s;
    }

    public final int l()
    {
        return aG;
    }

    public final void l(int i)
    {
        t = i;
    }

    public final void l(String s)
    {
        av = s;
    }

    public final String m()
    {
        return aH;
    }

    public final void m(int i)
    {
        ay = i;
    }

    public final void m(String s)
    {
        as = s;
    }

    public final String n()
    {
        return aI;
    }

    public final void n(int i)
    {
        az = i;
    }

    public final void n(String s)
    {
        ar = s;
    }

    public final String o()
    {
        return aJ;
    }

    public final void o(int i)
    {
        at = i;
    }

    public final void o(String s)
    {
        if (!TextUtils.isEmpty(s))
        {
            m = s;
        }
    }

    public final Map<String, ATRewardInfo> p()
    {
        return aO;
    }

    public final void p(int i)
    {
        au = i;
    }

    public final void p(String s)
    {
        aU = s;
    }

    public final ATRewardInfo q()
    {
        return aN;
    }

    public final void q(int i)
    {
        aw = i;
    }

    public final void q(String s)
    {
        G = s;
    }

    public final Map<String, Object> r()
    {
        return aP;
    }

    public final void r(int i)
    {
        ax = i;
    }

    public final void r(String s)
    {
        J = s;
    }

    public final int s()
    {
        return x;
    }

    public final void s(int i)
    {
        l = i;
    }

    public final int t()
    {
        return y;
    }

    public final void t(int i)
    {
        aq = i;
    }

    public final int u()
    {
        return t;
    }

    public final void u(int i)
    {
        F = i;
    }

    public final double v()
    {
        return u;
    }

    // Builds the JSON record for the given record type on top of the base fields.
    @Override
    public JSONObject v(int i)
    {
        JSONObject obj = super.v(i);
        try {
            obj.put(StringResolver.resolve(""), r);
            obj.put(StringResolver.resolve(""), ax);
            if (!TextUtils.isEmpty(aV))
            {
                obj.put(StringResolver.resolve(""), aV);
            }

            switch (i)
            {
                case 1:
                    obj.put(StringResolver.resolve(""), aD);
                    obj.put(StringResolver.resolve(""), l);
                    obj.put(StringResolver.resolve(""), aq);
                    obj.put(StringResolver.resolve(""), n);
                    obj.put(StringResolver.resolve(""), y());
                    obj.put(StringResolver.resolve(""), t);
                    obj.put(StringResolver.resolve(""), String.valueOf(u));
                    if (35 == l)
                    {
                        obj.put(StringResolver.resolve(""), aU);
                    }
                    break;

                case 2:
                    obj.put(StringResolver.resolve(""), aD);
                    obj.put(StringResolver.resolve(""), l);
                    obj.put(StringResolver.resolve(""), aq);
                    obj.put(StringResolver.resolve(""), n);
                    obj.put(StringResolver.resolve(""), y());
                    obj.put(StringResolver.resolve(""), o);
                    obj.put(StringResolver.resolve(""), aC);
                    obj.put(StringResolver.resolve(""), p);
                    obj.put(StringResolver.resolve(""), t);
                    obj.put(StringResolver.resolve(""), String.valueOf(u));
                    obj.put(StringResolver.resolve(""), aB);
                    if (35 == l)
                    {
                        obj.put(StringResolver.resolve(""), aU);
                    }
                    break;

                case 4:
                    obj.put(StringResolver.resolve(""), A);
                    obj.put(StringResolver.resolve(""), B);
                    obj.put(StringResolver.resolve(""), C);
                    obj.put(StringResolver.resolve(""), D);
                    obj.put(StringResolver.resolve(""), aW);
                    // falls through

                case 6:
                    obj.put(StringResolver.resolve(""), aD);
                    obj.put(StringResolver.resolve(""), l);
                    obj.put(StringResolver.resolve(""), aq);
                    obj.put(StringResolver.resolve(""), n);
                    obj.put(StringResolver.resolve(""), y());
                    obj.put(StringResolver.resolve(""), t);
                    obj.put(StringResolver.resolve(""), String.valueOf(u));
                    obj.put(StringResolver.resolve(""), w);
                    if (!TextUtils.isEmpty(z))
                    {
                        obj.put(StringResolver.resolve(""), z);
                    }
                    obj.put(StringResolver.resolve(""), A);
                    obj.put(StringResolver.resolve(""), B);
                    obj.put(StringResolver.resolve(""), C);
                    obj.put(StringResolver.resolve(""), D);
                    if (35 == l)
                    {
                        obj.put(StringResolver.resolve(""), aU);
                    }
                    break;

                case 7:
                    obj.put(StringResolver.resolve(""), aD);
                    obj.put(StringResolver.resolve(""), l);
                    obj.put(StringResolver.resolve(""), aq);
                    obj.put(StringResolver.resolve(""), n);
                    obj.put(StringResolver.resolve(""), y());
                    obj.put(StringResolver.resolve(""), q);
                    obj.put(StringResolver.resolve(""), t);
                    obj.put(StringResolver.resolve(""), String.valueOf(u));
                    break;

                case 8:
                case 9:
                    obj.put(StringResolver.resolve(""), aD);
                    obj.put(StringResolver.resolve(""), l);
                    obj.put(StringResolver.resolve(""), aq);
                    obj.put(StringResolver.resolve(""), n);
                    obj.put(StringResolver.resolve(""), y());
                    obj.put(StringResolver.resolve(""), t);
                    obj.put(StringResolver.resolve(""), String.valueOf(u));
                    if (!TextUtils.isEmpty(z))
                    {
                        obj.put(StringResolver.resolve(""), z);
                    }
                    break;

                case 10:
                    obj.put(StringResolver.resolve(""), ai() ? 1 : 0);
                    obj.put(StringResolver.resolve(""), F);
                    obj.put(StringResolver.resolve(""), aq);
                    break;

                case 11:
                    obj.put(StringResolver.resolve(""), aq);
                    obj.put(StringResolver.resolve(""), H);
                    obj.put(StringResolver.resolve(""), I);
                    obj.put(StringResolver.resolve(""), TextUtils.isEmpty(J) ? StringResolver.resolve("") : new JSONArray(J));
                    break;

                case 12:
                    obj.put(StringResolver.resolve(""), aC);
                    obj.put(StringResolver.resolve(""), aq);
                    if (F == 5 || F == 9)
                    {
                        obj.put(StringResolver.resolve(""), F);
                    }
                    break;

                case 16:
                    obj.put(StringResolver.resolve(""), bb);
                    // falls through

                case 13:
                    obj.put(StringResolver.resolve(""), aD);
                    obj.put(StringResolver.resolve(""), l);
                    obj.put(StringResolver.resolve(""), aq);
                    obj.put(StringResolver.resolve(""), t);
                    obj.put(StringResolver.resolve(""), String.valueOf(u));
                    obj.put(StringResolver.resolve(""), TextUtils.isEmpty(G) ? StringResolver.resolve("") : new JSONArray(G));
                    obj.put(StringResolver.resolve(""), s);
                    obj.put(StringResolver.resolve(""), n);

                    if (s == null && af == null)
                    {
                        obj.put(StringResolver.resolve(""), 0);
                    }
                    else if (s != null && af != null)
                    {
                        if (s.equals(af))
                        {
                            obj.put(StringResolver.resolve(""), 0);
                        }
                        else
                        {
                            obj.put(StringResolver.resolve(""), 1);
                        }
                    }
                    else
                    {
                        obj.put(StringResolver.resolve(""), 1);
                    }

                    obj.put(StringResolver.resolve(""), w);

                    if (!TextUtils.isEmpty(z))
                    {
                        obj.put(StringResolver.resolve(""), z);
                    }
                    obj.put(StringResolver.resolve(""), A);
                    obj.put(StringResolver.resolve(""), B);
                    obj.put(StringResolver.resolve(""), C);
                    obj.put(StringResolver.resolve(""), D);

                    if (35 == l)
                    {
                        obj.put(StringResolver.resolve(""), aU);
                    }
                    break;

                case 15:
                    obj.put(StringResolver.resolve(""), aq);
                    obj.put(StringResolver.resolve(""), TextUtils.isEmpty(J) ? StringResolver.resolve("") : new JSONArray(J));
                    break;

                case 19:
                    obj.put(StringResolver.resolve(""), aY);
                    // falls through

                case 18:
                case 20:
                    obj.put(StringResolver.resolve(""), aD);
                    obj.put(StringResolver.resolve(""), l);
                    obj.put(StringResolver.resolve(""), aX);
                    break;

                default:
                    break;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return obj;
    }

    public final String w()
    {
        return aD;
    }

    public final JSONObject w(int i)
    {
        return super.v(i);
    }

    public final boolean x()
    {
        boolean flag = false;
        if (bc == 9)
        {
            flag = true;
        }
        return flag;
    }

    public final int y()
    {
        switch (bc)
        {
            default:
                return 0;

            case 9:
                return 1;

            case 8:
                return 2;
        }
    }

    public final int z()
    {
        return ay;
    }
}
