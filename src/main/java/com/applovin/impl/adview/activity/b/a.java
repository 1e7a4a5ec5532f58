package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.app.resources.strings.StringDecoder;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.activity.b_2;
import com.applovin.impl.adview.i;
import com.applovin.impl.adview.m;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.e.v;
import com.applovin.impl.sdk.e.z;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;
import com.applovin.impl.sdk.utils.AppKilledService;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.j;
import com.applovin.impl.sdk.utils.n;
import com.applovin.impl.sdk.utils.p;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class a
    implements com.applovin.impl.sdk.b.b.a
{
    public interface a_2
    {
        void a(String message, Throwable error);

        void a(a presenter);
    }

    public class b
        implements View.OnClickListener, AppLovinAdClickListener
    {

        @Override
        public void adClicked(AppLovinAd clickedAd)
        {
            c_3.b(StringDecoder.resolve(""), StringDecoder.resolve(""));
            j.a(n_2, clickedAd);
            d_3.trackAdClick();
            k_2 = k_2 + 1;
        }

        @Override
        public void onClick(View view)
        {
            if (view == g_3 && b_3.a(com.applovin.impl.sdk.c.b.cp).booleanValue())
            {
                A = A + 1;
                if (a_4.Q())
                {
                    a.this.b((new StringBuilder()).append(StringDecoder.resolve("")).append(A).append(StringDecoder.resolve("")).append(j_3).append(StringDecoder.resolve("")).append(k_2).append(StringDecoder.resolve("")).toString());
                }
                List list = a_4.r();
                c_3.b(StringDecoder.resolve(""), (new StringBuilder()).append(StringDecoder.resolve("")).append(A).append(StringDecoder.resolve("")).append(list).toString());
                if (list != null && list.size() > A)
                {
                    B.add(Long.valueOf(SystemClock.elapsedRealtime() - a.this.i));
                    List<i.a> ctaButtonStates = a_4.t();
                    if (ctaButtonStates != null && ctaButtonStates.size() > A)
                    {
                        g_3.a(ctaButtonStates.get(A));
                    }
                    c_3.b(StringDecoder.resolve(""), (new StringBuilder()).append(StringDecoder.resolve("")).append(list.get(A)).toString());
                    g_3.setVisibility(8);
                    a.this.a(g_3, ((Integer) list.get(A)).intValue(), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            a.this.i = SystemClock.elapsedRealtime();
                        }
                    });
                } else
                {
                    a.this.h();
                }
            } else
            {
                c_3.e(StringDecoder.resolve(""), (new StringBuilder()).append(StringDecoder.resolve("")).append(view).toString());
            }
        }

        private b()
        {
        }
    }


    public AppLovinAdView f_3;
    private final AtomicBoolean y;
    private final AtomicBoolean x;
    @Nullable
    public final m g_3;
    private int A;
    public int k_2;
    private final ArrayList<Long> B;
    public final com.applovin.impl.sdk.b.b q;
    private final Handler t_2 = new Handler(Looper.getMainLooper());
    public final com.applovin.impl.sdk.ad.e a_4;
    public final l b_3;
    @Nullable
    private final AppLovinBroadcastManager.Receiver v;
    @Nullable
    private final com.applovin.impl.sdk.utils.a u;
    @Nullable
    private final com.applovin.impl.sdk.g.a w;
    public final com.applovin.impl.sdk.adtracking.AdEventTracker d_3;
    public final t c_3;
    @Nullable
    public n s;
    @Nullable
    public n r;
    public int l_2;
    public boolean m;
    public AppLovinAdClickListener n_2;
    public AppLovinAdDisplayListener o_2;
    public AppLovinAdVideoPlaybackListener p_2;
    public Activity e_3;
    public long i;
    public final long h;
    public int j_3;
    private long z;

    public a(final com.applovin.impl.sdk.ad.e ad, Activity activity, final l sdk, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener)
    {
        x = new AtomicBoolean();
        y = new AtomicBoolean();
        h = SystemClock.elapsedRealtime();
        i = -1L;
        A = 0;
        B = new ArrayList<>();
        j_3 = 0;
        k_2 = 0;
        l_2 = com.applovin.impl.sdk.g.a;
        a_4 = ad;
        b_3 = sdk;
        c_3 = sdk.A();
        e_3 = activity;
        n_2 = clickListener;
        o_2 = displayListener;
        p_2 = videoPlaybackListener;
        q = new com.applovin.impl.sdk.b.b(activity, sdk);
        q.a(this);
        d_3 = new com.applovin.impl.sdk.adtracking.AdEventTracker(ad, sdk);
        b clickHandler = new b();
        f_3 = new com.applovin.impl.adview.n(sdk.X(), AppLovinAdSize.INTERSTITIAL, activity);
        f_3.setAdClickListener(clickHandler);
        f_3.setAdDisplayListener(new AppLovinAdDisplayListener()
        {
            @Override
            public void adDisplayed(AppLovinAd displayedAd)
            {
                c_3.b(StringDecoder.resolve(""), StringDecoder.resolve(""));
            }

            @Override
            public void adHidden(AppLovinAd hiddenAd)
            {
                c_3.b(StringDecoder.resolve(""), StringDecoder.resolve(""));
                a.this.h();
            }
        });
        com.applovin.impl.adview.b controller = f_3.getController();
        controller.a(d_3);
        controller.s().setIsShownOutOfContext(ad.ah());
        sdk.u().trackImpression(ad);
        List<Integer> ctaDelays = ad.r();
        if (ad.q() >= 0L || ctaDelays != null)
        {
            m ctaButton = new m(ad.s(), activity);
            g_3 = ctaButton;
            ctaButton.setVisibility(8);
            ctaButton.setOnClickListener(clickHandler);
        } else
        {
            g_3 = null;
        }
        if (sdk.a(com.applovin.impl.sdk.c.b.cr).booleanValue())
        {
            AppLovinBroadcastManager.Receiver appKilledReceiver = new AppLovinBroadcastManager.Receiver()
            {
                @Override
                public void onReceive(Context context, Intent intent, @Nullable Map<String, Object> extras)
                {
                    sdk.u().trackAppKilled(ad);
                    sdk.ah().unregisterReceiver(this);
                }
            };
            v = appKilledReceiver;
            sdk.ah().registerReceiver(appKilledReceiver, new IntentFilter(StringDecoder.resolve("")));
        } else
        {
            v = null;
        }
        if (ad.ag())
        {
            com.applovin.impl.sdk.g.a ringerModeListener = new com.applovin.impl.sdk.g.a()
            {
                @Override
                public void a(int ringerMode)
                {
                    if (a.this.l_2 != com.applovin.impl.sdk.g.a)
                    {
                        a.this.m = true;
                    }
                    com.applovin.impl.adview.d adWebView = a.this.f_3.getController().s();
                    if (com.applovin.impl.sdk.g.a(ringerMode) && !com.applovin.impl.sdk.g.a(a.this.l_2))
                    {
                        adWebView.a(StringDecoder.resolve(""));
                    } else
                    if (ringerMode == 2)
                    {
                        adWebView.a(StringDecoder.resolve(""));
                    }
                    a.this.l_2 = ringerMode;
                }
            };
            w = ringerModeListener;
            sdk.ag().a(ringerModeListener);
        } else
        {
            w = null;
        }
        if (sdk.a(com.applovin.impl.sdk.c.b.eE).booleanValue())
        {
            com.applovin.impl.sdk.utils.a activityLifecycleListener = new com.applovin.impl.sdk.utils.a()
            {
                @Override
                public void onActivityCreated(Activity createdActivity, Bundle bundle)
                {
                    if (!com.applovin.impl.adview.activity.b.a.a(a.this).get())
                    {
                        String launcherActivityName = Utils.retrieveLauncherActivityFullyQualifiedName(createdActivity.getApplicationContext());
                        if (createdActivity.getClass().getName().equals(launcherActivityName))
                        {
                            sdk.R().a(new z(sdk, new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    t.i(StringDecoder.resolve(""), StringDecoder.resolve(""));
                                    a.this.h();
                                }
                            }), o.a.a);
                        }
                    }
                }
            };
            u = activityLifecycleListener;
            sdk.ad().a(activityLifecycleListener);
        } else
        {
            u = null;
        }
    }

    public static void a(com.applovin.impl.sdk.ad.e ad, AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener, l sdk, Activity activity, a_2 callback)
    {
        boolean useExoPlayer = ad.aD() && Utils.checkExoPlayerEligibility(sdk);
        a presenter;
        if (ad instanceof com.applovin.impl.a.a)
        {
            if (useExoPlayer)
            {
                try
                {
                    presenter = new com.applovin.impl.adview.activity.display.VideoTrackingPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
                }
                catch (Throwable exoPlayerError)
                {
                    sdk.A().a(StringDecoder.resolve(""), StringDecoder.resolve(""), exoPlayerError);
                    Utils.isExoPlayerEligible = Boolean.FALSE;
                    try
                    {
                        presenter = new com.applovin.impl.adview.activity.display.VideoTrackingPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
                    }
                    catch (Throwable error)
                    {
                        callback.a((new StringBuilder()).append(StringDecoder.resolve("")).append(sdk).append(StringDecoder.resolve("")).append(error.getMessage()).toString(), error);
                        return;
                    }
                }
            } else
            {
                try
                {
                    presenter = new com.applovin.impl.adview.activity.display.VideoTrackingPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
                }
                catch (Throwable error)
                {
                    callback.a((new StringBuilder()).append(StringDecoder.resolve("")).append(sdk).append(StringDecoder.resolve("")).append(error.getMessage()).toString(), error);
                    return;
                }
            }
        } else
        if (ad.hasVideoUrl())
        {
            if (ad.aH())
            {
                try
                {
                    presenter = new com.applovin.impl.adview.activity.display.VideoAdPresenter2(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
                }
                catch (Throwable error)
                {
                    callback.a((new StringBuilder()).append(StringDecoder.resolve("")).append(sdk).append(StringDecoder.resolve("")).append(error.getMessage()).toString(), error);
                    return;
                }
            } else
            if (useExoPlayer)
            {
                try
                {
                    presenter = new com.applovin.impl.adview.activity.display.f(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
                }
                catch (Throwable exoPlayerError)
                {
                    sdk.A().a(StringDecoder.resolve(""), StringDecoder.resolve(""), exoPlayerError);
                    Utils.isExoPlayerEligible = Boolean.FALSE;
                    try
                    {
                        presenter = new com.applovin.impl.adview.activity.display.f(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
                    }
                    catch (Throwable error)
                    {
                        callback.a((new StringBuilder()).append(StringDecoder.resolve("")).append(sdk).append(StringDecoder.resolve("")).append(error.getMessage()).toString(), error);
                        return;
                    }
                }
            } else
            {
                try
                {
                    presenter = new com.applovin.impl.adview.activity.display.f(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
                }
                catch (Throwable error)
                {
                    callback.a((new StringBuilder()).append(StringDecoder.resolve("")).append(sdk).append(StringDecoder.resolve("")).append(error.getMessage()).toString(), error);
                    return;
                }
            }
        } else
        {
            try
            {
                presenter = new com.applovin.impl.adview.activity.b.b(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
            }
            catch (Throwable error)
            {
                callback.a((new StringBuilder()).append(StringDecoder.resolve("")).append(sdk).append(StringDecoder.resolve("")).append(error.getMessage()).toString(), error);
                return;
            }
        }
        callback.a(presenter);
    }

    public abstract void a(@Nullable ViewGroup container);

    public void j()
    {
        if (f_3 != null)
        {
            ViewParent parent = f_3.getParent();
            f_3.destroy();
            f_3 = null;
            if ((parent instanceof ViewGroup) && n())
            {
                ((ViewGroup) parent).removeAllViews();
            }
        }
        l();
        m();
        e_3 = null;
        o_2 = null;
        p_2 = null;
        n_2 = null;
    }

    public void a(boolean checkVideo)
    {
        List list = Utils.checkCachedResourcesExist(checkVideo, a_4, b_3, e_3);
        if (!list.isEmpty())
        {
            if (b_3.a(com.applovin.impl.sdk.c.b.eI).booleanValue())
            {
                throw new IllegalStateException((new StringBuilder()).append(StringDecoder.resolve("")).append(list).toString());
            }
            a_4.a();
        }
    }

    public void h()
    {
        c_3.c(StringDecoder.resolve(""), StringDecoder.resolve(""));
        t_2.removeCallbacksAndMessages(null);
        a(StringDecoder.resolve(""), a_4.O());
        m();
        d_3.trackAdDismissed();
        if (v != null)
        {
            long delayMillis = TimeUnit.SECONDS.toMillis(2L);
            final Context appContext = e_3.getApplicationContext();
            n.a(delayMillis, b_3, new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent(appContext, AppKilledService.class);
                    appContext.stopService(intent);
                    b_3.ah().unregisterReceiver(v);
                }
            });
        }
        if (w != null)
        {
            b_3.ag().b(w);
        }
        if (u != null)
        {
            b_3.ad().b(u);
        }
        if (n())
        {
            e_3.finish();
            return;
        }
        b_3.A().b(StringDecoder.resolve(""), StringDecoder.resolve(""));
        j();
    }

    public void a(int percentViewed, boolean completed, boolean fullyWatched, long durationMillis)
    {
        if (x.compareAndSet(false, true))
        {
            if (a_4.hasVideoUrl() || s())
            {
                j.a(p_2, a_4, percentViewed, fullyWatched);
            }
            if (a_4.hasVideoUrl())
            {
                d_3.trackCompletion();
            }
            long elapsedMillis = SystemClock.elapsedRealtime() - h;
            b_3.u().trackVideoEnd(a_4, TimeUnit.MILLISECONDS.toSeconds(elapsedMillis), percentViewed, completed);
            long sinceCtaShownMillis = -1L;
            if (i != -1L)
            {
                sinceCtaShownMillis = SystemClock.elapsedRealtime() - i;
            }
            b_3.u().trackFullScreenAdClosed(a_4, sinceCtaShownMillis, B, durationMillis, m, l_2);
            c_3.b(StringDecoder.resolve(""), (new StringBuilder()).append(StringDecoder.resolve("")).append(percentViewed).append(StringDecoder.resolve("")).append(elapsedMillis).append(StringDecoder.resolve("")).append(durationMillis).append(StringDecoder.resolve("")).append(sinceCtaShownMillis).append(StringDecoder.resolve("")).toString());
        }
    }

    public abstract boolean q();

    public boolean n()
    {
        return e_3 instanceof AppLovinFullscreenActivity;
    }

    public boolean s()
    {
        return AppLovinAdType.INCENTIVIZED == a_4.getType() || AppLovinAdType.AUTO_INCENTIVIZED == a_4.getType();
    }

    public abstract boolean r();

    public void i()
    {
        c_3.c(StringDecoder.resolve(""), StringDecoder.resolve(""));
    }

    public void a(Configuration configuration)
    {
        c_3.c(StringDecoder.resolve(""), (new StringBuilder()).append(StringDecoder.resolve("")).append(configuration).toString());
    }

    public void a(int keyCode, KeyEvent event)
    {
        if (c_3 != null)
        {
            c_3.c(StringDecoder.resolve(""), (new StringBuilder()).append(StringDecoder.resolve("")).append(keyCode).append(StringDecoder.resolve("")).append(event).toString());
        }
    }

    public abstract void a(long progress);

    public void k()
    {
        c_3.c(StringDecoder.resolve(""), StringDecoder.resolve(""));
        if (a_4.Q())
        {
            b(StringDecoder.resolve(""));
        }
    }

    public void g()
    {
        c_3.c(StringDecoder.resolve(""), StringDecoder.resolve(""));
        z = SystemClock.elapsedRealtime();
        a(StringDecoder.resolve(""));
        q.a();
        o();
    }

    public void f()
    {
        c_3.c(StringDecoder.resolve(""), StringDecoder.resolve(""));
        d_3.trackTimeSpent(SystemClock.elapsedRealtime() - z);
        a(StringDecoder.resolve(""));
        p();
        if (q.c())
        {
            q.a();
        }
    }

    public abstract void d();

    public abstract void e();

    public void b(boolean success)
    {
        a(success, b_3.a(com.applovin.impl.sdk.c.b.cE).longValue());
        j.a(o_2, a_4);
        b_3.ac().a(a_4);
        b_3.ai().a(a_4);
        if (a_4.hasVideoUrl() || s())
        {
            j.a(p_2, a_4);
        }
        (new b_2(e_3)).a(a_4);
        d_3.trackAdShown();
        a_4.setHasShown(true);
    }

    public void c(boolean hasFocus)
    {
        c_3.c(StringDecoder.resolve(""), (new StringBuilder()).append(StringDecoder.resolve("")).append(hasFocus).toString());
        a((new StringBuilder()).append(StringDecoder.resolve("")).append(hasFocus).append(StringDecoder.resolve("")).toString());
        n ctaTimer = s;
        if (ctaTimer != null)
        {
            if (hasFocus)
            {
                ctaTimer.c();
            } else
            {
                ctaTimer.b();
            }
        }
    }

    public void o()
    {
        n postbackTimer = r;
        if (postbackTimer != null)
        {
            postbackTimer.b();
        }
    }

    public void a(Runnable runnable, long delayMillis)
    {
        AppLovinSdkUtils.runOnUiThreadDelayed(runnable, delayMillis, t_2);
    }

    public void m()
    {
        if (y.compareAndSet(false, true))
        {
            j.b(o_2, a_4);
            b_3.ac().b(a_4);
            b_3.ai().a();
        }
    }

    public abstract void l();

    public void b(String script)
    {
        a(script, 0L);
    }

    public void a(final String script, long delayMillis)
    {
        if (delayMillis >= 0L)
        {
            a(new Runnable()
            {
                @Override
                public void run()
                {
                    if (StringUtils.isValidString(script))
                    {
                        com.applovin.impl.adview.d adWebView = a.this.f_3.getController().s();
                        if (adWebView != null)
                        {
                            adWebView.a(script);
                        }
                    }
                }
            }, delayMillis);
        }
    }

    public void p()
    {
        n postbackTimer = r;
        if (postbackTimer != null)
        {
            postbackTimer.c();
        }
    }

    public abstract void t();

    public void a(final m ctaButton, long delaySeconds, final Runnable action)
    {
        if (delaySeconds >= b_3.a(com.applovin.impl.sdk.c.b.co).longValue())
        {
            return;
        }
        final Runnable showRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                AppLovinSdkUtils.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        p.a(ctaButton, 400L, new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ctaButton.bringToFront();
                                action.run();
                            }
                        });
                    }
                });
            }
        };
        if (b_3.a(com.applovin.impl.sdk.c.b.cH).booleanValue())
        {
            s = n.a(TimeUnit.SECONDS.toMillis(delaySeconds), b_3, showRunnable);
        } else
        {
            b_3.R().a(new z(b_3, showRunnable), o.a.a, TimeUnit.SECONDS.toMillis(delaySeconds), true);
        }
    }

    public void b(long delayMillis)
    {
        c_3.b(StringDecoder.resolve(""), (new StringBuilder()).append(StringDecoder.resolve("")).append(TimeUnit.MILLISECONDS.toSeconds(delayMillis)).append(StringDecoder.resolve("")).toString());
        r = n.a(delayMillis, b_3, new Runnable()
        {
            @Override
            public void run()
            {
                if (!a_4.ab().getAndSet(true))
                {
                    v postbackTask = new v(a_4, b_3);
                    b_3.R().a(postbackTask, o.a.i);
                }
            }
        });
    }

    public void a(final String script)
    {
        if (a_4.R())
        {
            a(script, 0L);
        }
    }

    public void a(boolean success, long delayMillis)
    {
        if (a_4.P())
        {
            String script;
            if (success)
            {
                script = StringDecoder.resolve("");
            } else
            {
                script = StringDecoder.resolve("");
            }
            a(script, delayMillis);
        }
    }

    public static AtomicBoolean a(a presenter)
    {
        return presenter.y;
    }

    public static AppLovinBroadcastManager.Receiver b(a presenter)
    {
        return presenter.v;
    }

    public static int c(a presenter)
    {
        return presenter.A++;
    }

    public static int d(a presenter)
    {
        return presenter.A;
    }

    public static ArrayList e(a presenter)
    {
        return presenter.B;
    }

}
