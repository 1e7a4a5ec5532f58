/*
 * Holds video signal state in public fields, with setter and getter pairs, and logs most calls
 * under tag d. The flag f, set by a(boolean), changes what b(), c() and d() return: each getter
 * turns a stored 0 into 1 when f is true. Because that change is written back, the order of
 * setting f and reading these values matters. The listener q starts as the logging class a and can
 * be replaced. The nested b pairs a signal with a listener, and j() tears down p when p is
 * present.
 */
package com.anythink.expressad.video.signal.a;

import android.app.Activity;

import com.app.resources.StringResolver;

public class c implements com.anythink.expressad.video.signal.c {
    /**
     * Log tag for the outer class's methods; the nested classes log with their own resolved tags.
     */
    public static final String d = StringResolver.resolve("");
    /**
     * m, n_2 and o each have one setter here; p has no setter in this class and is only read by
     * j().
     */
    public String m;
    public com.anythink.expressad.videocommon.e.d n_2;
    public com.anythink.expressad.videocommon.c.c o;
    public com.anythink.expressad.a.a p;
    /**
     * Becomes true only through g() and is read by f(); no method here sets it back to false.
     */
    public boolean e = false;
    /**
     * Set by a(boolean) and returned by a(). While true, b(), c() and d() promote a stored 0 to 1.
     */
    public boolean f = false;
    /**
     * g, h and i start at 0 and are promoted by their getters; j starts at 0 and is returned as
     * stored.
     */
    public int g = 0;
    public int h = 0;
    public int i = 0;
    public int j = 0;
    /**
     * Starts at 1, changes only through h(int) and is returned by m().
     */
    public int k = 1;
    /**
     * Starts at -1 and stays -1 until f(int) stores a value; l() returns it.
     */
    public int l = -1;
    /**
     * Starts as the logging listener a, so a listener exists before a(c.a) replaces it.
     */
    public com.anythink.expressad.video.signal.c.a q = new c.a();
    /**
     * Starts at 2 and is replaced through a(int).
     */
    public int r = 2;

    // Forwards every callback to the wrapped listener; close callbacks also notify the signal
    public static final class b implements com.anythink.expressad.video.signal.c.a {
        /**
         * The signal notified after two of the callbacks; it may be null.
         */
        private com.anythink.expressad.video.signal.c a;
        private com.anythink.expressad.video.signal.c.a b;

        /**
         * Either argument may be null. Every forwarding method checks its target for null before
         * calling it, so a missing listener or signal is skipped.
         */
        public b(com.anythink.expressad.video.signal.c signal, com.anythink.expressad.video.signal.c.a listener) {
            this.a = signal;
            this.b = listener;
        }

        @Override
        public final boolean a() {
            // Returns false when no listener is wrapped; otherwise it returns the listener's own
            // answer.
            com.anythink.expressad.out.k.c listener = this.b;
            return listener != null && listener.a();
        }

        @Override
        public final void b(com.anythink.expressad.out.f adConfig) {
            com.anythink.expressad.out.k.c listener = this.b;
            if (listener != null) {
                listener.b(adConfig);
            }
        }

        @Override
        public final void c(com.anythink.expressad.out.f adConfig) {
            com.anythink.expressad.out.k.c listener = this.b;
            if (listener != null) {
                listener.c(adConfig);
            }
        }

        @Override
        public final void d(com.anythink.expressad.out.f adConfig) {
            com.anythink.expressad.out.k.c listener = this.b;
            if (listener != null) {
                listener.d(adConfig);
            }
        }

        @Override
        public final void a(com.anythink.expressad.foundation.d.b campaignEx, String str) {
            com.anythink.expressad.out.k.c listener = this.b;
            if (listener != null) {
                listener.a(campaignEx, str);
            }
        }

        @Override
        public final void a(com.anythink.expressad.out.f adConfig) {
            com.anythink.expressad.out.k.c listener = this.b;
            if (listener != null) {
                listener.a(adConfig);
            }
        }

        @Override
        public final void a(int i) {
            com.anythink.expressad.out.k.c listener = this.b;
            if (listener != null) {
                listener.a(i);
            }
        }

        @Override
        public final void a(int i, String str) {
            // The local type differs from the sibling methods because this callback is declared on
            // c.a; the null check works the same way.
            com.anythink.expressad.video.signal.c.a listener = this.b;
            if (listener != null) {
                listener.a(i, str);
            }
        }

        @Override
        public final void a(com.anythink.expressad.out.f adConfig, String str) {
            // The listener is told first and the signal second, so the listener sees the callback
            // before i() runs.
            com.anythink.expressad.out.k.c listener = this.b;
            if (listener != null) {
                listener.a(adConfig, str);
            }
            // Only this method and b(adConfig, str) notify the signal; every other callback
            // reaches the listener alone.
            com.anythink.expressad.video.signal.c signal = this.a;
            if (signal != null) {
                signal.i();
            }
        }

        @Override
        public final void b() {
            com.anythink.expressad.video.signal.c.a listener = this.b;
            if (listener != null) {
                listener.b();
            }
        }

        @Override
        public final void c() {
            com.anythink.expressad.video.signal.c.a listener = this.b;
            if (listener != null) {
                listener.c();
            }
        }

        @Override
        public final void a(boolean z) {
            com.anythink.expressad.video.signal.c.a listener = this.b;
            if (listener != null) {
                listener.a(z);
            }
        }

        @Override
        public final void b(com.anythink.expressad.out.f adConfig, String str) {
            com.anythink.expressad.out.k.c listener = this.b;
            if (listener != null) {
                listener.b(adConfig, str);
            }
            com.anythink.expressad.video.signal.c signal = this.a;
            if (signal != null) {
                signal.i();
            }
        }
    }

    // Default listener that only logs its calls
    public static class a implements com.anythink.expressad.video.signal.c.a {
        @Override
        public final boolean a() {
            // Returns false on every call after logging.
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve(""));
            return false;
        }

        @Override
        public final void b(com.anythink.expressad.out.f adConfig) {
            // String.valueOf turns a null adConfig into the text "null", so a null argument is
            // logged instead of throwing.
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("").concat(String.valueOf(adConfig)));
        }

        @Override
        public final void c(com.anythink.expressad.out.f adConfig) {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("").concat(String.valueOf(adConfig)));
        }

        @Override
        public final void d(com.anythink.expressad.out.f adConfig) {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("").concat(String.valueOf(adConfig)));
        }

        /**
         * Unlike the final callbacks above, this one is not final, and neither are a(adConfig,
         * str), a(int, str), b(adConfig, str), b(), c() and a(boolean), so subclasses may override
         * those seven.
         */
        @Override
        public void a(com.anythink.expressad.foundation.d.b campaignEx, String str) {
            // String concatenation prints null for a null campaign or string, so neither argument
            // can make this line throw.
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("") + campaignEx + StringResolver.resolve("") + str);
        }

        @Override
        public final void a(com.anythink.expressad.out.f adConfig) {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("").concat(String.valueOf(adConfig)));
        }

        @Override
        public void a(com.anythink.expressad.out.f adConfig, String str) {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("") + adConfig + StringResolver.resolve("") + str);
        }

        @Override
        public final void a(int i) {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("").concat(String.valueOf(i)));
        }

        @Override
        public void a(int i, String str) {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("") + i + StringResolver.resolve("") + str);
        }

        @Override
        public void b(com.anythink.expressad.out.f adConfig, String str) {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve("") + adConfig + StringResolver.resolve("") + str);
        }

        @Override
        public void b() {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve(""));
        }

        @Override
        public void c() {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve(""));
        }

        @Override
        public void a(boolean z) {
            com.anythink.expressad.foundation.g.n.a(StringResolver.resolve(""), StringResolver.resolve(""));
        }
    }

    /**
     * The only place o is assigned in this class.
     */
    private void a(com.anythink.expressad.videocommon.c.c o) {
        this.o = o;
    }

    /**
     * The argument is stored as given. Passing null therefore leaves q null instead of falling
     * back to the logging listener.
     */
    @Override
    public final void a(com.anythink.expressad.video.signal.c.a q) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("").concat(String.valueOf(q)));
        this.q = q;
    }

    @Override
    public final void a(String m) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("").concat(String.valueOf(m)));
        this.m = m;
    }

    @Override
    public final void a(com.anythink.expressad.videocommon.e.d adUnitSetting) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("").concat(String.valueOf(adUnitSetting)));
        this.n_2 = adUnitSetting;
    }

    /**
     * Setting f to true makes later reads of b(), c() and d() report 1 for any value still at 0.
     * Values already promoted stay 1 if f is later set back to false.
     */
    @Override
    public final void a(boolean f) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("").concat(String.valueOf(f)));
        this.f = f;
    }

    @Override
    public final void a(int r) {
        this.r = r;
    }

    @Override
    public final boolean a() {
        return this.f;
    }

    @Override
    public void b(String s) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve(""));
    }

    @Override
    public final boolean f() {
        return this.e;
    }

    /**
     * A one-way switch: e becomes true here, and no method in this class resets it.
     */
    @Override
    public final void g() {
        this.e = true;
    }

    /**
     * Not final, so subclasses may replace it. The nested b calls it after forwarding a(adConfig,
     * str) or b(adConfig, str).
     */
    @Override
    public void i() {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve(""));
    }

    @Override
    public final void j() {
        // When p is present, the calls run in order: p.a(), then p's listener is cleared with
        // null, then p.b(). The cast decides which a(...) overload receives the null.
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve(""));
        if (this.p != null) {
            this.p.a();
            this.p.a((com.anythink.expressad.out.k.c) null);
            this.p.b();
        }
    }

    @Override
    public void k() {
    }

    /**
     * Returns -1 until f(int) has stored a value.
     */
    @Override
    public final int l() {
        return this.l;
    }

    @Override
    public final int m() {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("") + this.k);
        return this.k;
    }

    /**
     * Returns null, while g(int) and h() return a resolved string.
     */
    @Override
    public String n() {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve(""));
        return null;
    }

    @Override
    public String g(int i) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve(""));
        return StringResolver.resolve("");
    }

    @Override
    public String h() {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve(""));
        return StringResolver.resolve("");
    }

    @Override
    public void a(int i, String s) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("") + i + StringResolver.resolve("") + s);
    }

    @Override
    public void a(Activity activity) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve(""));
    }

    /**
     * The value is stored as given. A later b() changes it only when it is 0 and f is true.
     */
    @Override
    public final void b(int h) {
        this.h = h;
    }

    // Reports 1 once the campaign is ready and no value was set
    @Override
    public final int b() {
        // Worked example: with h at 0 and f true, the first call stores 1 and returns 1; h stays 1
        // even if f later becomes false. With h at 2, the call returns 2 unchanged.
        if (this.h == 0 && this.f) {
            this.h = 1;
        }
        return this.h;
    }

    @Override
    public final void c(int g) {
        this.g = g;
    }

    @Override
    public final int c() {
        // Same rule as b(), applied to g: 0 becomes 1 and is stored while f is true.
        if (this.g == 0 && this.f) {
            this.g = 1;
        }
        return this.g;
    }

    @Override
    public final void d(int i) {
        this.i = i;
    }

    @Override
    public final int d() {
        // Same rule again for i, which d(int) sets.
        if (this.i == 0 && this.f) {
            this.i = 1;
        }
        return this.i;
    }

    @Override
    public final void e(int j) {
        this.j = j;
    }

    /**
     * Unlike b(), c() and d(), this getter returns j as stored and never promotes 0.
     */
    @Override
    public final int e() {
        return this.j;
    }

    @Override
    public final void f(int l) {
        this.l = l;
    }

    @Override
    public void click(int i, String s) {
        // Only logs the code and the text; no field changes.
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("") + i + StringResolver.resolve("") + s);
    }

    @Override
    public void handlerH5Exception(int i, String s) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("") + i + StringResolver.resolve("") + s);
    }

    /**
     * k starts at 1, not 0, so m() reports 1 until this setter runs.
     */
    @Override
    public final void h(int k) {
        com.anythink.expressad.foundation.g.n.a(d, StringResolver.resolve("").concat(String.valueOf(k)));
        this.k = k;
    }
}
