/*
 * Background task that loads a list of f ads, either one after another or all at once, depending
 * on the sdk setting read with key S. In the sequential mode each a_2 task loads its ad, and its
 * completion callback schedules an a_2 for the next list entry after that ad's aa() delay. In the
 * other mode every ad is handed straight to the executor from b_3.R().b(). Both paths share the
 * same Activity, which may be null.
 */
package com.applovin.impl.mediation.b;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.impl.mediation.a.f;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;
import com.app.resources.StringResolver;

import java.util.List;

public class a
        extends com.applovin.impl.sdk.e.a {
    private final Activity c;
    private final List<f> a_5;

    public a(final List<f> ads, final Activity activity, final l sdk) {
        super(StringResolver.resolve(""), sdk, true);
        this.a_5 = ads;
        this.c = activity;
    }

    /**
     * Static accessors that let the anonymous Runnable in run() reach the activity, the logging
     * method and b_3.
     */
    public static Activity a(final a task) {
        return task.c;
    }

    public static void a(final a task, final String message) {
        task.a(message);
    }

    public static l b(final a task) {
        return task.b_3;
    }

    @Override
    public void run() {
        try {
            // An empty list does nothing, not even logging.
            if (a_5.size() > 0) {

                a(StringResolver.resolve("") + a_5.size() +
                        StringResolver.resolve("") + (b_3.I().a() ? StringResolver.resolve("") : "") +
                        StringResolver.resolve(""));

                // An empty b_3.t() triggers b_3.c(...); otherwise, when b_3.f() is false, a
                // message including that value goes to t.i.
                if (TextUtils.isEmpty(b_3.t())) {
                    b_3.c(StringResolver.resolve(""));
                } else if (!b_3.f()) {
                    t.i(StringResolver.resolve(""),
                            StringResolver.resolve("") + b_3.t());
                }

                // A null activity only produces a warning through t.h; loading still goes ahead
                // with null.
                if (c == null) {
                    t.h(StringResolver.resolve(""),
                            StringResolver.resolve(""));
                }

                // Load only the first ad and chain the remaining ones after it
                if (b_3.a(com.applovin.impl.sdk.c.a.S)) {
                    final f firstAd = a_5.get(0);

                    final a_2 adLoadTask = new a_2(firstAd, a_5, b_3, c);

                    // aa() reads a metadata long that defaults to 0.
                    final long adLoadDelay = firstAd.aa();
                    b_3.R().a(adLoadTask, o.a.a, adLoadDelay);
                } else {
                    // Each ad is submitted on its own, with no delay and no ordering between them.
                    for (f ad : a_5) {
                        b_3.R().b().execute(new Runnable() {
                            @Override
                            public void run() {
                                a(a.this,
                                        StringResolver.resolve("") + ad);
                                b(a.this).C().a(ad, a(a.this));
                            }
                        });
                    }
                }
            }
        } catch (Throwable throwable) {
            // Logs and swallows any Throwable from the steps above; failures inside executor
            // Runnables are not caught here.
            a(StringResolver.resolve(""), throwable);
        }
    }

    /**
     * Loads one ad, then from its completion callback chains the next ad in the shared list.
     */
    public static class a_2 extends com.applovin.impl.sdk.e.a {
        private final Activity d;
        private final f a_5;
        private final List<f> c;

        private a_2(final f currentAd, final List<f> remainingAds,
                    l sdk, final Activity activity) {
            super(StringResolver.resolve("") + currentAd.N(),
                    sdk, true);
            this.d = activity;
            this.a_5 = currentAd;
            // Holds the full list, not a tail; the next position is worked out from this ad's
            // index.
            this.c = remainingAds;
        }

        /**
         * Static accessors for the anonymous callback below.
         */
        public static f a(final a_2 task) {
            return task.a_5;
        }

        public static void a(final a_2 task, final String message) {
            task.a(message);
        }

        public static List<f> b(final a_2 task) {
            return task.c;
        }

        public static void b(final a_2 task, final String message) {
            task.a(message);
        }

        public static l c(final a_2 task) {
            return task.b_3;
        }

        public static Activity d(final a_2 task) {
            return task.d;
        }

        public static l e(final a_2 task) {
            return task.b_3;
        }

        @Override
        public void run() {
            a(StringResolver.resolve("") + a_5 +
                            StringResolver.resolve(""));

            // Load the single ad with the specified callback runnable
            b_3.C().a(a_5, d,
                    new Runnable() {
                        @Override
                        public void run() {
                            a(a_2.this,
                                    StringResolver.resolve("") + a(a_2.this).
                                            O() + StringResolver.resolve(""));

                            // Once the previously requested ad is finished, kick off the next ad (if one exists)
                            final int currentIndex = b(a_2.this).indexOf(a(a_2.this));
                            // Example: with three ads, finishing index 1 schedules index 2, and
                            // finishing index 2 fails 2 < 2 and logs the end of the chain.
                            if (currentIndex < b(a_2.this).size() - 1) {
                                final f nextAd = b(a_2.this).get(currentIndex + 1);

                                final a_2 nextAdLoadTask = new a_2(nextAd,
                                        b(a_2.this),
                                        c(a_2.this), d(a_2.this));

                                // Each step waits for the next ad's own aa() value, not the first
                                // ad's.
                                final long adLoadDelay = nextAd.aa();
                                e(a_2.this).R().a(nextAdLoadTask, o.a.a, adLoadDelay);
                            } else {
                                b(a_2.this,
                                        StringResolver.resolve(""));
                            }
                        }
                    });
        }
    }
}
