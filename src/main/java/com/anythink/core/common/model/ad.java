/*
 * Stores an ad source's values in private fields named by key letter and type. Each field is set
 * through an overload of the method with that letter, so a(int), a(double) and a(String) write
 * three different fields. A getter of the same letter returns the matching field. Capital letters
 * are keys separate from the lower-case ones, so B() reads BLong, not bLong. The bid response is
 * set through the two four-argument a methods, which also record a status; it feeds getBidResponse
 * and getBidPrice.
 */
package com.anythink.core.common.model;

import com.anythink.core.common.e.l;

/**
 * Short-named twin of {@link AdCandidate}, as the strategy parser and the loader set and read an ad source: every value
 * sits under its key letter and type; a getter reads the value its setter of the same letter and type wrote.
 */
public class ad extends AdCandidate {

    /**
     * Text fields start empty and the other fields start at zero or false, so a getter called
     * before its setter returns those defaults rather than null.
     */
    private long BLong;
    private String EText = "";
    private int LInt;
    private boolean MFlag;
    private String OText = "";
    private String PText = "";
    private String QText = "";
    private int SInt;
    private String VText = "";
    private boolean WFlag;
    private boolean XFlag;
    private double aDouble;
    private int aInt;
    private String aText = "";
    private double bDouble;
    private int bInt;
    private long bLong;
    private String bText = "";
    private int cInt;
    private long cLong;
    private String cText = "";
    private int dInt;
    private long dLong;
    private String dText = "";
    private int eInt;
    private long eLong;
    private String eText = "";
    private int fInt;
    private long fLong;
    private String fText = "";
    private int gInt;
    private long gLong;
    private String gText = "";
    private int hInt;
    private long hLong;
    private String hText = "";
    private int iInt;
    private long iLong;
    private String iText = "";
    private boolean jFlag;
    private int jInt;
    private long jLong;
    private String jText = "";
    private int kInt;
    private long kLong;
    private int lInt;
    private int mInt;
    private int nInt;
    private int oInt;
    private int pInt;
    private long pLong;
    private int qInt;
    private long qLong;
    private int rInt;
    private int sInt;
    private int tInt;
    private String tText = "";
    private int uInt;
    private double xDouble;
    private String yText = "";
    private String zText = "";
    /**
     * Null until one of the four-argument a methods sets it; getBidPrice and getBidResponse both
     * handle the null case.
     */
    private l bidResponse;

    /**
     * Overloads share one name per letter, so a() with no arguments reads aInt, which only a(int)
     * writes; a(String) and a(double) store elsewhere.
     */
    public final int a() {
        return aInt;
    }

    public final long B() {
        return BLong;
    }

    public final int b() {
        return bInt;
    }

    public final int c() {
        return cInt;
    }

    public final String d() {
        return dText;
    }

    public final String E() {
        return EText;
    }

    public final int e() {
        return eInt;
    }

    public final int f() {
        return fInt;
    }

    public final String g() {
        return gText;
    }

    public final boolean j() {
        return jFlag;
    }

    public final long k() {
        return kLong;
    }

    public final int L() {
        return LInt;
    }

    /**
     * lInt is written by l(int) and also by both four-argument a methods, so whichever of those
     * runs last decides what l() returns.
     */
    public final int l() {
        return lInt;
    }

    public final boolean M() {
        return MFlag;
    }

    public final int m() {
        return mInt;
    }

    public final String O() {
        return OText;
    }

    public final int o() {
        return oInt;
    }

    public final String P() {
        return PText;
    }

    public final long p() {
        return pLong;
    }

    public final String Q() {
        return QText;
    }

    public final long q() {
        return qLong;
    }

    public final int S() {
        return SInt;
    }

    public final String t() {
        return tText;
    }

    public final String V() {
        return VText;
    }

    public final boolean W() {
        return WFlag;
    }

    public final boolean X() {
        return XFlag;
    }

    public final double x() {
        return xDouble;
    }

    public final String y() {
        return yText;
    }

    public final String z() {
        return zText;
    }

    /**
     * Each setter overwrites one field and returns nothing. Passing a long to k fails to compile,
     * because only k(int) exists. Passing an int to b picks b(int) over b(long) and b(double).
     */
    public final void a(String value) {
        aText = value;
    }

    public final void a(double value) {
        aDouble = value;
    }

    public final void a(int value) {
        aInt = value;
    }

    public final void b(String value) {
        bText = value;
    }

    public final void b(double value) {
        bDouble = value;
    }

    public final void b(int value) {
        bInt = value;
    }

    public final void b(long value) {
        bLong = value;
    }

    public final void c(String value) {
        cText = value;
    }

    public final void c(int value) {
        cInt = value;
    }

    public final void c(long value) {
        cLong = value;
    }

    public final void d(String value) {
        dText = value;
    }

    public final void d(int value) {
        dInt = value;
    }

    public final void d(long value) {
        dLong = value;
    }

    public final void e(String value) {
        eText = value;
    }

    public final void e(int value) {
        eInt = value;
    }

    public final void e(long value) {
        eLong = value;
    }

    public final void f(String value) {
        fText = value;
    }

    public final void f(int value) {
        fInt = value;
    }

    public final void f(long value) {
        fLong = value;
    }

    public final void g(String value) {
        gText = value;
    }

    public final void g(int value) {
        gInt = value;
    }

    public final void g(long value) {
        gLong = value;
    }

    public final void h(String value) {
        hText = value;
    }

    public final void h(int value) {
        hInt = value;
    }

    public final void h(long value) {
        hLong = value;
    }

    public final void i(String value) {
        iText = value;
    }

    public final void i(int value) {
        iInt = value;
    }

    public final void i(long value) {
        iLong = value;
    }

    public final void j(String value) {
        jText = value;
    }

    public final void j(int value) {
        jInt = value;
    }

    public final void j(long value) {
        jLong = value;
    }

    public final void k(int value) {
        kInt = value;
    }

    public final void l(int value) {
        lInt = value;
    }

    public final void m(int value) {
        mInt = value;
    }

    public final void n(int value) {
        nInt = value;
    }

    public final void o(int value) {
        oInt = value;
    }

    public final void p(int value) {
        pInt = value;
    }

    public final void q(int value) {
        qInt = value;
    }

    public final void r(int value) {
        rInt = value;
    }

    public final void s(int value) {
        sInt = value;
    }

    public final void t(int value) {
        tInt = value;
    }

    public final void u(int value) {
        uInt = value;
    }

    /** The bid response of the source. */
    public final l N() {
        return bidResponse;
    }

    @Override
    public BidResponse getBidResponse() {
        // Returns null when there is no response, or when the stored one is not a BidResponse,
        // because instanceof is false for null.
        return bidResponse instanceof BidResponse ? (BidResponse) bidResponse : null;
    }

    /** Takes the bid response of the given source. */
    public final void a(ad other, int status, int type, int step) {
        // other.N() is read once, at call time, so both sources then hold the same response
        // object, and later changes to that object show in both.
        bidResponse = other.N();
        // The status goes into lInt, the same field that l(int) writes and l() reads.
        lInt = status;
    }

    /** Takes the given bid response. */
    public final void a(l response, int status, int type, int step) {
        // response may be null, which clears the bid response so that getBidPrice falls back to
        // x().
        bidResponse = response;
        lInt = status;
    }

    /** The adapter class that h(String) named, null when it is not in the app. */
    public final Class<? extends com.anythink.core.common.b.b> h() {
        try {
            // Class.forName loads and initializes the named class. A missing class, a null name,
            // or a class that does not extend com.anythink.core.common.b.b throws, and the catch
            // turns any such Exception into null.
            return Class.forName(hText).asSubclass(com.anythink.core.common.b.b.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public double getBidPrice() {
        // A stored bid response wins: with a response priced 2.5, the result is 2.5 whatever x()
        // holds; with no response, the result is x().
        return bidResponse != null ? bidResponse.price : x();
    }
}
