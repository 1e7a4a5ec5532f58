package com.ironsource.sdk.d;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.ironsource.sdk.a.f;
import com.ironsource.sdk.a_2;
import com.ironsource.sdk.b_2;
import com.ironsource.sdk.controller.FeaturesManager;
import com.ironsource.sdk.controller.g;
import com.ironsource.sdk.controller.j;
import com.ironsource.sdk.d_2;
import com.ironsource.sdk.e_2;
import com.ironsource.sdk.f_2;
import com.ironsource.sdk.j.a.d;
import com.ironsource.sdk.j.e;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class b
        implements c, e_2, f_2,
        com.ironsource.sdk.j.a.a, com.ironsource.sdk.j.a.b, com.ironsource.sdk.j.a.c, d {

    private static b g;

    private	final String f_3 = StringResolver.resolve("");

    public String c;
    public String d_3;

    private com.ironsource.sdk.controller.c k;

    private boolean j = false;

    public g a_4;
    public j e_3;
    public e b_3;

    private com.ironsource.sdk.service.d i;

    private long h;

    public static synchronized b a(Context context) {
        return a(context, 0);
    }

    public static synchronized b a(
            Context context, int developmentConfigs) {
        Logger.i(StringResolver.resolve(""), StringResolver.resolve(""));

        if (g == null) {
            g = new b(context);
        }

        return g;
    }

    public static synchronized e_2 a(String appKey, String userId,
                                     Context context) {
        if (g == null) {
            com.ironsource.sdk.a.d.a(f.a);
            g = new b(appKey, userId, context);
        } else {
            com.ironsource.sdk.service.d.a().b(appKey);
            com.ironsource.sdk.service.d.a().a(userId);
        }

        return g;
    }

    private b(Context context) {
        b(context);
    }

    private b(String appKey, String userId, Context context) {
        this.c = appKey;
        this.d_3 = userId;

        b(context);
    }

    private void b(Context _context) {
        try {
            com.ironsource.sdk.utils.b.a(_context);
            IronSourceStorageUtils.initializeCacheDirectory(
                    _context, new com.ironsource.sdk.h.e(SDKUtils.getNetworkConfiguration().optJSONObject(StringResolver.resolve(""))));

            com.ironsource.sdk.utils.b.a().a(
                    com.ironsource.sdk.utils.a.a());

            i = c(_context);

            e_3 = new j();

            k = new com.ironsource.sdk.controller.c();
            if (_context instanceof Activity) {
                k.a((Activity)_context);
            }

            a_4 = new g(
                    _context, k, i, e_3);

            Logger.enableLogging(FeaturesManager.getInstance().getDebugMode());
            Logger.i(StringResolver.resolve(""), StringResolver.resolve(""));

            a(_context, SDKUtils.getNetworkConfiguration());

            h = 0;
        } catch (Exception e) {
            e.printStackTrace();
            // no half-built instance is kept: the factory stores none, so the next call starts again
            throw new IllegalStateException(e);
        }
    }

    private com.ironsource.sdk.service.d c(Context context) {
        com.ironsource.sdk.service.d helper = com.ironsource.sdk.service.d.a();
        helper.b();
        helper.a(context, c, d_3);
        return helper;
    }

    private void a(Context _context, JSONObject _networkConfiguration) {
        this.j = _networkConfiguration.optBoolean(StringResolver.resolve(""), false);

        if (j) {
            try {
                a lifecycleCallbacks = new a(this);
                Application application = (Application) _context.getApplicationContext();
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            } catch (Throwable e) {
                com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a();
                eventData.a(StringResolver.resolve(""), e.getMessage());
                com.ironsource.sdk.a.d.a(f.r, eventData.a);
            }
        }
    }

    @Override
    public final void a(Activity _context, b_2 request, Map<String, String> additionalParams) {
        k.a(_context);

        final long now = System.currentTimeMillis();
        additionalParams.put(StringResolver.resolve(""), String.valueOf(now));

        com.ironsource.sdk.service.a.a(request.b, now);

        com.ironsource.sdk.a.a showEvent = new com.ironsource.sdk.a.a();
        showEvent
                .a(StringResolver.resolve(""), request.d)
                .a(StringResolver.resolve(""), request.c)
                .a(StringResolver.resolve(""), d_2.a(request))
                .a(StringResolver.resolve(""), now);
        com.ironsource.sdk.a.d.a(f.e, showEvent.a);

        Logger.d(StringResolver.resolve(""), StringResolver.resolve("") + request.b);

        if (request.d) {
            // The stored value is encoded and gets replaced by its decoded form.
            try {
                String decoded = SDKUtils.decodeString(additionalParams.get(StringResolver.resolve("")));
                additionalParams.put(StringResolver.resolve(""), decoded);
            } catch (Exception e) {
                com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a()
                        .a(StringResolver.resolve(""), e.getMessage())
                        .a(StringResolver.resolve(""), request.h ? com.ironsource.sdk.f.b.a : com.ironsource.sdk.f.b.b)
                        .a(StringResolver.resolve(""), request.d)
                        .a(StringResolver.resolve(""), request.c)
                        .a(StringResolver.resolve(""), d_2.a(request))
                        .a(StringResolver.resolve(""), com.ironsource.sdk.service.a.c(request.b));
                com.ironsource.sdk.service.a.b(request.b);
                com.ironsource.sdk.a.d.a(f.j, eventData.a);
                e.printStackTrace();
                Logger.d(StringResolver.resolve(""), StringResolver.resolve("") + e.getMessage());
            }
            b(request, additionalParams);
        } else {
            b(request, additionalParams);
        }
    }

    private void b(b_2 request, Map<String, String> params) {
        if (request.h) {
            c(request, params);
        } else {
            d(request, params);
        }
    }

    private void c(
            final b_2 request, final Map<String, String> params) {
        Logger.d(StringResolver.resolve(""), StringResolver.resolve("") + request.b);
        a_4.a(new Runnable() {
            @Override
            public final void run() {
                com.ironsource.sdk.g.c unit = e_3.a(com.ironsource.sdk.g.d.e.c, request.b);
                if (unit != null) a_4.a(unit, params, (com.ironsource.sdk.j.a.c) b.this);
            }
        });
    }

    private void d(final b_2 request, final Map<String, String> params) {
        Logger.d(StringResolver.resolve(""), StringResolver.resolve("") + request.b);
        a_4.a(new Runnable() {
            @Override
            public final void run() {
                final com.ironsource.sdk.g.d.e productType = request.a() ?
                        com.ironsource.sdk.g.d.e.a : com.ironsource.sdk.g.d.e.c;

                String name = request.b;
                String id = request.c;

                HashMap<String, String> unitParams = new HashMap<>();
                unitParams.put(StringResolver.resolve(""), request.b);
                unitParams.put(StringResolver.resolve(""), request.c);
                unitParams.put(StringResolver.resolve(""), Boolean.toString(request.a));
                unitParams.put(StringResolver.resolve(""), Boolean.toString(request.d));
                unitParams.put(StringResolver.resolve(""), StringResolver.resolve(""));
                String widthKey = StringResolver.resolve("");
                a_2 size = request.e;
                unitParams.put(widthKey,
                        size != null ?
                                Integer.toString(size.a) : StringResolver.resolve(""));
                String heightKey = StringResolver.resolve("");
                size = request.e;
                unitParams.put(heightKey,
                        size != null ?
                                Integer.toString(size.b) : StringResolver.resolve(""));
                String labelKey = StringResolver.resolve("");
                size = request.e;
                unitParams.put(labelKey,
                        size != null ? size.c : "");
                unitParams.put(StringResolver.resolve(""),
                        Boolean.toString(request.a()));

                if (request.f != null) unitParams.putAll(request.f);

                final com.ironsource.sdk.g.c unit = new com.ironsource.sdk.g.c(
                        name,
                        id,
                        unitParams,
                        request.g);
                e_3.a(productType, name, unit);

                com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a();
                eventData
                        .a(StringResolver.resolve(""), request.d)
                        .a(StringResolver.resolve(""), request.c)
                        .a(StringResolver.resolve(""), d_2.a(request))
                        .a(StringResolver.resolve(""), com.ironsource.sdk.service.a.c(request.b));
                com.ironsource.sdk.a.d.a(f.g, eventData.a);

                if (productType == com.ironsource.sdk.g.d.e.a) {
                    a_4.a(c, d_3, unit, (com.ironsource.sdk.j.a.b) b.this);
                    request.h = true;
                    a_4.a(unit, params, (com.ironsource.sdk.j.a.b) b.this);
                } else {
                    a_4.a(c, d_3, unit, (com.ironsource.sdk.j.a.c) b.this);
                    request.h = true;
                    a_4.a(unit, params, (com.ironsource.sdk.j.a.c) b.this);
                }
            }
        });
    }

    @Override
    public final void a(Activity context, final Map<String, String> params) {
        if (context != null)
            k.a(context);

        a_4.a(new Runnable() {
            @Override
            public final void run() {
                a_4.a(params, b_3);
            }
        });
    }

    // Only handled here when lifecycle callbacks were not registered.
    @Override
    public final void b(Activity activity) {
        if (j)
            return;

        d(activity);
    }

    @Override
    public final void e(Activity activity) {
        k.a(activity);

        a_4.e();
        a_4.a(activity);
    }

    // Only handled here when lifecycle callbacks were not registered.
    @Override
    public final void c(Activity activity) {
        if (j)
            return;

        e(activity);
    }

    @Override
    public final void d(Activity activity) {
        try {
            a_4.f();
            a_4.b(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(final b_2 request, final Map<String, String> params) {
        Logger.i(StringResolver.resolve(""), StringResolver.resolve("") + request.b);
        com.ironsource.sdk.g.c unit = e_3.a(com.ironsource.sdk.g.d.e.c, request.b);
        if (unit == null) return;

        final com.ironsource.sdk.g.c u = unit;
        a_4.a(new Runnable() {
            @Override
            public final void run() {
                a_4.b(u, params, b.this);
            }
        });
    }

    @Override
    public final boolean a(b_2 request) {
        Logger.d(StringResolver.resolve(""), StringResolver.resolve("") + request.b);
        com.ironsource.sdk.g.c unit = e_3.a(com.ironsource.sdk.g.d.e.c, request.b);
        if (unit == null) return false;

        return unit.f;
    }


    @Override
    public final void a() {
        a_4.a(new Runnable() {
            @Override
            public final void run() {
                a_4.d();
            }
        });
    }

    @Override
    public final void a(Activity activity) {
        try {
            Logger.i(StringResolver.resolve(""), StringResolver.resolve(""));
            com.ironsource.sdk.utils.a.b();

            k.b();
            a_4.b(activity);
            a_4.destroy();
            a_4 = null;
        } catch (Exception e) {
            // Failures during teardown are ignored.
        }

        g = null;
    }

    @Override
    public final void a(String productId, String productName, int productTag) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(productName)) return;

        com.ironsource.sdk.g.d.e productType = SDKUtils.getProductType(productId);
        if (productType == null) return;

        com.ironsource.sdk.g.c unit = e_3.a(productType, productName);
        if (unit == null) return;

        unit.c = productTag;
    }

    @Override
    public final void a(final e _listener) {
        a_4.a(new Runnable() {
            @Override
            public final void run() {
                a_4.a(c, d_3, _listener);
            }
        });
    }

    @Override
    public final void a(com.ironsource.sdk.g.d.e value, String unitId) {
        com.ironsource.sdk.g.c unit = d(value, unitId);

        if (unit == null) return;

        if (value == com.ironsource.sdk.g.d.e.e) {
            com.ironsource.sdk.j.f listener = a(unit);
            if (listener != null) {
                listener.onRVAdClosed();
            }
        } else if (value == com.ironsource.sdk.g.d.e.c) {
            com.ironsource.sdk.j.c listener = b(unit);
            if (listener != null) {
                listener.onInterstitialClose();
            }
        }
    }

    @Override
    public final void a(com.ironsource.sdk.g.d.e value, String unitId, com.ironsource.sdk.g.a listener) {
        com.ironsource.sdk.g.c unit = d(value, unitId);

        if (unit == null) return;

        unit.a(2);
        if (value == com.ironsource.sdk.g.d.e.e) {
            com.ironsource.sdk.j.f l = a(unit);
            if (l != null) {
                l.onRVInitSuccess(listener);
            }
        } else if (value == com.ironsource.sdk.g.d.e.c) {
            com.ironsource.sdk.j.c l = b(unit);
            if (l != null) {
                l.onInterstitialInitSuccess();
            }
        } else if (value == com.ironsource.sdk.g.d.e.a) {
            com.ironsource.sdk.j.b l = c(unit);
            if (l != null) {
                l.onBannerInitSuccess();
            }
        }
    }

    @Override
    public final void a(com.ironsource.sdk.g.d.e value, String unitId, String s) {
        com.ironsource.sdk.g.c unit = d(value, unitId);

        if (unit == null) return;

        com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a()
                .a(StringResolver.resolve(""), unitId)
                .a(StringResolver.resolve(""), value)
                .a(StringResolver.resolve(""), s)
                .a(StringResolver.resolve(""), com.ironsource.sdk.service.a.c(unit.b));
        com.ironsource.sdk.service.a.b(unit.b);
        eventData.a(StringResolver.resolve(""), com.ironsource.sdk.a.e.a(unit));

        unit.a(3);
        if (value == com.ironsource.sdk.g.d.e.e) {
            com.ironsource.sdk.j.f listener = a(unit);
            if (listener != null) {
                listener.onRVInitFail(s);
            }
        } else if (value == com.ironsource.sdk.g.d.e.c) {
            com.ironsource.sdk.j.c listener = b(unit);
            if (listener != null) {
                listener.onInterstitialInitFailed(s);
            }
        } else if (value == com.ironsource.sdk.g.d.e.a) {
            com.ironsource.sdk.j.b listener = c(unit);
            if (listener != null) {
                listener.onBannerInitFailed(s);
            }
        }

        com.ironsource.sdk.a.d.a(f.h, eventData.a);
    }

    @Override
    public final void a(com.ironsource.sdk.g.d.e value, String unitId, String event, JSONObject data) {
        com.ironsource.sdk.g.c unit = d(value, unitId);

        if (unit == null) return;

        try {
            if (value == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c listener = b(unit);
                if (listener != null) {
                    data.put(StringResolver.resolve(""), unitId);
                    listener.onInterstitialEventNotificationReceived(event, data);
                }
            } else if (value == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f listener = a(unit);
                if (listener != null) {
                    data.put(StringResolver.resolve(""), unitId);
                    listener.onRVEventNotificationReceived(event, data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b(com.ironsource.sdk.g.d.e value, String unitId) {
        com.ironsource.sdk.g.c unit = d(value, unitId);

        if (unit == null) return;

        if (value == com.ironsource.sdk.g.d.e.e) {
            com.ironsource.sdk.j.f listener = a(unit);
            if (listener != null) {
                listener.onRVAdClicked();
            }
        } else if (value == com.ironsource.sdk.g.d.e.c) {
            com.ironsource.sdk.j.c listener = b(unit);
            if (listener != null) {
                listener.onInterstitialClick();
            }
        } else if (value == com.ironsource.sdk.g.d.e.a) {
            com.ironsource.sdk.j.b listener = c(unit);
            if (listener != null) {
                listener.onBannerClick();
            }
        }
    }

    @Override
    public final void c(com.ironsource.sdk.g.d.e value, String unitId) {
        com.ironsource.sdk.g.c unit = d(value, unitId);

        if (unit == null) return;

        if (value == com.ironsource.sdk.g.d.e.c) {
            com.ironsource.sdk.j.c listener = b(unit);
            if (listener != null) {
                listener.onInterstitialOpen();
            }
        } else if (value == com.ironsource.sdk.g.d.e.e) {
            com.ironsource.sdk.j.f listener = a(unit);
            if (listener != null) {
                listener.onRVAdOpened();
            }
        }
    }

    @Override
    public final void a(String unitId, int credits) {
        com.ironsource.sdk.g.c unit = d(com.ironsource.sdk.g.d.e.e, unitId);

        if (unit == null) return;

        com.ironsource.sdk.j.f listener = a(unit);
        if (listener != null) {
            listener.onRVAdCredited(credits);
        }
    }

    @Override
    public final void a(String unitId, com.ironsource.sdk.c.a webView) {
        com.ironsource.sdk.g.c unit = d(com.ironsource.sdk.g.d.e.a, unitId);

        if (unit == null) return;

        com.ironsource.sdk.j.b listener = c(unit);
        if (listener != null) {
            listener.onBannerLoadSuccess(webView);
        }
    }

    @Override
    public final void a(String unitId, String reason) {
        com.ironsource.sdk.g.c unit = d(com.ironsource.sdk.g.d.e.e, unitId);

        if (unit == null) return;

        com.ironsource.sdk.j.f listener = a(unit);
        if (listener != null) {
            listener.onRVShowFail(reason);
        }
    }

    @Override
    public final void a(final String appKey, final String userId, final e _listener) {
        this.c = appKey;
        this.d_3 = userId;

        a_4.a(new Runnable() {
            @Override
            public final void run() {
                a_4.a(appKey, userId, _listener);
            }
        });
    }

    @Override
    public final void b(String unitId) {
        com.ironsource.sdk.g.c unit = d(com.ironsource.sdk.g.d.e.e, unitId);

        if (unit == null) return;

        com.ironsource.sdk.j.f listener = a(unit);
        if (listener != null) {
            listener.onRVNoMoreOffers();
        }
    }

    @Override public void b(String id, int amount) {
        com.ironsource.sdk.g.c unit = d(com.ironsource.sdk.g.d.e.c, id);
        com.ironsource.sdk.j.c listener = b(unit);

        if (unit != null && listener != null) {
            listener.onInterstitialAdRewarded(id, amount);
        }
    }

    @Override public void c(String id) {
        com.ironsource.sdk.g.d.e type = com.ironsource.sdk.g.d.e.c;
        com.ironsource.sdk.g.c unit = d(type, id);

        com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a()
                .a(StringResolver.resolve(""), id);
        if (unit != null) {
            eventData
                    .a(StringResolver.resolve(""), com.ironsource.sdk.a.e.a(unit, type))
                    .a(StringResolver.resolve(""), com.ironsource.sdk.a.e.a(unit))
                    .a(StringResolver.resolve(""), com.ironsource.sdk.service.a.c(unit.b));

            com.ironsource.sdk.service.a.b(unit.b);

            com.ironsource.sdk.j.c listener = b(unit);
            if (listener != null) {
                listener.onInterstitialLoadSuccess();
            }
        }

        com.ironsource.sdk.a.d.a(f.k, eventData.a);
    }

    @Override public void b(String id, String reason) {
        com.ironsource.sdk.g.d.e type = com.ironsource.sdk.g.d.e.c;
        com.ironsource.sdk.g.c unit = d(type, id);

        com.ironsource.sdk.a.a eventData = new com.ironsource.sdk.a.a();
        eventData
                .a(StringResolver.resolve(""), reason)
                .a(StringResolver.resolve(""), id);

        if (unit != null) {
            eventData
                    .a(StringResolver.resolve(""), com.ironsource.sdk.a.e.a(unit, type))
                    .a(StringResolver.resolve(""), unit.e == 2 ? com.ironsource.sdk.f.b.a : com.ironsource.sdk.f.b.b)
                    .a(StringResolver.resolve(""), com.ironsource.sdk.a.e.a(unit))
                    .a(StringResolver.resolve(""), com.ironsource.sdk.service.a.c(unit.b));

            com.ironsource.sdk.service.a.b(unit.b);

            com.ironsource.sdk.j.c listener = b(unit);
            if (listener != null) {
                listener.onInterstitialLoadFailed(reason);
            }
        }

        com.ironsource.sdk.a.d.a(f.f, eventData.a);
    }

    @Override public void d(String id) {
        com.ironsource.sdk.g.c unit = d(com.ironsource.sdk.g.d.e.c, id);

        if (unit == null) return;

        com.ironsource.sdk.j.c listener = b(unit);
        if (listener != null) {
            listener.onInterstitialShowSuccess();
        }
    }

    @Override public void c(String id, String reason) {
        com.ironsource.sdk.g.c unit = d(com.ironsource.sdk.g.d.e.c, id);

        if (unit == null) return;

        com.ironsource.sdk.j.c listener = b(unit);
        if (listener != null) {
            listener.onInterstitialShowFailed(reason);
        }
    }

    @Override public void d(String id, String reason) {
        com.ironsource.sdk.g.c unit = d(com.ironsource.sdk.g.d.e.a, id);

        if (unit == null) return;

        com.ironsource.sdk.j.b listener = c(unit);
        if (listener != null) {
            listener.onBannerLoadFail(reason);
        }
    }

    @Override public void b(final JSONObject intent) {
        a_4.a(new Runnable() {
            @Override public void run() {
                a_4.a(intent, (d) b.this);
            }
        });
    }

    @Override public void d(final JSONObject cfg) {
        a_4.a(new Runnable() {
            @Override public void run() {
                a_4.a(cfg, (com.ironsource.sdk.j.a.c) b.this);
            }
        });
    }

    @Override public void c(JSONObject data) {
        final String productId = data.optString(StringResolver.resolve(""));
        if (TextUtils.isEmpty(productId)) return;

        a_4.a(new Runnable() {
            @Override public void run() {
                a_4.a(productId, b.this);
            }
        });
    }

    @Override
    public void a(final JSONObject config) {
        if (config != null && config.has(StringResolver.resolve(""))) {
            try {
                JSONObject settings = new JSONObject();
                boolean enabled = Boolean.parseBoolean(config.getString(StringResolver.resolve("")));
                settings.put(StringResolver.resolve(""), enabled);
                i.a(settings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        a_4.a(new Runnable() {
            @Override public void run() {
                a_4.a(config);
            }
        });
    }

    @Override
    public void a(final String appKey, final String userId, String placementName,
                  Map<String, String> params, com.ironsource.sdk.j.c interstitialListener) {
        this.c = appKey;
        this.d_3 = userId;
        final com.ironsource.sdk.g.c unit = e_3.a(
                com.ironsource.sdk.g.d.e.c, placementName, params, interstitialListener);

        a_4.a(new Runnable() {
            @Override public void run() {
                a_4.a(appKey, userId, unit, (com.ironsource.sdk.j.a.c) b.this);
            }
        });
    }

    @Override
    public void a(final String appKey, final String userId, String placementName,
                  Map<String, String> params,
                  com.ironsource.sdk.j.f rewardedVideoManagerListener) {
        this.c = appKey;
        this.d_3 = userId;
        final com.ironsource.sdk.g.c unit = e_3.a(
                com.ironsource.sdk.g.d.e.e, placementName, params, rewardedVideoManagerListener);

        a_4.a(new Runnable() {
            @Override public void run() {
                a_4.a(appKey, userId, unit, (d) b.this);
            }
        });
    }


    @Override
    public void a(final String _appKey, final String _userId, final Map<String, String> config, final e _listener) {
        c = _appKey;
        d_3 = _userId;
        this.b_3 = _listener;

        a_4.a(new Runnable() {
            @Override
            public final void run() {
                a_4.a(_appKey, _userId, config, _listener);
            }
        });
    }

    @Override
    public void a(final Map<String, String> config, final e _listener) {
        this.b_3 = _listener;

        a_4.a(new Runnable() {
            @Override
            public final void run() {
                a_4.a(c, d_3, config, _listener);
            }
        });
    }

    @Override
    public boolean a(String s) {
        return a_4.c(s);
    }

    private com.ironsource.sdk.g.c d(com.ironsource.sdk.g.d.e productType, String unitId) {
        if (TextUtils.isEmpty(unitId)) return null;

        return e_3.a(productType, unitId);
    }

    private static com.ironsource.sdk.j.b c(com.ironsource.sdk.g.c unit) {
        if (unit == null) return null;
        return (com.ironsource.sdk.j.b)unit.g;
    }

    private static com.ironsource.sdk.j.c b(com.ironsource.sdk.g.c unit) {
        if (unit == null) return null;
        return (com.ironsource.sdk.j.c)unit.g;
    }

    private static com.ironsource.sdk.j.f a(com.ironsource.sdk.g.c unit) {
        if (unit == null) return null;
        return (com.ironsource.sdk.j.f)unit.g;
    }
}
