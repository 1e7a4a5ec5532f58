/*
 * Holds one ad record: its material images, tracking URL lists, filter words, app details,
 * settings object, slot, timing and resource data. Overloaded setters fill it, and single-letter
 * getters read it back, several through fields with unrelated names. Static helpers test a
 * possibly null record against the loaded flag G combined with f(), or against the mode returned
 * by T(). b(JSONObject) fills a few fields from a payload, and ag() writes most of the state into
 * a new JSONObject group by group. equals and hashCode use only m and r, so those two fields act
 * as the record's identity.
 */
package com.bytedance.sdk.openadsdk.core.d;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.utils.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class i {

  private o A;

  private AdSlot N;

  private String d_3;

  private int p;

  private int a_4;
  private String q_2;
  private String k;

  private h b;

  private h c;

  /**
   * Image list that c(h) appends to; ad() requires every entry to pass d(), and ag() writes each
   * entry's three values.
   */
  private List<h> e =
      new ArrayList<>();

  private String f;

  private List<String> g = new ArrayList<>();
  private List<String> h = new ArrayList<>();
  private List<String> i =
      new ArrayList<>();

  private String j;

  private f Z;

  private b n;

  /**
   * Part of the equals/hashCode identity; b(JSONObject) and j(String) overwrite it, which changes
   * how the record hashes.
   */
  private String m = StringResolver
      .resolve("");
  /**
   * Second identity field; it starts null, so k(String) has to set it before equals or hashCode
   * are called on this record, since both dereference it.
   */
  private String r;

  private e o;

  private String s = "";
  /**
   * Starts as an empty timing object so m() and the timing block in ag() have an instance unless
   * a(c) replaces it.
   */
  private c K = new c();

  private JSONObject U;
  private int t = 0;
  /**
   * Returned by c(); 2 until b(int) changes it.
   */
  private int u = 2;
  private List<FilterWord> v =
      new ArrayList<>();

  private int w = 0;
  private String J = "";
  /**
   * Starts at -200 and is returned by p() until j(int) sets it.
   */
  private int L = -200;

  private int M = 0;

  /**
   * Returned by k(); 1 until g(int) changes it.
   */
  private int P = 1;

  private int R = 0;

  private int S = 0;

  private int T = 0;

  public static boolean a(i adInfo) {
    return adInfo != null && adInfo.w();
  }

  // The settings flag decides which of the two values is returned
  public static boolean a(i info, boolean flag1, boolean flag2) {
    // The second flag is chosen only when info, its settings A and A.a() == 1 all hold; a null
    // info or null settings falls back to flag1, so a(null, true, false) returns true. Each branch
    // logs through q.b before choosing.
    boolean chosen = false;
    if (info != null && info.A != null && info.A.a() == 1) {
      q.b(StringResolver.resolve(""),
          StringResolver.resolve(""));
      chosen = flag2;
    } else {
      q.b(StringResolver.resolve(""),
          StringResolver.resolve(""));
      chosen = flag1;
    }
    return chosen;
  }

  /**
   * Converts one filter word, and recursively its options, into JSON; a null or invalid word
   * yields null.
   */
  private JSONObject b(FilterWord word) {
    JSONObject data = null;
    if (word == null) {
      return null;
    }
    try {
      if (!word.isValid()) {
        return null;
      }
      data = new JSONObject();
      String attr = StringResolver.resolve("");
      data.put(attr, word.getId());
      attr = StringResolver.resolve("");
      data.put(attr, word.getName());
      attr = StringResolver.resolve("");
      data.put(attr, word.getIsSelected());
      // Each option goes through this same method, and its result is put into the array as
      // returned, with no null check like the one ag() applies.
      if (word.hasSecondOptions()) {
        JSONArray opts = new JSONArray();
        //数据转换
        for (FilterWord option : word.getOptions()) {
          JSONObject optData = b(option);
          opts.put(optData);
        }
        // An empty option list adds no options key at all.
        if (opts.length() > 0) {
          attr = StringResolver.resolve("");
          data.put(attr, opts);
        }
      }
    } catch (Throwable e) {
      // A failure at this level discards the partly built object; a failure inside an option is
      // caught by the nested call, which returns null for that option only.
      data = null;
    }
    return data;
  }

  public static boolean b(i adInfo) {
    // Requires the loaded flag and H == 1; c(i) is the same test with H == 0.
    return adInfo != null && adInfo.w() && adInfo.f() == 1;
  }

  public static boolean c(i adInfo) {
    return adInfo != null && adInfo.w() && adInfo.f() == 0;
  }

  public static boolean d(i adInfo) {
    // T() returns field p, so this is true only for p of 5, 15 or 50; for example p = 15 gives
    // true and p = 4 gives false. A null record gives false.
    boolean flag = false;
    if (adInfo == null) {
      return flag;
    }
    if (adInfo.T() == 5 || adInfo.T() == 15
        || adInfo.T() == 50) {
      flag = true;
    }
    return flag;
  }

  public int A() {
    // Without a count object the value is 0, and ag() writes that 0 in its count group.
    if (Z == null) {
      return 0;
    } else {
      return Z.a();
    }
  }

  public o B() {
    return A;
  }

  public String C() {
    return q_2;
  }

  public int D() {
    return a_4;
  }

  public h E() {
    return b;
  }

  public h F() {
    return c;
  }

  public String G() {
    return d_3;
  }

  public List<h> H() {
    return e;
  }

  public String I() {
    return f;
  }

  public List<String> J() {
    return g;
  }

  public List<String> K() {
    return h;
  }

  public List<String> L() {
    return i;
  }

  public String M() {
    return j;
  }

  public String N() {
    return k;
  }

  public String O() {
    // Reads l, which is declared below; i(String) sets it.
    return l;
  }

  private String l;

  public String P() {
    return m;
  }

  public b Q() {
    return n;
  }

  public e R() {
    return o;
  }

  public String S() {
    return r;
  }

  public int T() {
    // Returns field p, which p(int) sets; field T is a different value, read by h() and set by
    // e(int).
    return p;
  }

  public List<FilterWord> U() {
    return v;
  }

  public String V() {
    return Y;
  }

  public long W() {
    return x;
  }

  public int X() {
    return y;
  }

  public boolean Y() {
    return B;
  }

  public boolean Z() {
    return C;
  }

  public String a() {
    return s;
  }

  public void a(int level) {
    // Stored in t, read back by b() and written next to s in ag()'s nested object.
    t = level;
  }

  public void a(long time) {
    x = time;
  }

  public void a(AdSlot slot) {
    this.N = slot;
  }

  public void a(FilterWord word) {
    // Appends without a null or duplicate check; null entries turn into null from b(FilterWord),
    // and ag() skips them.
    v.add(word);
  }

  public void a(b source) {
    n = source;
  }

  public void a(c timing) {
    this.K = timing;
  }

  public void a(e track) {
    o = track;
  }

  public void a(f count) {
    Z = count;
  }

  public void a(h image) {
    b = image;
  }

  // Setting the resource also notifies the web view helpers
  public void a(a resource) {
    // F is assigned before the two helper calls, so saveResource, which receives this record, sees
    // the new resource through z().
    this.F = resource;
    com.bytedance.sdk.openadsdk.core.widget.webview.cache.PreloadManager.getInstance().reset();
    com.bytedance.sdk.openadsdk.core.widget.webview.cache.WebResourceCache.saveResource(this);
  }

  public void a(o settings) {
    this.A = settings;
  }

  public void a(boolean loaded) {
    this.G = loaded;
  }

  public void a(Map<String, Object> extras) {
    // The map is kept as passed; ag() copies its entries into a new JSONObject when serializing.
    this.E = extras;

  }

  public void a(JSONObject extraJson) {
    this.U = extraJson;
  }

  public void a(String content) {
    this.s = content;
  }

  public Map<String, Object> aa() {
    return E;
  }

  public JSONObject ab() {
    return U;
  }

  public String ac() {
    return Q;
  }


  /**
   * These fields are declared after the methods that use them, which Java allows; their default
   * values hold until a setter runs.
   */
  private String Y;
  private long x;
  private int D;
  private int y;
  private boolean B;
  private boolean C;

  private a F;
  private boolean G;
  private String Q;
  private int H;
  private String I;
  private String X;
  private Map<String, Object> E;

  public int b() {
    return t;
  }

  public void b(int val) {
    u = val;
  }

  public void b(h val) {
    c = val;
  }

  public void b(String val) {
    I = val;
  }

  public void b(JSONObject jsonObject) {
    // A null payload leaves every field unchanged.
    if (jsonObject == null) {
      return;
    }

    // Marks the record as filled from a payload; D() returns this value, and o(int) can overwrite
    // it.
    a_4 = 4;
    String at = StringResolver.resolve("");
    // optString supplies a default instead of throwing when a key is absent, so missing keys still
    // overwrite m and q_2.
    m = jsonObject.optString(at);
    at = StringResolver.resolve("");
    q_2 = jsonObject.optString(at);
    // A fresh b object replaces any earlier one, so values set on the old one are lost; three of
    // its fields come from the payload.
    n = new b();
    at = StringResolver.resolve("");
    n.c(jsonObject.optString(at));
    at = StringResolver.resolve("");
    n.b(jsonObject.optString(at));
    at = StringResolver.resolve("");
    n.a(jsonObject.optString(at));
  }

  public void b(boolean val) {
    B = val;
  }

  public int c() {
    return u;
  }

  public void c(String val) {
    X = val;
  }

  public void c(h val) {
    e.add(val);
  }

  public void c(int val) {
    R = val;
  }

  public int d() {
    return R;
  }

  public void d(String url) {
    // Shares q_2 with b(JSONObject); whichever runs last wins.
    q_2 = url;
  }

  public void d(int val) {
    H = val;
  }

  public void e(String val) {
    d_3 = val;
  }

  public void e(int val) {
    T = val;
  }

  public boolean e() {
    // R is set by c(int); the only way to get true here is R == 1.
    return R == 1;
  }

  @Override
  public boolean equals(Object obj) {
    // Only m and r are compared, so two records with the same pair but different images or URLs
    // are equal. A null m or r on this record throws; a null on the other side just makes
    // String.equals return false.
    boolean isEqual = true;
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    i adInfo = (i) obj;
    if (!m.equals(adInfo.m) || !r.equals(adInfo.r)) {
      isEqual = false;
    }
    return isEqual;
  }

  public int f() {
    return H;
  }

  public void f(String val) {
    f = val;
  }

  public void f(int mode) {
    S = mode;
  }

  public String g() {
    return I;
  }

  public void g(String val) {
    j = val;
  }

  public void g(int rat) {
    P = rat;
  }

  public int h() {
    return T;
  }

  public void h(String val) {
    k = val;
  }

  public void h(int val) {
    M = val;
  }

  @Override
  public int hashCode() {
    // Consistent with equals: 31 * hash(m) + hash(r). For m = "a" (97) and r = "b" (98) the result
    // is 31 * 97 + 98 = 3105.
    int id = m.hashCode();
    id = 31 * id + r.hashCode();
    return id;
  }

  public String i() {
    return X;
  }

  public void i(String val) {
    l = val;
  }

  public void i(int val) {
    O = val;
  }

  public int j() {
    return S;
  }

  public void j(String val) {
    m = val;
  }

  public void j(int val) {
    L = val;
  }

  public int k() {
    return P;
  }

  public void k(int val) {
    V = val;
  }

  public void k(String val) {
    r = val;
  }

  public int l() {
    return M;
  }

  public void l(int val) {
    W = val;
  }

  public void l(String val) {
    Y = val;
  }

  public c m() {
    return K;
  }

  public void m(int val) {
    z = val;
  }


  public void m(String val) {
    Q = val;
  }

  public AdSlot n() {
    return N;
  }

  public void n(int val) {
    D = val;
  }

  public int o() {
    // Reads O, declared at the end of the class and set by i(int).
    return O;
  }

  public void o(int val) {
    a_4 = val;
  }

  public int p() {
    return L;
  }

  public void p(int val) {
    p = val;
  }


  public int q() {
    return V;
  }

  /**
   * Returned by q(); 1 until k(int) changes it.
   */
  private int V = 1;


  public void q(int val) {
    y = val;
  }

  public int r() {
    return W;
  }

  public void r(int val) {
    w = val;
  }

  public int s() {
    return z;
  }


  private int W;

  public boolean t() {
    // s() returns z, set by m(int), so this holds only when m(100) was the last call.
    return s() == 100;
  }

  public boolean u() {
    // A missing settings object counts as true here, while v() treats it as false.
    return A == null || A.m() != 1;
  }

  public boolean v() {
    return A != null && A.n() == 1;
  }

  public boolean ad() {
    // No images means the set is not ready.
    if (e.isEmpty()) {
      return false;
    }
    // When the mode is 4, at least three images are needed; with p = 4 and two images the result
    // is false even if both pass d().
    if (p == 4 && e.size() < 3) {
      return false;
    }
    // Every image must pass d(); with p = 5 and one passing image the result is true. The loop
    // variable hides the field m inside this loop.
    for (h m : e) {
      if (!m.d()) {
        return false;
      }
    }
    return true;
  }

  public boolean ae() {
    // w is set by r(int) and read through af().
    return af() == 1;
  }

  public int af() {
    return w;
  }

  public boolean w() {
    return G;
  }

  public boolean x() {
    // Instance form of the static b(i) test: loaded and H == 1.
    return w() && f() == 1;
  }

  public JSONObject ag() {
    // Each group of puts has its own try block, and the first exception returns the object built
    // so far; if the timing block throws, for example, the slot, image list, URL lists and every
    // later group are left out. The order of the blocks therefore decides what survives.
    JSONObject data = new JSONObject();
    String attr;

    try {
      attr = StringResolver.resolve("");
      data.put(attr, D());
    } catch (Exception ignore) {
      return data;
    }
    try {
      attr = StringResolver.resolve("");
      data.put(attr, G());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, P());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, C());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, Y());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, af());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, p());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      // The loaded flag is written here and again further down, each time under its own resolved
      // key.
      data.put(attr, w());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, f());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, g());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, l());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, d());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, q());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, r());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, c());
    } catch (Exception ignore) {
      return data;
    }

    // s and t go into a nested object, which is added to data only after both puts succeed.
    JSONObject preload = new JSONObject();
    try {
      attr = StringResolver.resolve("");
      preload.put(attr, a());
    } catch (Exception ignore) {
      return data;
    }
    try {
      attr = StringResolver.resolve("");
      preload.put(attr, b());
      attr = StringResolver.resolve("");
      data.put(attr, preload);
    } catch (Exception ignore) {
      return data;
    }

    try {
      // The first image is written only when its a() value is non-empty; otherwise no key is
      // added.
      h link = E();
      if (link != null && !TextUtils.isEmpty(link.a())) {
        JSONObject mat = new JSONObject();
        attr = StringResolver.resolve("");
        mat.put(attr, link.a());
        attr = StringResolver.resolve("");
        mat.put(attr, link.c());
        attr = StringResolver.resolve("");
        mat.put(attr, link.b());
        attr = StringResolver.resolve("");
        data.put(attr, mat);
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      // The second image follows the same rule as the first.
      h link = F();
      if (link != null && !TextUtils.isEmpty(link.a())) {
        JSONObject mat = new JSONObject();
        attr = StringResolver.resolve("");
        mat.put(attr, link.a());
        attr = StringResolver.resolve("");
        mat.put(attr, link.c());
        attr = StringResolver.resolve("");
        mat.put(attr, link.b());
        attr = StringResolver.resolve("");
        data.put(attr, mat);
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      // The stored extra JSON is nested unchanged; the timing object's six public fields go into
      // their own nested object.
      JSONObject extra = ab();
      if (extra != null) {
        attr = StringResolver.resolve("");
        data.put(attr, extra);
      }
      c timing = m();
      if (timing != null) {
        JSONObject time = new JSONObject();
        attr = StringResolver.resolve("");
        time.put(attr, timing.a);
        attr = StringResolver.resolve("");
        time.put(attr, timing.b);
        attr = StringResolver.resolve("");
        time.put(attr, timing.c);
        attr = StringResolver.resolve("");
        time.put(attr, timing.d);
        attr = StringResolver.resolve("");
        time.put(attr, timing.e);
        attr = StringResolver.resolve("");
        time.put(attr, timing.f);
        attr = StringResolver.resolve("");
        data.put(attr, time);
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      AdSlot slot = n();
      if (slot != null) {
        // The slot serializes itself through toJsonObj.
        JSONObject slotObj = slot.toJsonObj();
        attr = StringResolver.resolve("");
        data.put(attr, slotObj);
      }

      List<h> infoList = H();
      if (infoList != null) {
        JSONArray ticks = new JSONArray();
        // Unlike the two single images above, list entries are written without the empty-value
        // check.
        for (h info : infoList) {
          JSONObject tick = new JSONObject();
          attr = StringResolver.resolve("");
          tick.put(attr, info.a());
          attr = StringResolver.resolve("");
          tick.put(attr, info.c());
          attr = StringResolver.resolve("");
          tick.put(attr, info.b());
          ticks.put(tick);
        }
        attr = StringResolver.resolve("");
        data.put(attr, ticks);
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      // The three string lists J, K and L become three arrays in list order, each under its own
      // key.
      List<String> ticks = J();
      if (ticks != null) {
        JSONArray urls = new JSONArray();
        for (String tick : ticks) {
          urls.put(tick);
        }
        attr = StringResolver.resolve("");
        data.put(attr, urls);
      }

      ticks = K();
      if (ticks != null) {
        JSONArray urls = new JSONArray();
        for (String tick : ticks) {
          urls.put(tick);
        }
        attr = StringResolver.resolve("");
        data.put(attr, urls);
      }

      ticks = L();
      if (ticks != null) {
        JSONArray urls = new JSONArray();
        for (String tick : ticks) {
          urls.put(tick);
        }
        attr = StringResolver.resolve("");
        data.put(attr, urls);
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, I());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, M());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, N());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, S());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, T());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, s());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, w());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, o());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, O());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, k());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, j());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, h());

      b rating = Q();
      // The app details object contributes six values through its getters, in a nested object.
      if (rating != null) {
        JSONObject appInfo = new JSONObject();
        attr = StringResolver.resolve("");
        appInfo.put(attr, rating.b());
        attr = StringResolver.resolve("");
        appInfo.put(attr, rating.c());
        attr = StringResolver.resolve("");
        appInfo.put(attr, rating.a());
        attr = StringResolver.resolve("");
        appInfo.put(attr, rating.d());
        attr = StringResolver.resolve("");
        appInfo.put(attr, rating.e());
        attr = StringResolver.resolve("");
        appInfo.put(attr, rating.f());
        attr = StringResolver.resolve("");
        data.put(attr, appInfo);
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      e track = R();
      // The tracking object's three values are nested the same way.
      if (track != null) {
        JSONObject trackInfo = new JSONObject();
        attr = StringResolver.resolve("");
        trackInfo.put(attr, track.a());
        attr = StringResolver.resolve("");
        trackInfo.put(attr, track.b());
        attr = StringResolver.resolve("");
        trackInfo.put(attr, track.c());
        attr = StringResolver.resolve("");
        data.put(attr, trackInfo);
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      List<FilterWord> infoList = U();
      if (infoList != null) {
        JSONArray infos = new JSONArray();
        for (FilterWord info : infoList) {
          JSONObject infoObj = b(info);
          // Words that b(FilterWord) rejects as null or invalid are left out of the array.
          if (infoObj != null) {
            infos.put(infoObj);
          }
        }
        attr = StringResolver.resolve("");
        data.put(attr, infos);
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, X());
    } catch (Exception ignore) {
      return data;
    }

    try {
      attr = StringResolver.resolve("");
      data.put(attr, W());
      // The settings value is added only when a settings object exists.
      o settings = B();
      if (settings != null) {
        attr = StringResolver.resolve("");
        data.put(attr, settings.l());
      }
    } catch (Exception ignore) {
      return data;
    }

    try {
      // The count from A() is wrapped in a nested object and is 0 when no count object is set.
      JSONObject count = new JSONObject();
      attr = StringResolver.resolve("");
      count.put(attr, A());
      attr = StringResolver.resolve("");
      data.put(attr, count);

      if (aa() != null) {
        // Extras are copied entry by entry; an empty map still adds an empty object under its key.
        JSONObject extra = new JSONObject();
        Set<Map.Entry<String, Object>> extras = aa().entrySet();
        if (extras != null && !extras.isEmpty()) {
          for (Map.Entry<String, Object> extra1 : extras) {
            extra.put(extra1.getKey(), extra1.getValue());
          }
        }
        attr = StringResolver.resolve("");
        data.put(attr, extra);
      }

      a res = z();
      // All seven resource strings are written, in the getter order b through g and then a.
      if (res != null) {
        JSONObject resource = new JSONObject();
        attr = StringResolver.resolve("");
        resource.put(attr, res.b());
        attr = StringResolver.resolve("");
        resource.put(attr, res.c());
        attr = StringResolver.resolve("");
        resource.put(attr, res.d());
        attr = StringResolver.resolve("");
        resource.put(attr, res.e());
        attr = StringResolver.resolve("");
        resource.put(attr, res.f());
        attr = StringResolver.resolve("");
        resource.put(attr, res.a());
        attr = StringResolver.resolve("");
        resource.put(attr, res.g());
        attr = StringResolver.resolve("");
        data.put(attr, resource);
      }
    } catch (Exception ignore) {
      return data;
    }
    try {
      // A failure in this last group is swallowed, and data is returned with whatever was already
      // written.
      attr = StringResolver.resolve("");
      data.put(attr, ac());
      attr = StringResolver.resolve("");
      data.put(attr, i());
    } catch (Exception ignore) {
    }

    return data;
  }

  public int y() {
    return D;
  }

  public a z() {
    return F;
  }

  /**
   * Seven string slots used as the resource object. Each getter and setter with the same letter
   * share one field, though the field letters differ: a() and a(String) use f, b() and b(String)
   * use a, and g() and g(String) use g.
   */
  public static class a {

    public String a() {
      return f;
    }

    public void a(String val) {
      f = val;
    }

    public String b() {
      return a;
    }

    public void b(String val) {
      a = val;
    }

    public String c() {
      return b;
    }

    public void c(String val) {
      b = val;
    }

    public String d() {
      return c;
    }

    public void d(String val) {
      c = val;
    }

    public String e() {
      return d;
    }

    public void e(String val) {
      d = val;
    }

    public String f() {
      return e;
    }

    public void f(String val) {
      e = val;
    }

    public String g() {
      return g;
    }

    public void g(String val) {
      g = val;
    }

    private String a;
    private String b;
    private String c;
    private String d;
    private String e;
    private String f;
    private String g;
  }

  /**
   * O is read by o() and set by i(int); z is read by s() and t() and set by m(int).
   */
  private int O;
  private int z;

}
