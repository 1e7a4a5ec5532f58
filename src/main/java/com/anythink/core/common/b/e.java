/*
 * Tracks app usage sessions across activity switches. A pause stores a snapshot of the current
 * session in l and, when the config flag q() is 1, schedules o to run after o() milliseconds. The
 * next resume cancels o. If the gap since that snapshot exceeds o() or is negative, the resume
 * reports the old session through com.anythink.core.common.i.c.a and starts a new one. j, k and
 * n_2 are shared by both callbacks and by o; all of them run on the main thread, since lifecycle
 * callbacks do and m uses the main looper.
 */
package com.anythink.core.common.b;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.common.util.n;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public class e implements Application.ActivityLifecycleCallbacks {
  /**
   * Key passed to n.a along with the serialized snapshot on pause.
   */
  public static final String a = StringResolver.resolve("");
  public static final int g_3 = 0;
  public static final int h = 1;
  /**
   * JSON keys of the pause snapshot: b_3 holds the start j, c_3 the pause time, d the value of
   * i.a().p(), f the flag k and e_3 the session id n_2.
   */
  public static final String b_3 = StringResolver.resolve("");
  public static final String c_3 = StringResolver.resolve("");
  public static final String d = StringResolver.resolve("");
  public static final String e_3 = StringResolver.resolve("");
  public static final String f = StringResolver.resolve("");
  private final String p = e.class.getName();
  /**
   * Session start in elapsedRealtime milliseconds; 0 means no session is running, which makes the
   * next resume start one.
   */
  public long j;
  /**
   * Stays 0 for the session made in the constructor and becomes 1 when a resume starts a session;
   * once copied into the snapshot, 1 selects report type 3 and anything else type 1.
   */
  public int k = 0;
  public String n_2;
  public Context i_3;
  /**
   * Snapshot from the last pause, or null once a resume or o has consumed it.
   */
  public JSONObject l;
  /**
   * Main-looper handler, so o never runs at the same time as the callbacks that read and write l
   * and j.
   */
  public Handler m = new Handler(Looper.getMainLooper());
  // Runs when no activity was resumed within the configured delay after a pause and reports the stored session.
  public Runnable o = new Runnable() {
    @Override
    public final void run() {
      if (l != null) {
        n.a(i.a().e(), StringResolver.resolve(""), StringResolver.resolve(""), "");
        j = 0L;
        JSONObject obj = l;
        long time1 = obj.optLong(StringResolver.resolve(""));
        long time2 = obj.optLong(StringResolver.resolve(""));
        String placement = obj.optString(StringResolver.resolve(""));
        int flag = obj.optInt(StringResolver.resolve(""));
        String session = obj.optString(StringResolver.resolve(""));
        // Clearing l and zeroing j means the next resume finds no snapshot and simply starts a new
        // session.
        l = null;
        int eventType = (flag == 1) ? 3 : 1;
        com.anythink.core.common.i.c.a(eventType, time1, time2, placement, session);
        // Logs the duration in whole seconds; for example, a start of 10000 and a pause at 75500
        // give 65.
        com.anythink.core.common.j.e.d(p, StringResolver.resolve("") + (time2 - time1) / 1000);
      } else {
        com.anythink.core.common.j.e.d(p, StringResolver.resolve(""));
      }
    }
  };

  /**
   * A startTime of 0 falls back to the current elapsedRealtime, and an empty or null session id is
   * replaced by one from com.anythink.core.common.j.g.b. Only the application context is kept, so
   * an activity passed in is not retained.
   */
  public e(Context context, long startTime, String sessionId) {
    j = (startTime == 0L) ? SystemClock.elapsedRealtime() : startTime;
    if (!TextUtils.isEmpty(sessionId)) {
      this.n_2 = sessionId;
    } else {
      this.n_2 = com.anythink.core.common.j.g.b(context);
    }
    i_3 = context.getApplicationContext();
  }

  // Returns the log tag of the given tracker.
  public static String a(e tracker) {
    return tracker.p;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    long t0 = SystemClock.elapsedRealtime();
    // Cancelling a pending o lets a quick return continue the session instead of reporting it.
    m.removeCallbacks(o);
    com.anythink.core.c.a appConfig = com.anythink.core.c.b.a(activity.getApplicationContext()).b(i.a().n());

    if (l != null) {
      com.anythink.core.common.j.e.d(p, StringResolver.resolve(""));
      JSONObject obj = l;
      long startT = obj.optLong(b_3);
      long resumeT = obj.optLong(c_3);
      String pKey = obj.optString(d);
      int flag1 = obj.optInt(f);
      String sid = obj.optString(e_3);
      // For example, a pause at 50000 and a resume at 62000 give 12000, which continues the
      // session when o() is 15000.
      long idleDuration = SystemClock.elapsedRealtime() - resumeT;
      // Away longer than the configured delay: the previous session is reported and a new one starts.
      if (idleDuration > appConfig.o() || idleDuration < 0L) {
        com.anythink.core.common.j.e.d(p, StringResolver.resolve("") + (resumeT - startT) / 1000);
        n.a(i.a().e(), StringResolver.resolve(""), a, "");
        int type = (flag1 == 1) ? 3 : 1;
        com.anythink.core.common.i.c.a(type, startT, resumeT, pKey, sid);
        j = 0L;
      } else {
        // The snapshot's session id is restored and j keeps the old start, so no new session
        // begins.
        n_2 = sid;
        com.anythink.core.common.j.e.d(p, StringResolver.resolve(""));
      }
    } else {
      com.anythink.core.common.j.e.d(p, StringResolver.resolve(""));
    }
    // Dropping the snapshot in every branch means it is never evaluated twice.
    l = null;
    // j is 0 here either after a report above or after o already ran; both paths start a fresh
    // session with k set to 1.
    if (j == 0L) {
      k = 1;
      com.anythink.core.common.j.e.d(p, StringResolver.resolve(""));
      j = SystemClock.elapsedRealtime();
      n_2 = com.anythink.core.common.j.g.b(i_3);
    }
    long elapsed = SystemClock.elapsedRealtime() - t0;
    com.anythink.core.common.j.e.d(p, StringResolver.resolve("") + elapsed);
  }

  @Override
  public void onActivityPaused(final Activity activity) {
    long t0 = SystemClock.elapsedRealtime();
    String placementKey = i.a().n();

    try {
      JSONObject state = new JSONObject();
      // The snapshot records j as the start and the current time as the end, so a reported
      // duration leaves out the time spent away.
      state.put(d, i.a().p());
      state.put(b_3, j);
      state.put(c_3, SystemClock.elapsedRealtime());
      state.put(f, k);
      state.put(e_3, n_2);
      this.l = state;
      n.a(activity.getApplicationContext(), StringResolver.resolve(""), a, state.toString());
      com.anythink.core.common.j.e.d(p, StringResolver.resolve("") + state.toString());
    } catch (Exception ignored) {
    }

    com.anythink.core.c.a appConfig = com.anythink.core.c.b.a(activity.getApplicationContext()).b(placementKey);
    // When q() is not 1, nothing is scheduled and the next resume alone decides whether the
    // session ended.
    if (appConfig.q() == 1) {
      m.postDelayed(o, appConfig.o());
      com.anythink.core.common.j.e.d(p, StringResolver.resolve(""));
    }

    long elapsed = SystemClock.elapsedRealtime() - t0;
    com.anythink.core.common.j.e.d(p, StringResolver.resolve("") + elapsed);
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
