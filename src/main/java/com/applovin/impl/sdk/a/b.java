/*
 * Drives one ad's open measurement session on the UI thread. b(WebView) acts only when the ad has
 * measurement enabled: it creates the session and its event object from the subclass hooks a() and
 * a(WebView), lets a(AdSession) see the session, starts it and sets e. View registration, errors,
 * loaded and impression events, and e() all go through a(String, Runnable), which runs its work
 * only while e is true. So b(...) must complete first or those calls are dropped. e() ends the
 * session so a later b(...) can start a new one, and failures are caught and passed to c.b with d.
 */
package com.applovin.impl.sdk.a;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.app.resources.strings.StringDecoder;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;
import com.applovin.sdk.AppLovinSdkUtils;
import com.iab.omid.library.applovin.adsession.AdEvents;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.ErrorType;

import java.util.Collections;
import java.util.List;

public abstract class b {
    public final AppLovinAdBase a;
    public final l b;
    public final t c;
    public final String d;
    public AdSession f_3;
    public AdEvents g_3;
    public boolean e;

    public b(final AppLovinAdBase ad) {
        this.a = ad;
        b = ad.getSdk();
        c = ad.getSdk().A();
        // d joins decoded text with the ad's id number and DSP name, and is the first argument of
        // every call made on c.
        d =
                StringDecoder.resolve("") +
                        ad.getAdIdNumber() +
                        StringDecoder.resolve("") +
                        ad.getDspName();
    }

    @Nullable
    public abstract AdSessionConfiguration a();

    @Nullable
    public abstract AdSessionContext a(@Nullable final WebView webView);

    public void a(final View adView) {
        a(adView, Collections.<d>emptyList());
    }

    public void a(final View adView,
                  final List<d> friendlyObstructions) {
        a(StringDecoder.resolve("") + adView, () -> {
            f_3.registerAdView(adView);
            // Clearing before adding makes each registration replace the previous obstruction set
            // rather than add to it.
            f_3.removeAllFriendlyObstructions();
            for (final d friendlyObstruction : friendlyObstructions) {
                // Obstructions with a null view are skipped, and each add has its own try, so one
                // failure does not stop the rest.
                if (friendlyObstruction.a() == null) continue;
                try {
                    f_3.addFriendlyObstruction(
                            friendlyObstruction.a(),
                            friendlyObstruction.b(),
                            friendlyObstruction.c());
                } catch (final Throwable t) {
                    c.b(
                            d,
                            StringDecoder.resolve("") + friendlyObstruction + StringDecoder.resolve(""),
                            t);
                }
            }
        });
    }

    /**
     * Empty hook, called with the new session after the event object is made and before start.
     */
    public void a(final AdSession adSession) {
    }

    public void a(final String message) {
        a(StringDecoder.resolve(""), () -> f_3.error(ErrorType.VIDEO, message));
    }

    // Runs the given action on the UI thread, but only while the session is active
    public void a(final String methodName, final Runnable runnable) {
        AppLovinSdkUtils.runOnUiThread(() -> {
            try {
                // e is read when the posted work runs, not when the call is made.
                if (!e) return;

                c.b(d, StringDecoder.resolve("") + methodName);
                runnable.run();
            } catch (final Throwable t) {
                c.b(
                        d,
                        StringDecoder.resolve("") + methodName,
                        t);
            }
        });
    }

    public void b() {
        b(null);
    }

    public void b(@Nullable final WebView webView) {
        AppLovinSdkUtils.runOnUiThread(() -> {
            if (!a.isOpenMeasurementEnabled()) {
                c.c(
                        d,
                        StringDecoder.resolve(""));
                return;
            }
            // An existing session ends this call, so calling b(...) twice does not create a second
            // session.
            if (f_3 != null) {
                c.d(
                        d,
                        StringDecoder.resolve("") +
                                a);
                return;
            }
            c.b(d, StringDecoder.resolve(""));
            final AdSessionConfiguration configuration = a();
            // The hooks return null when their own creation fails; stopping here leaves e false.
            if (configuration == null) return;
            final AdSessionContext context = a(webView);
            if (context == null) return;
            try {
                f_3 = AdSession.createAdSession(configuration, context);
            } catch (final Throwable t) {
                c.b(
                        d,
                        StringDecoder.resolve(""), t);
                return;
            }
            try {
                g_3 = AdEvents.createAdEvents(f_3);
            } catch (final Throwable t) {
                c.b(
                        d,
                        StringDecoder.resolve(""), t);
                return;
            }
            b.this.a(f_3);
            f_3.start();
            e = true;
            c.b(d, StringDecoder.resolve(""));
        });
    }

    public void c() {
        a(StringDecoder.resolve(""), () -> g_3.loaded());
    }

    public void d() {
        a(
                StringDecoder.resolve(""),
                () -> g_3.impressionOccurred());
    }

    public void e() {
        a(StringDecoder.resolve(""), () -> {
            // e is cleared before finish, so queued actions skip; if finish throws, f_3 stays set
            // and b(...) will not create a new session.
            e = false;
            f_3.finish();
            f_3 = null;
        });
    }
}
