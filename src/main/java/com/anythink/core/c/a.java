package com.anythink.core.c;

import com.anythink.core.common.config.i;
import com.anythink.core.common.config.j;
import com.anythink.core.common.model.m;
import com.anythink.core.common.model.s;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class a {
    public static final String a_4;
    private Map A;
    private String B;
    private String C;
    private String D;
    private String E;
    private ConcurrentHashMap<String, s> F;
    private int G;
    private int H;
    private Map<String, String> I;
    private Map<String, String> J;
    private Map<String, String> K;
    private int L;
    private String M;
    private int N;
    private String O;
    private int P;
    private String Q;
    private String R;
    private String S;
    private c T;
    private m U;
    private int V;
    private int W;
    private String X;
    private String Y;
    private String Z;
    private String aa;
    private String ab;
    private String ac;
    private String ad;
    private String ae;
    private int af;
    public boolean b_3;
    public Map<String, Object> c_3;
    private long d;
    private String e_3;
    private long f;
    private int g;
    private int h;
    private String i_3;
    private String j_3;
    private int k;
    private long l;
    private String m;
    private String n;
    private String o;
    private int p;
    private long q;
    private int[] r;
    private String s;
    private int t;
    private long u;
    private String v;
    private String w;
    private long x;
    private long y;
    private int z;

    static {
        a_4 = "";
    }

    private void a(int value) {
        V = value;
    }

    private void a(c value) {
        T = value;
    }

    private void a(m value) {
        U = value;
    }

    private void a(Map map) {
        A = map;
    }

    private void a(ConcurrentHashMap<String, s> map) {
        F = map;
    }

    // Decides from the stored settings and the current network type whether loading may go on.
    public static boolean ag() {
        a config = b.a(i.a().e()).b(i.a().n());
        int flagSet = config != null && config.z == 1 ? 1 : 0;
        j network = j.a(i.a().e());
        return config.b_3 ? network.a() != 2 : network.a() != 2 || config.k != 0 && flagSet == 0;
    }

    private String ah() {
        return S;
    }

    private ConcurrentHashMap<String, s> ai() {
        return F;
    }

    private String aj() {
        return e_3;
    }

    private String ak() {
        return j_3;
    }

    private String al() {
        return n;
    }

    private Map<String, Object> am() {
        return c_3;
    }

    private void b(int value) {
        W = value;
    }

    private void b(Map<String, String> map) {
        I = map;
    }

    private void c(int value) {
        N = value;
    }

    private void c(Map<String, String> map) {
        J = map;
    }

    private void d(int value) {
        P = value;
    }

    private void d(Map<String, String> map) {
        K = map;
    }

    // Builds the settings from a JSON string; keys that are absent keep their defaults.
    public static a e(String json) {
        if (json != null && !"".equals(json)) {
            com.anythink.core.common.j.e.b(a_4, json);
            a config = new a();
            try {
                JSONObject root = new JSONObject(json);
                config.e_3 = root.isNull(a_2.a()) ? StringResolver.resolve("") : root.optString(a_2.a());
                if (root.isNull(a_2.b())) {
                    config.d = 7200000L;
                } else {
                    config.d = root.optLong(a_2.b());
                }
                if (root.isNull(a_2.c())) {
                    config.g = 0;
                } else {
                    config.g = root.optInt(a_2.c());
                }
                if (root.isNull(a_2.d())) {
                    config.h = 0;
                } else {
                    config.h = root.optInt(a_2.d());
                }
                if (root.isNull(a_2.e())) {
                    config.i_3 = "";
                } else {
                    config.i_3 = root.optString(a_2.e());
                }
                config.j_3 = root.isNull(a_2.f())
                        ? StringResolver.resolve("")
                        : root.optString(a_2.f());
                if (root.isNull(a_2.g())) {
                    config.k = 0;
                } else {
                    config.k = root.optInt(a_2.g());
                }
                if (root.isNull(a_2.h())) {
                    config.l = 5000L;
                } else {
                    config.l = root.optLong(a_2.h());
                }
                if (!root.isNull(a_2.i())) {
                    JSONObject dataObj = root.optJSONObject(a_2.i());
                    config.n = dataObj.toString();
                    config.o = dataObj.optString(a_2.j());
                    config.p = dataObj.optInt(a_2.k());
                    config.q = dataObj.optLong(a_2.l());
                    config.s = dataObj.optString(a_2.m());
                    config.t = dataObj.optInt(a_2.n());
                    config.u = dataObj.optLong(a_2.o());
                    ConcurrentHashMap<String, s> unitMap = new ConcurrentHashMap<>();
                    try {
                        if (!dataObj.isNull(a_2.p())) {
                            JSONObject unitsObj = new JSONObject(dataObj.optString(a_2.p()));
                            Iterator<String> it = unitsObj.keys();
                            while (it.hasNext()) {
                                String unitKey = it.next();
                                s unit = new s();
                                JSONObject unitObj = unitsObj.optJSONObject(unitKey);
                                unit.a = unitObj.optInt(StringResolver.resolve(""));
                                unit.b = unitObj.optInt(StringResolver.resolve(""));
                                unit.c = unitObj.optInt(StringResolver.resolve(""));
                                unit.d = unitObj.optInt(StringResolver.resolve(""));
                                unit.e = unitObj.optString(StringResolver.resolve(""));
                                unitMap.put(unitKey, unit);
                            }
                        }
                    } catch (Exception ignored) { }
                    config.F = unitMap;

                    try {
                        if (!dataObj.isNull(a_2.q())) {
                            JSONObject mapObj = new JSONObject(dataObj.optString(a_2.q()));
                            Map<String, String> map = new HashMap<>();
                            for (Iterator<String> it = mapObj.keys(); it.hasNext(); ) {
                                String key = it.next();
                                map.put(key, mapObj.optString(key));
                            }
                            config.I = map;
                        } else {
                            config.I = null;
                        }
                    } catch (Throwable ignore) { config.I = null; }

                    try {
                        if (!dataObj.isNull(a_2.r())) {
                            JSONObject mapObj = new JSONObject(dataObj.optString(a_2.r()));
                            Map<String, String> map = new HashMap<>();
                            for (Iterator<String> it = mapObj.keys(); it.hasNext(); ) {
                                String key = it.next();
                                map.put(key, mapObj.optString(key));
                            }
                            config.K = map;
                        } else {
                            config.K = null;
                        }
                    } catch (Throwable ignore) { config.K = null; }

                    try {
                        if (!dataObj.isNull(a_2.s())) {
                            JSONObject mapObj = new JSONObject(dataObj.optString(a_2.s()));
                            Map<String, String> map = new HashMap<>();
                            for (Iterator<String> it = mapObj.keys(); it.hasNext(); ) {
                                String key = it.next();
                                map.put(key, mapObj.optString(key));
                            }
                            config.J = map;
                        } else {
                            config.J = null;
                        }
                    } catch (Throwable ignore) { config.J = null; }

                    config.O = dataObj.optString(a_2.t());
                    config.P = dataObj.optInt(a_2.u());
                    config.N = dataObj.optInt(a_2.v());
                    config.Q = dataObj.optString(a_2.w());
                    if (dataObj.isNull(a_2.x())) {
                        config.X = null;
                    } else {
                        config.X = dataObj.optString(a_2.x());
                    }
                    if (dataObj.isNull(a_2.y())) {
                        config.Y = null;
                    } else {
                        config.Y = dataObj.optString(a_2.y());
                    }
                    if (!dataObj.isNull(a_2.z())) {
                        config.ac = dataObj.optString(a_2.z());
                    }
                    if (!dataObj.isNull(a_2.A())) {
                        config.ad = dataObj.optString(a_2.A());
                    }
                    if (!dataObj.isNull(a_2.B())) {
                        config.ae = dataObj.optString(a_2.B());
                    }
                    if (!dataObj.isNull(a_2.C())) {
                        config.af = dataObj.optInt(a_2.C());
                    }
                }
                if (!root.isNull(a_2.D())) {
                    config.x = root.optLong(a_2.D());
                }
                if (!root.isNull(a_2.E())) {
                    config.y = root.optLong(a_2.E());
                }
                if (!root.isNull(a_2.F())) {
                    String extrasStr = root.optString(a_2.F());
                    JSONObject extrasObj = new JSONObject(extrasStr);
                    Map extrasMap = new HashMap<>();
                    for (Iterator<String> it = extrasObj.keys(); it.hasNext(); ) {
                        String key = it.next();
                        extrasMap.put(key, extrasObj.optString(key));
                    }
                    config.A = extrasMap;
                }
                if (!root.isNull(a_2.G())) {
                    config.C = root.optString(a_2.G());
                }
                if (!root.isNull(a_2.H())) {
                    config.B = root.optString(a_2.H());
                }
                if (!root.isNull(a_2.I())) {
                    config.z = root.optInt(a_2.I());
                }
                if (!root.isNull(a_2.J())) {
                    config.D = root.optString(a_2.J());
                }
                if (root.isNull(a_2.K())) {
                    config.G = 60000;
                } else {
                    config.G = root.optInt(a_2.K());
                }
                if (root.isNull(a_2.L())) {
                    config.H = 0;
                } else {
                    config.H = root.optInt(a_2.L());
                }
                if (root.isNull(a_2.M())) {
                    config.E = "";
                } else {
                    config.E = root.optString(a_2.M());
                }
                if (root.isNull(a_2.N())) {
                    config.L = 1;
                } else {
                    config.L = root.optInt(a_2.N());
                }
                if (root.isNull(a_2.O())) {
                    config.M = "";
                } else {
                    config.M = root.optString(a_2.O());
                }
                if (root.isNull(a_2.P())) {
                    config.R = "";
                } else {
                    config.R = root.optString(a_2.P());
                }
                if (root.isNull(a_2.Q())) {
                    config.U = null;
                } else {
                    m item = new m();
                    JSONObject itemObj = root.optJSONObject(a_2.Q());
                    item.b(itemObj.optString(a_2.R()));
                    item.c(itemObj.optString(a_2.S()));
                    item.d(itemObj.optString(a_2.T()));
                    item.a(itemObj.optString(a_2.U()));
                    if (!itemObj.isNull(a_2.V())) {
                        item.e(itemObj.optString(a_2.V()));
                    }
                    if (!itemObj.isNull(a_2.W())) {
                        item.f(itemObj.optString(a_2.W()));
                    }
                    if (!itemObj.isNull(a_2.X())) {
                        item.g(itemObj.optString(a_2.X()));
                    }
                    if (!itemObj.isNull(a_2.Y())) {
                        item.h(itemObj.optString(a_2.Y()));
                    }
                    config.U = item;
                }
                config.T = c.b(root.optString(a_2.Z()));
                if (root.isNull(StringResolver.resolve(""))) {
                    config.c_3 = null;
                } else {
                    JSONObject paramsObj = new JSONObject(root.optString(StringResolver.resolve("")));
                    HashMap<String, Object> map = new HashMap<>();
                    for (Iterator<String> it = paramsObj.keys(); it.hasNext(); ) {
                        String key = it.next();
                        map.put(key, paramsObj.opt(key));
                    }
                    config.c_3 = map;
                }
                config.V = root.optInt(a_2.aa());
                config.W = root.optInt(a_2.ab());
                config.Z = root.optString(a_2.ac());
                if (!root.isNull(a_2.ad())) {
                    config.aa = root.optString(a_2.ad());
                }
                if (!root.isNull(a_2.ae())) {
                    config.ab = root.optString(a_2.ae());
                }
            } catch (Exception ignored) { }
            return config;
        }
        return null;
    }

    private void e(int value) {
        this.z = value;
    }

    private void e(Map<String, Object> params) {
        this.c_3 = params;
    }

    private void f(int value) {
        this.af = value;
    }

    private void f(String value) {
        Z = value;
    }

    private static void f(Map<String, Object> carrier) {
        a config = b.a(i.a().e()).b(i.a().n());
        boolean enabled = config != null && config.k == 1;
        int flagSet = config != null && config.z == 1 ? 1 : 0;
        j network = j.a(i.a().e());
        carrier.put(StringResolver.resolve(""), network.c());
        carrier.put(StringResolver.resolve(""), enabled);
        boolean allowed = config.b_3 ? network.a() != 2 : network.a() != 2 || config.k != 0 && flagSet == 0;
        carrier.put(StringResolver.resolve(""), allowed);
    }

    private void g(int value) {
        this.g = value;
    }

    private void g(String value) {
        R = value;
    }

    private void h(int value) {
        this.h = value;
    }

    private void h(String value) {
        S = value;
    }

    private void i(int value) {
        this.k = value;
    }

    private void i(String value) {
        Q = value;
    }

    private void j(String value) {
        O = value;
    }

    private void k(String value) {
        E = value;
    }

    private void l(String value) {
        D = value;
    }

    private void m(String value) {
        C = value;
    }

    private void n(String value) {
        B = value;
    }

    private void o(String value) {
        this.aa = value;
    }

    private void p(String value) {
        this.ab = value;
    }

    private void q(String value) {
        this.ac = value;
    }

    private void r(String value) {
        this.ad = value;
    }

    private void s(String value) {
        this.ae = value;
    }

    private void t(String value) {
        this.i_3 = value;
    }

    private void u(String value) {
        this.j_3 = value;
    }

    private void v(String value) {
        this.n = value;
    }

    private void w(String value) {
        X = value;
    }

    private void x(String value) {
        Y = value;
    }

    public final String A() {
        return B;
    }

    public final String B() {
        return aa;
    }

    public final String C() {
        return ab;
    }

    public final String D() {
        return ac;
    }

    public final String E() {
        return ad;
    }

    public final String F() {
        return ae;
    }

    public final int G() {
        return af;
    }

    public final long H() {
        return x;
    }

    public final void I() {
        x = 30000L;
    }

    public final long J() {
        return d;
    }

    public final void K() {
        d = 7200000L;
    }

    public final int L() {
        return g;
    }

    public final int M() {
        return h;
    }

    public final String N() {
        return i_3;
    }

    public final int O() {
        return k;
    }

    public final long P() {
        return l;
    }

    public final void Q() {
        l = 5000L;
    }

    public final String R() {
        return o;
    }

    public final int S() {
        return p;
    }

    public final void T() {
        p = 1;
    }

    public final long U() {
        return q;
    }

    public final void V() {
        q = 0L;
    }

    public final String W() {
        return s;
    }

    public final int X() {
        return t;
    }

    public final void Y() {
        t = 1;
    }

    public final long Z() {
        return u;
    }

    public final c a() {
        return T;
    }

    public final void a(long time) {
        this.f = time;
    }

    public final void a(String value) {
        M = value;
    }

    public final void aa() {
        u = 0L;
    }

    public final Map<String, String> ab() {
        return I;
    }

    public final Map<String, String> ac() {
        return J;
    }

    public final Map<String, String> ad() {
        return K;
    }

    public final String ae() {
        return X;
    }

    public final String af() {
        return Y;
    }

    public final String b() {
        return Z;
    }

    public final void b(String value) {
        this.e_3 = value;
    }

    public final int c() {
        return V;
    }

    public final void c(String value) {
        this.o = value;
    }

    public final int d() {
        return W;
    }

    public final void d(String value) {
        s = value;
    }

    public final m e() {
        return U;
    }

    public final String f() {
        return R;
    }

    public final String g() {
        return Q;
    }

    public final int h() {
        return N;
    }

    public final String i() {
        return O;
    }

    public final int j() {
        return P;
    }

    public final int k() {
        return L;
    }

    public final void l() {
        L = 1;
    }

    public final String m() {
        return M;
    }

    public final String n() {
        return E;
    }

    public final int o() {
        return G;
    }

    public final void p() {
        G = 30000;
    }

    public final int q() {
        return H;
    }

    public final void r() {
        H = 0;
    }

    public final String s() {
        return D;
    }

    public final boolean t() {
        return b_3;
    }

    public final String u() {
        return C;
    }

    public final int v() {
        return z;
    }

    public final long w() {
        return y;
    }

    public final void x() {
        y = 51200L;
    }

    public final long y() {
        return f;
    }

    public final Map<String, String> z() {
        return A;
    }

    // JSON keys used when parsing the settings.
    public static final class a_2 {
        private static String a = StringResolver.resolve("");
        private static String b = StringResolver.resolve("");
        private static String c = StringResolver.resolve("");
        private static String d = StringResolver.resolve("");
        private static String e = StringResolver.resolve("");
        private static String f = StringResolver.resolve("");
        private static String g = StringResolver.resolve("");
        private static String h = StringResolver.resolve("");
        private static String i = StringResolver.resolve("");
        private static String j = StringResolver.resolve("");
        private static String k = StringResolver.resolve("");
        private static String l = StringResolver.resolve("");
        private static String m = StringResolver.resolve("");
        private static String n = StringResolver.resolve("");
        private static String o = StringResolver.resolve("");
        private static String p = StringResolver.resolve("");
        private static String q = StringResolver.resolve("");
        private static String r = StringResolver.resolve("");
        private static String s = StringResolver.resolve("");
        private static String t = StringResolver.resolve("");
        private static String u = StringResolver.resolve("");
        private static String v = StringResolver.resolve("");
        private static String w = StringResolver.resolve("");
        private static String x = StringResolver.resolve("");
        private static String y = StringResolver.resolve("");
        private static String z = StringResolver.resolve("");
        private static String A = StringResolver.resolve("");
        private static String B = StringResolver.resolve("");
        private static String C = StringResolver.resolve("");
        private static String D = StringResolver.resolve("");
        private static String E = StringResolver.resolve("");
        private static String F = StringResolver.resolve("");
        private static String G = StringResolver.resolve("");
        private static String H = StringResolver.resolve("");
        private static String I = StringResolver.resolve("");
        private static String J = StringResolver.resolve("");
        private static String K = StringResolver.resolve("");
        private static String L = StringResolver.resolve("");
        private static String M = StringResolver.resolve("");
        private static String N = StringResolver.resolve("");
        private static String O = StringResolver.resolve("");
        private static String P = StringResolver.resolve("");
        private static String Q = StringResolver.resolve("");
        private static String R = StringResolver.resolve("");
        private static String S = StringResolver.resolve("");
        private static String T = StringResolver.resolve("");
        private static String U = StringResolver.resolve("");
        private static String V = StringResolver.resolve("");
        private static String W = StringResolver.resolve("");
        private static String X = StringResolver.resolve("");
        private static String Y = StringResolver.resolve("");
        private static String Z = StringResolver.resolve("");
        private static String aa = StringResolver.resolve("");
        private static String ab = StringResolver.resolve("");
        private static String ac = StringResolver.resolve("");
        private static String ad = StringResolver.resolve("");
        private static String ae = StringResolver.resolve("");
        private static String af = StringResolver.resolve("");

        public static String A() {
            return ad;
        }

        public static String B() {
            return ae;
        }

        public static String C() {
            return af;
        }

        public static String D() {
            return q;
        }

        public static String E() {
            return r;
        }

        public static String F() {
            return t;
        }

        public static String G() {
            return w;
        }

        public static String H() {
            return u;
        }

        public static String I() {
            return v;
        }

        public static String J() {
            return x;
        }

        public static String K() {
            return y;
        }

        public static String L() {
            return z;
        }

        public static String M() {
            return D;
        }

        public static String N() {
            return E;
        }

        public static String O() {
            return F;
        }

        public static String P() {
            return K;
        }

        public static String Q() {
            return L;
        }

        public static String R() {
            return M;
        }

        public static String S() {
            return N;
        }

        public static String T() {
            return O;
        }

        public static String U() {
            return P;
        }

        public static String V() {
            return Y;
        }

        public static String W() {
            return Z;
        }

        public static String X() {
            return aa;
        }

        public static String Y() {
            return ab;
        }

        public static String Z() {
            return Q;
        }

        public static String a() {
            return b;
        }

        public static String aa() {
            return R;
        }

        public static String ab() {
            return S;
        }

        public static String ac() {
            return V;
        }

        public static String ad() {
            return W;
        }

        public static String ae() {
            return X;
        }

        public static String b() {
            return a;
        }

        public static String c() {
            return c;
        }

        public static String d() {
            return d;
        }

        public static String e() {
            return e;
        }

        public static String f() {
            return f;
        }

        public static String g() {
            return g;
        }

        public static String h() {
            return h;
        }

        public static String i() {
            return j;
        }

        public static String j() {
            return k;
        }

        public static String k() {
            return l;
        }

        public static String l() {
            return m;
        }

        public static String m() {
            return n;
        }

        public static String n() {
            return o;
        }

        public static String o() {
            return p;
        }

        public static String p() {
            return s;
        }

        public static String q() {
            return A;
        }

        public static String r() {
            return C;
        }

        public static String s() {
            return B;
        }

        public static String t() {
            return G;
        }

        public static String u() {
            return H;
        }

        public static String v() {
            return I;
        }

        public static String w() {
            return J;
        }

        public static String x() {
            return T;
        }

        public static String y() {
            return U;
        }

        public static String z() {
            return ac;
        }
    }
}
