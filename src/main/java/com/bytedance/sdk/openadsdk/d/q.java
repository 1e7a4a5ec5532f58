package com.bytedance.sdk.openadsdk.d;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.g_2;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class q {
  private String a = StringResolver.resolve("");

  private com.bytedance.sdk.openadsdk.core.d.i b;

  private JSONObject f;

  private Boolean c = false;

  private JSONArray g;

  private JSONArray h;

  private Boolean d = false;

  private Boolean e_3 = false;

  private final Object i = new Object();

  public q() {}

  public q(
    int sourceCode,
    String tag,
    com.bytedance.sdk.openadsdk.core.d.i config
  ) {
    this.a = tag;
    this.b = config;
    f = new JSONObject();
    g = new JSONArray();
    h = new JSONArray();
    a(f, StringResolver.resolve(""), sourceCode);
  }

  // Appends only while the array holds fewer than 10 entries.
  private void a(JSONArray array, Object value) {
    if (array != null) {
      if (array.length() < 10) {
        try {
          array.put(value);
        } catch (Exception exception) {}
      }
    }
  }

  public static void a(
    q collector,
    JSONArray array,
    Object value
  ) {
    collector.a(array, value);
  }

  private void a(JSONObject data, String key, Object value) {
    a(data, key, value, true);
  }

  private void a(
    JSONObject data,
    String key,
    Object value,
    boolean override
  ) {
    if (data != null && !TextUtils.isEmpty(key)) {
      try {
        // Without override an existing key keeps its value.
        if (!override && data.has(key)) {
          return;
        }
        data.put(key, value);
      } catch (Exception exception) {}
    }
  }

  public static void a(
    q collector,
    JSONObject data,
    String key,
    Object value
  ) {
    collector.a(data, key, value);
  }

  public static void a(
    q collector,
    JSONObject data,
    String key,
    Object value,
    boolean override
  ) {
    collector.a(data, key, value, override);
  }

  private boolean j() {
    return e_3 || d && c;
  }

  public void a() {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              long currentTime = System.currentTimeMillis();
              JSONObject event = new JSONObject();
              q.a(
                q.this,
                event,
                StringResolver.resolve(""),
                currentTime
              );
              q.a(q.this, q.this.f, StringResolver.resolve(""), event);
            }
          }
        }
      );
  }

  public void a(JSONObject externalData) {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              JSONObject mergedData = externalData;
              if (mergedData == null) {
                mergedData = new JSONObject();
              }
              long currentTime = System.currentTimeMillis();
              q.a(
                q.this,
                mergedData,
                StringResolver.resolve(""),
                currentTime
              );
              q.a(q.this, q.this.f, StringResolver.resolve(""), mergedData);
            }
          }
        }
      );
  }

  public void b() {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              long currentTime = System.currentTimeMillis();
              JSONObject eventData = new JSONObject();
              q.a(
                q.this,
                eventData,
                StringResolver.resolve(""),
                currentTime
              );
              q.a(q.this, q.this.f, StringResolver.resolve(""), eventData);
            }
          }
        }
      );
  }

  public void c() {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              long currentTime = System.currentTimeMillis();
              JSONObject eventData = new JSONObject();
              q.a(
                q.this,
                eventData,
                StringResolver.resolve(""),
                currentTime
              );
              q.a(q.this, q.this.f, StringResolver.resolve(""), eventData);
            }
          }
        }
      );
  }

  public void d() {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              long currentTime = System.currentTimeMillis();
              JSONObject eventData = new JSONObject();
              q.a(
                q.this,
                eventData,
                StringResolver.resolve(""),
                currentTime
              );
              q.a(q.this, q.this.f, StringResolver.resolve(""), eventData);
            }
          }
        }
      );
  }

  public void e() {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              long currentTime = System.currentTimeMillis();
              JSONObject eventData = new JSONObject();
              q.a(
                q.this,
                eventData,
                StringResolver.resolve(""),
                currentTime
              );
              // Only the first record under this key is kept.
              q.a(
                q.this,
                q.this.f,
                StringResolver.resolve(""),
                eventData,
                false
              );
            }
          }
        }
      );
  }

  public void f() {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              long currentTime = System.currentTimeMillis();
              JSONObject eventData = new JSONObject();
              q.a(
                q.this,
                eventData,
                StringResolver.resolve(""),
                currentTime
              );
              q.a(q.this, q.this.f, StringResolver.resolve(""), eventData);
            }
          }
        }
      );
  }

  public void a(String message) {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              if (!TextUtils.isEmpty(message)) {
                long currentTime = System.currentTimeMillis();
                JSONObject eventData = new JSONObject();
                q.a(
                  q.this,
                  eventData,
                  StringResolver.resolve(""),
                  currentTime
                );
                q.a(
                  q.this,
                  eventData,
                  StringResolver.resolve(""),
                  message
                );
                q.a(q.this, q.this.f, StringResolver.resolve(""), eventData);
              }
            }
          }
        }
      );
  }

  public void b(String message) {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              if (!TextUtils.isEmpty(message)) {
                long currentTime = System.currentTimeMillis();
                JSONObject eventData = new JSONObject();
                q.a(
                  q.this,
                  eventData,
                  StringResolver.resolve(""),
                  currentTime
                );
                q.a(
                  q.this,
                  eventData,
                  StringResolver.resolve(""),
                  message
                );
                q.a(q.this, q.this.f, StringResolver.resolve(""), eventData);
              }
            }
          }
        }
      );
  }

  public void g() {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              q.this.a((JSONObject) null);
            }
          }
        }
      );
  }

  public void a(
    String spanTag,
    long startMillis,
    long endMillis,
    int schemeType
  ) {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              if (!TextUtils.isEmpty(spanTag) && endMillis >= startMillis) {
                JSONObject sessionRecord = new JSONObject();
                q.a(
                  q.this,
                  sessionRecord,
                  StringResolver.resolve(""),
                  startMillis
                );
                q.a(
                  q.this,
                  sessionRecord,
                  StringResolver.resolve(""),
                  endMillis
                );
                q.a(
                  q.this,
                  sessionRecord,
                  StringResolver.resolve(""),
                  schemeType
                );
                q.a(
                  q.this,
                  sessionRecord,
                  StringResolver.resolve(""),
                  StringResolver.resolve("")
                );
                q.a(
                  q.this,
                  sessionRecord,
                  StringResolver.resolve(""),
                  spanTag
                );
                q.a(
                  q.this,
                  sessionRecord,
                  StringResolver.resolve(""),
                  endMillis - startMillis
                );
                q.a(q.this, q.this.g, sessionRecord);
              }
            }
          }
        }
      );
  }

  public void b(
    String spanTag,
    long startMillis,
    long endMillis,
    int schemeType
  ) {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              if (!TextUtils.isEmpty(spanTag) && endMillis >= startMillis) {
                JSONObject spanRecord = new JSONObject();
                q.a(
                  q.this,
                  spanRecord,
                  StringResolver.resolve(""),
                  startMillis
                );
                q.a(
                  q.this,
                  spanRecord,
                  StringResolver.resolve(""),
                  endMillis
                );
                q.a(
                  q.this,
                  spanRecord,
                  StringResolver.resolve(""),
                  schemeType
                );
                q.a(
                  q.this,
                  spanRecord,
                  StringResolver.resolve(""),
                  StringResolver.resolve("")
                );
                q.a(
                  q.this,
                  spanRecord,
                  StringResolver.resolve(""),
                  spanTag
                );
                q.a(
                  q.this,
                  spanRecord,
                  StringResolver.resolve(""),
                  endMillis - startMillis
                );
                q.a(q.this, q.this.h, spanRecord);
              }
            }
          }
        }
      );
  }

  public void a(int code) {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              q.this.a(code, null);
            }
          }
        }
      );
  }

  public void a(int code, String message) {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              long currentTime = System.currentTimeMillis();
              JSONObject eventData = new JSONObject();
              q.a(
                q.this,
                eventData,
                StringResolver.resolve(""),
                currentTime
              );
              q.a(
                q.this,
                eventData,
                StringResolver.resolve(""),
                code
              );
              if (message != null) {
                q.a(
                  q.this,
                  eventData,
                  StringResolver.resolve(""),
                  message
                );
              }
              q.a(q.this, q.this.f, StringResolver.resolve(""), eventData);
            }
          }
        }
      );
  }

  public void b(JSONObject additionalData) {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              if (
                q.this.f != null &&
                additionalData != null
              ) {
                for (
                  Iterator<String> keyIterator = additionalData.keys();
                  keyIterator.hasNext();
                ) {
                  String key = keyIterator.next();
                  q.a(
                    q.this,
                    q.this.f,
                    key,
                    additionalData.opt(key)
                  );
                }
                q.this.d = true;
                q.this.i();
              }
            }
          }
        }
      );
  }

  public void a(boolean flag) {
    e_3 = flag;
  }

  public void h() {
    c = true;
  }

  public void i() {
    com.bytedance.sdk.openadsdk.l.e
      .a()
      .execute(
        new com.bytedance.sdk.openadsdk.l.g(StringResolver.resolve("")) {
          @Override
          public void run() {
            synchronized (q.this.i) {
              if (q.e(q.this)) {
                if (
                  q.c(q.this) != null &&
                  q.c(q.this).length() != 0
                ) {
                  try {
                    q.this.f.put(
                      StringResolver.resolve(""),
                      q.c(q.this)
                    );
                  } catch (Exception exception) {}
                }
                if (
                  q.d(q.this) != null &&
                  q.d(q.this).length() != 0
                ) {
                  try {
                    q.this.f.put(
                      StringResolver.resolve(""),
                      q.d(q.this)
                    );
                  } catch (Exception exception) {}
                }
                HashMap<String, Object> events = new HashMap<>();
                events.put(
                  StringResolver.resolve(""),
                  q.b(q.this)
                );

                if (
                  g_2
                    .b()
                    .s() &&
                  q.b(q.this) != null
                ) {
                  com.bytedance.sdk.openadsdk.utils.q.b(
                    StringResolver.resolve(""),
                    q.b(q.this).toString()
                  );
                }
                e.e(
                  com.bytedance.sdk.openadsdk.core.n.a(),
                  q.f(q.this),
                  q.g(q.this),
                  StringResolver.resolve(""),
                  events
                );
              }
            }
          }
        }
      );
  }

  public static Object a(q collector) {
    return collector.i;
  }

  public static Boolean a(q collector, Boolean loaded) {
    collector.d = loaded;
    return loaded;
  }

  public static JSONObject b(q collector) {
    return collector.f;
  }

  public static JSONArray c(q collector) {
    return collector.g;
  }

  public static JSONArray d(q collector) {
    return collector.h;
  }

  public static boolean e(q collector) {
    return collector.j();
  }

  public static com.bytedance.sdk.openadsdk.core.d.i f(q collector) {
    return collector.b;
  }

  public static String g(q collector) {
    return collector.a;
  }
}
