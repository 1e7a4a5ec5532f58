package com.applovin.impl.sdk;

import com.app.resources.StringResolver;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.applovin.impl.sdk.a.f;
import com.applovin.impl.sdk.cache.PreferencesStore;
import com.applovin.impl.sdk.d.g;
import com.applovin.impl.sdk.e.o;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's core object: it holds the sdk key, the settings and every service, and starts the init task.
 */
public class l implements SdkContext {
    private String a;
    private AppLovinSdkSettings b;
    private Context c;
    private AppLovinSdk d;
    private long e;
    private t f;
    private com.applovin.impl.sdk.c.c g;
    private PreferencesStore h;
    private o i;
    private g j;
    private n k;
    private com.applovin.impl.sdk.network.b m;
    private com.applovin.impl.sdk.network.PostbackQueue D;
    private a_2 p;
    private f q;
    private EventServiceImpl r;
    private com.applovin.impl.mediation.h s;
    private final ActivityHolder v = new ActivityHolder();
    private final DebuggerLauncher w = new DebuggerLauncher();
    private final TestMode x = new TestMode();
    private final AdService y = new AdService();
    private final EventReporter z = new EventReporter();
    private final SessionTracker E = new SessionTracker();
    private final com.applovin.impl.sdk.adtracking.c F = new com.applovin.impl.sdk.adtracking.c();
    private p G;
    private volatile boolean A;
    private volatile boolean B;
    private boolean C;

    /**
     * Sets the core up with the app's sdk key and settings and schedules the init task on the main queue.
     */
    public void a(String sdkKey, AppLovinSdkSettings settings, Context context, AppLovinSdk sdk) {
        this.a = sdkKey;
        this.b = settings != null ? settings : new AppLovinSdkSettings();
        this.c = context.getApplicationContext();
        AppLovinContentProviderUtils.setContext(this.c);
        this.d = sdk;
        this.e = System.currentTimeMillis();
        this.f = new t(this);
        this.h = new PreferencesStore(this);
        this.g = new com.applovin.impl.sdk.c.c(this);
        this.i = new o(this);
        this.j = new g(this);
        this.k = new n(this);
        this.m = new com.applovin.impl.sdk.network.b(this);
        this.D = new com.applovin.impl.sdk.network.PostbackQueue(this);
        this.p = new a_2(this.c);
        this.q = new f(this);
        this.r = new EventServiceImpl(this);
        this.s = new com.applovin.impl.mediation.h();
        this.G = new p(this);
        b();
    }

    /**
     * Starts (or restarts) the init task.
     */
    public void b() {
        A = true;
        i.a(new com.applovin.impl.sdk.e.n(this), o.a.a);
    }

    public t A() {
        return f;
    }

    public ActivityHolder C() {
        return v;
    }

    // com.applovin.impl.mediation: the mediation service, the last loaded ads and the networks' outcomes
    private final com.applovin.impl.mediation.MediationServiceImpl H = new com.applovin.impl.mediation.MediationServiceImpl(this);

    public com.applovin.impl.mediation.MediationServiceImpl D() {
        return H;
    }

    public com.applovin.impl.mediation.MaxAdHistory E() {
        return H.b();
    }

    public com.applovin.impl.mediation.MediatedNetworkLists B() {
        return H.a();
    }

    // com.applovin.impl.adview: the SDK's broadcasts, the ringer mode and the full-screen ads on screen
    private AppLovinBroadcastManager I;
    private com.applovin.impl.sdk.g J;
    private final com.applovin.impl.adview.ShownAds K = new com.applovin.impl.adview.ShownAds();
    private final com.applovin.impl.adview.ShownAds L = new com.applovin.impl.adview.ShownAds();

    public synchronized AppLovinBroadcastManager ah() {
        if (I == null) I = new AppLovinBroadcastManager(c);
        return I;
    }

    public synchronized com.applovin.impl.sdk.g ag() {
        if (J == null) J = new com.applovin.impl.sdk.g(c);
        return J;
    }

    public com.applovin.impl.adview.ShownAds ac() {
        return K;
    }

    public com.applovin.impl.adview.ShownAds ai() {
        return L;
    }

    // com.applovin.impl.mediation.debugger: the debugger's view of the SDK
    @Override
    public ActivityLifecycleManager getActivityLifecycleManager() {
        return ad();
    }

    @Override
    public com.applovin.impl.mediation.debugger.DebuggerSettings getDebuggerSettings() {
        return new com.applovin.impl.mediation.debugger.DebuggerSettings(c);
    }

    public DebuggerLauncher F() {
        if (w.c == null) w.c = new com.applovin.impl.mediation.debugger.MaxDebuggerManager(this);
        return w;
    }

    public com.applovin.impl.mediation.h G() {
        return s;
    }

    public TestMode I() {
        return x;
    }

    public com.applovin.impl.sdk.c.c J() {
        return g;
    }

    public Context K() {
        return c;
    }

    public long N() {
        return e;
    }

    /**
     * Whether the app runs as a debuggable build (set by the init task).
     */
    public boolean O() {
        return C;
    }

    /**
     * Whether the app may track the user (no opt-out was given).
     */
    public boolean P() {
        return true;
    }

    public com.applovin.impl.sdk.network.b Q() {
        return m;
    }

    public o R() {
        return i;
    }

    public g S() {
        return j;
    }

    public com.applovin.impl.sdk.network.PostbackQueue T() {
        return D;
    }

    public n U() {
        return k;
    }

    public AppLovinSdk X() {
        return d;
    }

    public com.applovin.impl.sdk.adtracking.c aa() {
        return F;
    }

    public p Z() {
        return G;
    }

    /**
     * The session tracker, for the sessions counted.
     */
    public SessionTracker ab() {
        return E;
    }

    /**
     * The session tracker, to start.
     */
    public SessionTracker af() {
        return E;
    }

    public a_2 ad() {
        return p;
    }

    public EventReporter ae() {
        return z;
    }

    public f aj() {
        return q;
    }

    /**
     * The activity on top, if the lifecycle manager has seen one.
     */
    public Activity al() {
        return p.a();
    }

    public AppLovinSdkSettings p() {
        return b;
    }

    public AdService u() {
        return y;
    }

    public EventServiceImpl w() {
        return r;
    }

    public boolean c() {
        return A;
    }

    public boolean d() {
        return B;
    }

    /**
     * Whether this is a second core beside the app's first one (never: the app makes one).
     */
    public boolean e() {
        return false;
    }

    /**
     * Whether the app runs as it was first installed (never updated since).
     */
    public boolean f() {
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Marks the app as a debuggable build.
     */
    public void h() {
        C = true;
    }

    /**
     * The package that installed the app.
     */
    public String n() {
        return c.getPackageManager().getInstallerPackageName(c.getPackageName());
    }

    /**
     * The app's version name.
     */
    public String o() {
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The id a creative debugger session gave, if any.
     */
    public String t() {
        return N;
    }

    // com.applovin.impl.mediation: the mediation provider the network init task sets
    private volatile String N;

    public void c(String mediationProvider) {
        N = mediationProvider;
    }

    public String z() {
        return a;
    }

    public AppInfo q() {
        return new AppInfo();
    }

    public void a(boolean initialized) {
        B = initialized;
    }

    /**
     * Retries the start after the delay when it did not succeed.
     */
    public void a(long delayMillis) {
        i.a(new com.applovin.impl.sdk.e.z(this, () -> {
            if (!B) {
                b();
            }
        }), o.a.a, delayMillis);
    }

    public <T> T a(com.applovin.impl.sdk.c.b<T> setting) {
        return g.a(setting);
    }

    public List<String> b(com.applovin.impl.sdk.c.b<String> setting) {
        return g.b(setting);
    }

    public <T> void a(com.applovin.impl.sdk.c.d<T> key, T value) {
        h.put(key, value);
    }

    public <T> T b(com.applovin.impl.sdk.c.d<T> key, T defaultValue) {
        return h.get(key, defaultValue);
    }

    public <T> void b(com.applovin.impl.sdk.c.d<T> key) {
        h.remove3(key);
    }

    public <T> void a(String key, T value, SharedPreferences.Editor editor) {
        h.put(key, value, editor);
    }

    public <T> T a(String key, T defaultValue, Class<?> type, SharedPreferences preferences) {
        return PreferencesStore.getValue(key, defaultValue, type, preferences);
    }

    public void a(SharedPreferences preferences) {
        h.clear2(preferences);
    }

    /**
     * Holds the activity that mediated networks are initialized with.
     */
    public static class ActivityHolder {
        private Activity a;

        public boolean a() {
            return a != null;
        }

        public void a(Activity activity) {
            if (activity != null) {
                a = activity;
            }
        }

        /**
         * Starts the ad's network: its adapter, found by class name, is started with the activity.
         */
        public void a(com.applovin.impl.mediation.a.f ad, Activity activity) {
            a(ad, activity, null);
        }

        /**
         * Starts the ad's network, then runs the task.
         */
        public void a(com.applovin.impl.mediation.a.f ad, Activity activity, Runnable then) {
            a(activity);
            if (com.applovin.impl.mediation.c.c.b(ad.N(), ad.b_3) != null && !c.contains(ad.N())) {
                c.add(ad.N());
            }
            if (then != null) then.run();
        }

        /**
         * The adapters started with the activity.
         */
        public List<String> c() {
            return c;
        }

        public boolean d() {
            return !c.isEmpty();
        }

        private final List<String> c = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    /**
     * Whether the mediation debugger is to be shown when the SDK starts, and whether it was.
     */
    public static class DebuggerLauncher {
        private boolean a;
        private boolean b;

        private com.applovin.impl.mediation.debugger.MaxDebuggerManager c;

        /**
         * Shows the debugger.
         */
        public void a() {
            b = true;
            c.showDebuggerActivity();
        }

        public boolean b() {
            return a && !b;
        }
    }

    /**
     * Test mode as the server's settings turn it on, with the carrier it simulates.
     */
    public static class TestMode {
        private boolean a;
        private String b;

        public boolean a() {
            return a;
        }

        public String c() {
            return b;
        }

        /**
         * Selects the network whose ads the live network test shows.
         */
        public void a(String network) {
            b = network;
        }

        /**
         * Turns test mode on for the network.
         */
        public void b(String network) {
            a = true;
            b = network;
        }

        /**
         * Turns test mode off.
         */
        public void d() {
            a = false;
            b = null;
        }

        /**
         * Whether test mode runs with a simulated carrier.
         */
        public boolean b() {
            return a && b != null;
        }

        public void a(boolean enabled, String carrier) {
            a = enabled;
            b = carrier;
        }
    }

    /**
     * The custom post body and query parameters that the next ad request takes once.
     */
    public class AdService {
        private JSONObject a;
        private Map<String, String> b = new HashMap<>();

        public synchronized JSONObject getAndResetCustomPostBody() {
            JSONObject body = a;
            a = null;
            return body;
        }

        public synchronized Map<String, String> getAndResetCustomQueryParams() {
            Map<String, String> params = b;
            b = new HashMap<>();
            return params;
        }

        // com.applovin.impl.adview: the full-screen ad's tracking, each a postback to the ad's address for the event
        public void trackImpression(com.applovin.impl.sdk.ad.e ad) {
            track(ad, StringResolver.resolve(""), "");
        }

        public void trackAppKilled(com.applovin.impl.sdk.ad.e ad) {
            track(ad, StringResolver.resolve(""), "");
        }

        public void trackVideoEnd(com.applovin.impl.sdk.ad.e ad, long secondsShown, int percentViewed, boolean completed) {
            track(ad, StringResolver.resolve(""), "?" + StringResolver.resolve("") + "=" + secondsShown + "&" + StringResolver.resolve("") + "=" + percentViewed
                    + "&" + StringResolver.resolve("") + "=" + completed);
        }

        public void trackFullScreenAdClosed(com.applovin.impl.sdk.ad.e ad, long millisSinceCtaShown, List<Long> ctaClickMillis,
                                            long videoMillis, boolean ringerModeChanged, int ringerMode) {
            track(ad, StringResolver.resolve(""), "?" + StringResolver.resolve("") + "=" + millisSinceCtaShown + "&" + StringResolver.resolve("") + "=" + ctaClickMillis.size()
                    + "&" + StringResolver.resolve("") + "=" + videoMillis + "&" + StringResolver.resolve("") + "=" + ringerModeChanged + "&" + StringResolver.resolve("") + "=" + ringerMode);
        }

        private void track(com.applovin.impl.sdk.ad.e ad, String urlKey, String query) {
            String url = ad.adObject.optString(urlKey, "");
            if (!url.isEmpty()) {
                T().a(com.applovin.impl.sdk.network.h.o().c(url + query).a(false).a(), false);
            }
        }

        /**
         * Loads the next ad for the zone from the server; the listener hears how it ends.
         */
        public void loadNextAd(String zoneId, com.applovin.sdk.AppLovinAdLoadListener listener) {
            i.a(new com.applovin.impl.sdk.e.k(com.applovin.impl.sdk.ad.d.a(zoneId), null, listener, l.this), o.a.a);
        }
    }

    /**
     * The app as the SDK names it to the server.
     */
    public class AppInfo {
        /**
         * The app's label.
         */
        public String getName() {
            return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
        }
    }

    /**
     * The SDK's session: started by the init task, its length in seconds goes with the config request.
     */
    public static class SessionTracker {
        private volatile long a;

        public void a() {
            if (a == 0) {
                a = System.currentTimeMillis();
            }
        }

        public long b() {
            return a == 0 ? 0 : (System.currentTimeMillis() - a) / 1000;
        }
    }

    /**
     * Reports the SDK's own events (failed caching, postback results) to the server's event endpoint, with their
     * data as the query, once the SDK has started.
     */
    public class EventReporter {
        public void a(Bundle data, String type) {
            android.net.Uri.Builder url = android.net.Uri.parse(com.applovin.impl.sdk.utils.h.a("event", l.this)).buildUpon()
                    .appendQueryParameter(StringResolver.resolve(""), type);
            for (String key : data.keySet()) {
                url.appendQueryParameter(key, String.valueOf(data.get(key)));
            }
            D.a(com.applovin.impl.sdk.network.h.o().c(url.build().toString()).a(false).a(), true);
        }

        public void a(String type, String url, int statusCode, Object response, String error, boolean success) {
            Bundle event = new Bundle();
            event.putString(StringResolver.resolve(""), url);
            event.putInt(StringResolver.resolve(""), statusCode);
            event.putString(StringResolver.resolve(""), error);
            event.putBoolean(StringResolver.resolve(""), success);
            a(event, type);
        }
    }
}
