/*
 * Keeps one campaign's values in plain fields behind short getter and setter methods. Two nested
 * holders cover the playable part and the reward template, and a static helper, H, turns stored
 * JSON text into a string map. Most getters and setters reach one private field each, while
 * campaignId, imageUrl, requestId, playableUrl and videoUrl are protected so subclasses share
 * them. Method names are overloaded by parameter type, and overloads of one name often reach
 * different fields, so a setter has to be matched to its getter by the field it writes, not by its
 * name.
 */
package com.anythink.expressad.foundation.d;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The campaign under the short accessors of the campaign table (c.d); CampaignEx extends it, so every parsed offer
 * is one. The table's column names are hidden, so a getter and a setter share a field only where c.d's three inserts
 * and two reads put them at the same place of the column order with the same type. The id, request id, video, image and playable URLs are CampaignEx's fields, as c.d's where clauses
 * and the reward cache (reward/a/c and its readable twin) read them; every other accessor keeps a field of its own,
 * named after it.
 */
public class b extends com.anythink.expressad.out.f implements Serializable {
    /**
     * Java serialization compares this number when it reads a stored object back; keeping it at 1
     * treats every field layout as compatible with what was stored.
     */
    private static final long serialVersionUID = 1L;
    public String bk;
    /**
     * Public and written by v(String), so outside code reads it directly; there is no getter for
     * it in this class.
     */
    public String bR;
    private List<String> ids;
    private c template;
    private a playable;
    private Map<String, String> values;
    /**
     * Read by both getId and aX and written only by N(String) in this class; because it is
     * protected, subclasses may assign it too.
     */
    protected String campaignId;
    private int atValue;
    private String aYValue;
    private String aZValue;
    private String baValue;
    private String bfValue;
    private String aDValue;
    /**
     * Written by R(String) and read by bb(); R() with no argument reads RValue, a different field.
     */
    protected String imageUrl;
    private String bcValue;
    private String ayValue;
    private String azValue;
    private String auValue;
    private int avValue;
    private String awValue;
    private boolean axValue;
    private String aAValue;
    private int aCValue;
    private String apValue;
    private int abValue;
    private String aqValue;
    private double aVValue;
    private int alValue;
    private int akValue;
    private long beValue;
    private int bdValue;
    private int arValue;
    private int asValue;
    private String RValue;
    private int ahValue;
    private int bgValue;
    private String aiValue;
    private int GValue;
    private int ajValue;
    private String adValue;
    private int acValue;
    private int afValue;
    private String VValue;
    private int WValue;
    private String XValue;
    private String YValue;
    private long fValue;
    private long gValue;
    private String bValue;
    private String aValue;
    private String hValue;
    private String iValue;
    private long jValue;
    private boolean EValue;
    private String FValue;
    private String KValue;
    private boolean LValue;
    private String aRValue;
    private String nValue;
    /**
     * These three have getters but no setter in this class; because they are protected, subclasses
     * or code in the same package can still assign them.
     */
    protected String requestId;
    protected String playableUrl;
    protected String videoUrl;
    private String agValue;
    private int ZValue;
    private String aaValue;
    private int UValue;
    private int TValue;
    private String PValue;
    private int NValue;
    private int JValue;
    private int BValue;
    private String CValue;
    private int amValue;
    private int IValue;
    private int HValue;
    private int yValue;
    private int zValue;
    private int AValue;
    private int xValue;
    private String tValue;
    private String vValue;
    private int uValue;
    private int wValue;
    private int qValue;
    private String rValue;
    private String sValue;
    private int pValue;
    private String oValue;
    private int mValue;
    private int lValue;
    private int aKValue;
    private int aGValue;
    private String aHValue;
    private int aIValue;
    private String aLValue;
    private int dValue;
    private int aOValue;
    private String aUValue;
    /**
     * From here on, each field is named after the setter that writes it plus its parameter type,
     * because that letter already names a getter of another field; e.g. P(int) writes PInt while
     * P() returns PValue.
     */
    private int PInt;
    private String tString;
    private String uString;
    private int uInt;
    private int sInt;
    private int rInt;
    private String oString;
    private String pString;
    private int pInt;
    private String nString;
    private int qInt;
    private String kString;
    private int lInt;
    private int CInt;
    private int oInt;
    private int nInt;
    private int cInt;
    private int bInt;
    private int RInt;
    private int QInt;
    private int eInt;
    private int IInt;
    private String IString;
    private int JInt;
    private String JString;
    private int KInt;
    private String KString;
    private int LInt;
    private int MInt;
    private String MString;
    private int kInt;
    private int iInt;
    private int jInt;
    private int hInt;
    private int dInt;
    private String fString;
    private int gInt;
    private String gString;
    private String hString;
    private int fInt;
    private String jString;
    private String iString;

    /**
     * Returns the same field as aX(), so N("42") makes getId() and aX() both return "42".
     */
    @Override
    public String getId() {
        return campaignId;
    }

    /**
     * The a(...) overloads differ only by parameter type: a(List) sets ids, a(c) the template,
     * a(a) the playable holder and a(Map) the values map, while a(double), a(long), a(String) and
     * a(boolean) write scalar fields further down.
     */
    public final List<String> c() { return ids; }
    public final void a(List<String> value) { ids = value; }
    public final c S() { return template; }
    public final void a(c value) { template = value; }
    public final a k() { return playable; }
    public final void a(a value) { playable = value; }
    public final void a(Map<String, String> value) { values = value; }

    /** A stored JSON object of string values; null when the text is not one. */
    public static Map<String, String> H(String text) {
        // Text that is not a JSON object makes parsing throw, and the catch returns null; the
        // NullPointerException branch covers a null text. By contrast "{}" yields an empty,
        // non-null map, so callers must tell null apart from empty.
        try {
            JSONObject json = new JSONObject(text);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                // optString turns a non-string value into text, so {"n":5} maps "n" to "5" and a
                // nested object maps to its JSON text; JSONObject keys are unique, so no put
                // replaces an earlier entry.
                map.put(key, json.optString(key));
            }
            return map;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    // a getter and a setter that the insert and the read put at the same place, with the same type
    public final String aX() { return campaignId; }
    /**
     * The only setter of campaignId here, and so the only way in this class to change what getId()
     * returns.
     */
    public final void N(String value) { campaignId = value; }
    public final int at() { return atValue; }
    public final void F(int value) { atValue = value; }
    public final String aY() { return aYValue; }
    public final void O(String value) { aYValue = value; }
    public final String aZ() { return aZValue; }
    public final void P(String value) { aZValue = value; }
    public final String ba() { return baValue; }
    public final void Q(String value) { baValue = value; }
    public final String bf() { return bfValue; }
    public final void T(String value) { bfValue = value; }
    public final String aD() { return aDValue; }
    public final void G(String value) { aDValue = value; }
    public final String bb() { return imageUrl; }
    public final void R(String value) { imageUrl = value; }
    public final String bc() { return bcValue; }
    public final void S(String value) { bcValue = value; }
    public final String ay() { return ayValue; }
    public final void D(String value) { ayValue = value; }
    public final String az() { return azValue; }
    public final void E(String value) { azValue = value; }
    public final String au() { return auValue; }
    public final void B(String value) { auValue = value; }
    public final int av() { return avValue; }
    /**
     * Three members share the letter G: G(int) writes avValue, G(String) writes aDValue and G()
     * reads GValue, so none of them reads what another writes.
     */
    public final void G(int value) { avValue = value; }
    public final String aw() { return awValue; }
    public final void C(String value) { awValue = value; }
    public final boolean ax() { return axValue; }
    /**
     * c(boolean) writes axValue, read by ax(), while c() returns the id list, c(String) writes
     * hValue and c(long) writes jValue.
     */
    public final void c(boolean value) { axValue = value; }
    public final String aA() { return aAValue; }
    public final void F(String value) { aAValue = value; }
    public final int aC() { return aCValue; }
    public final void H(int value) { aCValue = value; }
    public final String ap() { return apValue; }
    public final void A(String value) { apValue = value; }
    public final int ab() { return abValue; }
    public final void v(int value) { abValue = value; }
    public final String aq() { return aqValue; }
    public final void z(String value) { aqValue = value; }
    public final double aV() { return aVValue; }
    public final void a(double value) { aVValue = value; }
    public final int al() { return alValue; }
    public final void O(int value) { alValue = value; }
    public final int ak() { return akValue; }
    public final void B(int value) { akValue = value; }
    public final long be() { return beValue; }
    /**
     * d(long) fills beValue, read by be(); d(String) fills iValue and d(int) fills dInt, so d()
     * returns none of these.
     */
    public final void d(long value) { beValue = value; }
    public final int bd() { return bdValue; }
    /**
     * A(int) fills bdValue, which is read back through bd(), not through A().
     */
    public final void A(int value) { bdValue = value; }
    /**
     * Unlike the other String setters in this group, this one writes the public field bR and has
     * no getter in this class.
     */
    public final void v(String value) { bR = value; }
    public final int ar() { return arValue; }
    public final void D(int value) { arValue = value; }
    public final int as() { return asValue; }
    public final void E(int value) { asValue = value; }
    public final String R() { return RValue; }
    public final void q(String value) { RValue = value; }
    public final int ah() { return ahValue; }
    public final void S(int value) { ahValue = value; }
    public final int bg() { return bgValue; }
    public final void y(int value) { bgValue = value; }
    public final String ai() { return aiValue; }
    public final void y(String value) { aiValue = value; }
    public final int G() { return GValue; }
    public final void m(int value) { GValue = value; }
    public final int aj() { return ajValue; }
    public final void z(int value) { ajValue = value; }
    public final String ad() { return adValue; }
    public final void x(String value) { adValue = value; }
    public final int ac() { return acValue; }
    public final void x(int value) { acValue = value; }
    public final int af() { return afValue; }
    public final void w(int value) { afValue = value; }
    public final String V() { return VValue; }
    public final void w(String value) { VValue = value; }
    public final int W() { return WValue; }
    public final void t(int value) { WValue = value; }
    public final String X() { return XValue; }
    public final void r(String value) { XValue = value; }
    public final String Y() { return YValue; }
    public final void s(String value) { YValue = value; }
    public final long f() { return fValue; }
    /**
     * The long setters shift by letter: a(long) is read by f(), b(long) by g(), c(long) by j() and
     * d(long) by be().
     */
    public final void a(long value) { fValue = value; }
    public final long g() { return gValue; }
    public final void b(long value) { gValue = value; }
    /**
     * a(String) and b(String) cross over: a(String) writes bValue, returned by b(), and b(String)
     * writes aValue, returned by a(); e.g. a("x") followed by b() gives "x", while a() is
     * unchanged.
     */
    public final String b() { return bValue; }
    public final void a(String value) { bValue = value; }
    public final String a() { return aValue; }
    public final void b(String value) { aValue = value; }
    public final String h() { return hValue; }
    /**
     * c(String) is read back by h() and d(String) by i(), just as e(String) is read by n().
     */
    public final void c(String value) { hValue = value; }
    public final String i() { return iValue; }
    public final void d(String value) { iValue = value; }
    public final long j() { return jValue; }
    public final void c(long value) { jValue = value; }
    public final boolean E() { return EValue; }
    /**
     * a(boolean) sets EValue, read by E(), and b(boolean) sets LValue, read by L().
     */
    public final void a(boolean value) { EValue = value; }
    public final String F() { return FValue; }
    public final void l(String value) { FValue = value; }
    public final String K() { return KValue; }
    public final void m(String value) { KValue = value; }
    public final boolean L() { return LValue; }
    public final void b(boolean value) { LValue = value; }
    public final String aR() { return aRValue; }
    /**
     * L(String) writes aRValue, while L() reads LValue and L(int) writes LInt, which makes three
     * different fields under one letter.
     */
    public final void L(String value) { aRValue = value; }
    public final String n() { return nValue; }
    public final void e(String value) { nValue = value; }

    // getters whose setter cannot be told (written to the table, not read back in a place that shows it)
    public final String an() { return requestId; }
    /**
     * Returns the protected playableUrl string, which is separate from the playable holder that
     * k() returns.
     */
    public final String aJ() { return playableUrl; }
    /**
     * M() reads videoUrl while M(int) and M(String) write MInt and MString, so the letter M alone
     * links no getter to a setter.
     */
    public final String M() { return videoUrl; }
    public final String ag() { return agValue; }
    public final int Z() { return ZValue; }
    public final String aa() { return aaValue; }
    public final int U() { return UValue; }
    public final int T() { return TValue; }
    public final String P() { return PValue; }
    public final int N() { return NValue; }
    public final int J() { return JValue; }
    public final int B() { return BValue; }
    public final String C() { return CValue; }
    public final int am() { return amValue; }
    public final int I() { return IValue; }
    /**
     * This H() returns HValue; the static H(String) parses JSON and H(int) writes aCValue, so the
     * three share only the name.
     */
    public final int H() { return HValue; }
    public final int y() { return yValue; }
    public final int z() { return zValue; }
    public final int A() { return AValue; }
    public final int x() { return xValue; }
    public final String t() { return tValue; }
    public final String v() { return vValue; }
    public final int u() { return uValue; }
    public final int w() { return wValue; }
    public final int q() { return qValue; }
    public final String r() { return rValue; }
    public final String s() { return sValue; }
    public final int p() { return pValue; }
    public final String o() { return oValue; }
    public final int m() { return mValue; }
    public final int l() { return lValue; }
    public final int aK() { return aKValue; }
    public final int aG() { return aGValue; }
    public final String aH() { return aHValue; }
    public final int aI() { return aIValue; }
    public final String aL() { return aLValue; }
    public final int d() { return dValue; }
    public final int aO() { return aOValue; }
    public final String aU() { return aUValue; }

    // setters whose getter cannot be told (read from the table, not written in a place that shows it)
    public final void P(int value) { PInt = value; }
    public final void t(String value) { tString = value; }
    public final void u(String value) { uString = value; }
    /**
     * u(int) and u(String) write uInt and uString, while u() reads uValue, so neither value comes
     * back through u().
     */
    public final void u(int value) { uInt = value; }
    public final void s(int value) { sInt = value; }
    public final void r(int value) { rInt = value; }
    public final void o(String value) { oString = value; }
    public final void p(String value) { pString = value; }
    public final void p(int value) { pInt = value; }
    public final void n(String value) { nString = value; }
    public final void q(int value) { qInt = value; }
    public final void k(String value) { kString = value; }
    public final void l(int value) { lInt = value; }
    public final void C(int value) { CInt = value; }
    public final void o(int value) { oInt = value; }
    public final void n(int value) { nInt = value; }
    public final void c(int value) { cInt = value; }
    public final void b(int value) { bInt = value; }
    public final void R(int value) { RInt = value; }
    public final void Q(int value) { QInt = value; }
    public final void e(int value) { eInt = value; }
    public final void I(int value) { IInt = value; }
    public final void I(String value) { IString = value; }
    public final void J(int value) { JInt = value; }
    public final void J(String value) { JString = value; }
    public final void K(int value) { KInt = value; }
    public final void K(String value) { KString = value; }
    public final void L(int value) { LInt = value; }
    public final void M(int value) { MInt = value; }
    public final void M(String value) { MString = value; }
    public final void k(int value) { kInt = value; }
    public final void i(int value) { iInt = value; }
    public final void j(int value) { jInt = value; }
    public final void h(int value) { hInt = value; }
    public final void d(int value) { dInt = value; }
    public final void f(String value) { fString = value; }
    public final void g(int value) { gInt = value; }
    public final void g(String value) { gString = value; }
    public final void h(String value) { hString = value; }
    public final void f(int value) { fInt = value; }
    public final void j(String value) { jString = value; }
    /**
     * i(String) writes iString, which i() does not return; i() reads iValue, the field that
     * d(String) writes.
     */
    public final void i(String value) { iString = value; }

    /** The playable part: its stored text (the one column the read restores it from) and two numbers. */
    public static final class a implements Serializable {
        /**
         * The only field the factory below sets; c() returns it.
         */
        private String text;
        private int first;
        private int second;

        /**
         * Stores any text, null included, without the empty check that c.a makes, so this factory
         * always returns a holder; first and second keep their default 0.
         */
        public static a a(String text) {
            a info = new a();
            info.text = text;
            return info;
        }

        /**
         * a() returns second and b() returns first, so the getter letters run opposite to the
         * field order.
         */
        public final int a() { return second; }
        public final int b() { return first; }
        public final String c() { return text; }
    }

    /** The reward template, kept in the table as its text. */
    public static final class c implements Serializable {
        private String text;

        /**
         * Null or empty text gives no holder at all, so a caller must check for null before
         * calling a(); e.g. a("x") yields a holder whose a() is "x", and a("") yields null.
         */
        public static c a(String text) {
            if (text == null || text.isEmpty()) {
                return null;
            }
            c template = new c();
            template.text = text;
            return template;
        }

        public final String a() { return text; }
    }
}
