/*
 * Runs a single measurement session at a time on top of the Omid library, with all state held in
 * two static fields. a(Context) activates the library once, a(JSONObject, WebView) parses the
 * options through a_2.a and starts a session that tracks a web view, a(JSONObject) sends the
 * loaded and impression events, and b() finishes the session and clears it. The calls must run in
 * that order, and the private guard c() throws when the library is not active or no session
 * exists. a() works on its own and reports three encoded key/value pairs, one of which carries the
 * library version.
 */
package com.ironsource.sdk.e.a;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.app.resources.StringResolver;
import com.iab.omid.library.ironsrc.Omid;
import com.iab.omid.library.ironsrc.adsession.AdEvents;
import com.iab.omid.library.ironsrc.adsession.AdSession;
import com.iab.omid.library.ironsrc.adsession.AdSessionConfiguration;
import com.iab.omid.library.ironsrc.adsession.AdSessionContext;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.Owner;
import com.iab.omid.library.ironsrc.adsession.Partner;
import com.ironsource.sdk.container.ControllerRegistry;
import com.ironsource.sdk.settings.f;
import com.ironsource.sdk.utils.SDKUtils;

import org.json.JSONObject;

public final class a {
    /**
     * Created once when the class loads from two resolved strings, and passed into the context of
     * every session that a(JSONObject, WebView) starts.
     */
    private static final Partner a_4 = Partner.createPartner(StringResolver.resolve(""), StringResolver.resolve(""));
    // the session currently running, if any
    private static AdSession b;
    // whether Omid.activate has been called
    private static boolean c = false;


    /**
     * Needs no active session: each of the three pairs is a resolved key and value, both passed
     * through SDKUtils.encodeString, and the value of the first pair is Omid.getVersion().
     */
    public static f a() {
        f omidInfo = new f();

        omidInfo.a(
                SDKUtils.encodeString(
                        StringResolver.resolve("")),
                SDKUtils.encodeString(
                        Omid.getVersion()));

        omidInfo.a(
                SDKUtils.encodeString(
                        StringResolver.resolve("")),
                SDKUtils.encodeString(
                        StringResolver.resolve("")));

        omidInfo.a(
                SDKUtils.encodeString(
                        StringResolver.resolve("")),
                SDKUtils.encodeString(
                        StringResolver.resolve("")));
        return omidInfo;
    }

    /**
     * Activates only on the first call, because c stays true afterwards and nothing resets it.
     */
    public static void a(Context context) {
        if (!c) {
            Omid.activate(context);
            c = true;
        }
    }

    /**
     * c() throws unless a session is running; loaded() fires only when the property holds a
     * boolean true, but impressionOccurred() fires in every case that gets this far.
     */
    public static void a(JSONObject impressionProperties) {
        c();

        AdEvents adEvents = AdEvents.createAdEvents(b);

        try {
            if ((boolean)impressionProperties.get(StringResolver.resolve(""))) {
                adEvents.loaded();
            }
        } catch (Exception e) {
            // a missing or non-boolean value skips the loaded event
        }
        adEvents.impressionOccurred();
    }

    public static void a(JSONObject sessionConfig, WebView defaultWebView) {
        // Options are parsed before the state checks, so a malformed config throws
        // IllegalArgumentException even when the library is not active.
        a_2 options = a_2.a(sessionConfig);

        if (!c) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

        // Only one session may exist, so a second start throws until b() clears the field.
        if (b != null) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }


        WebView webView;
        if (!TextUtils.isEmpty(options.g)) {
            // A registered id that finds no web view throws here; defaultWebView is used only when
            // the id is empty.
            webView = ControllerRegistry.getInstance().getWebView(options.g);
            if (webView == null) {
                throw new IllegalStateException(StringResolver.resolve(""));
            }
        } else {
            webView = defaultWebView;
        }

        // Argument order is creative type, impression type, impression owner, video events owner,
        // then the flag from options.a.
        AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                options.f,
                options.e,
                options.b,
                options.c,
                options.a);
        // The HTML context gets the shared partner, the chosen web view, a null third argument and
        // the reference string d, which defaults to empty.
        AdSession adSession = AdSession.createAdSession(
                adSessionConfiguration,
                AdSessionContext.createHtmlAdSessionContext(
                        a_4,
                        webView,
                        null,
                        options.d));
        adSession.registerAdView(webView);

        // The session is stored before start(), so if start() throws, the field stays set and
        // later starts fail until b() runs.
        b = adSession;

        adSession.start();
    }

    /**
     * Needs an active session, because c() throws otherwise; clearing the field afterwards allows
     * the next start.
     */
    public static void b() {
        c();
        b.finish();
        b = null;
    }

    private static void c() {

        if (!c) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }

        if (b == null) {
            throw new IllegalStateException(StringResolver.resolve(""));
        }
    }


    /**
     * Session options read from JSON; every required key that is missing or unrecognised throws
     * IllegalArgumentException with a message formatted from the offending value.
     */
    static public final class a_2 {
        // last argument of the session configuration
        public boolean a;
        // impression owner
        public Owner b;
        // video events owner
        public Owner c;
        // custom reference data for the session context
        public String d;
        public ImpressionType e;
        public CreativeType f;
        // id of the web view to track
        public String g;
        private Owner h;

        public static a_2 a(JSONObject config) {
            a_2 sessionOptions = new a_2();
            sessionOptions.a = config.optBoolean(StringResolver.resolve(""), false);
            String impressionOwner = config.optString(StringResolver.resolve(""), "");
            if (TextUtils.isEmpty(impressionOwner)) {
                throw new IllegalArgumentException(String.format(StringResolver.resolve(""), impressionOwner));
            } else
                try {
                    // Owner names are matched after upper-casing, so "native" becomes "NATIVE" and
                    // maps to Owner.NATIVE, while "foo" becomes "FOO", fails valueOf and is
                    // rethrown with the original text.
                    sessionOptions.b = Owner.valueOf(impressionOwner.toUpperCase());
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException(String.format(StringResolver.resolve(""), impressionOwner));
                }
            String videoOwner = config.optString(StringResolver.resolve(""), "");
            if (TextUtils.isEmpty(videoOwner)) {
                throw new IllegalArgumentException(String.format(StringResolver.resolve(""), videoOwner));
            } else
                try {
                    sessionOptions.c = Owner.valueOf(videoOwner.toUpperCase());
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException(String.format(StringResolver.resolve(""), videoOwner));
                }

            sessionOptions.d = config.optString(StringResolver.resolve(""), "");

            // The creative type and impression type are both required and are matched
            // case-insensitively by the helpers below.
            sessionOptions.f = c(config);

            sessionOptions.e = b(config);

            String viewId = config.optString(StringResolver.resolve(""), "");
            if (TextUtils.isEmpty(viewId)) {
                throw new IllegalArgumentException(String.format(StringResolver.resolve(""), viewId));
            } else {
                sessionOptions.g = viewId;
            }

            // value is read but not stored
            config.optBoolean(StringResolver.resolve(""), false);

            // Optional: an absent or unknown value yields Owner.NONE instead of throwing.
            sessionOptions.h = d(config);
            return sessionOptions;
        }

        private static ImpressionType b(JSONObject config) {
            String value = config.optString(StringResolver.resolve(""), "");
            if (TextUtils.isEmpty(value)) {
                throw new IllegalArgumentException(String.format(StringResolver.resolve(""), value));
            } else {
                // Compares against each constant's toString ignoring case, and the first match is
                // returned; no match falls through to the throw below.
                for (ImpressionType impressionType : ImpressionType.values()) {
                    if (value.equalsIgnoreCase(impressionType.toString())) {
                        return impressionType;
                    }
                }
            }
            throw new IllegalArgumentException(String.format(StringResolver.resolve(""), value));
        }

        private static CreativeType c(JSONObject config) {
            String value = config.optString(StringResolver.resolve(""), "");
            if (TextUtils.isEmpty(value)) {
                throw new IllegalArgumentException(String.format(StringResolver.resolve(""), value));
            } else {
                for (CreativeType creativeType : CreativeType.values()) {
                    if (value.equalsIgnoreCase(creativeType.toString())) {
                        return creativeType;
                    }
                }
            }
            throw new IllegalArgumentException(String.format(StringResolver.resolve(""), value));
        }

        /**
         * Never throws on bad input, because optString returns "" for an absent key and the
         * IllegalArgumentException from valueOf on "" or unknown text is caught, leaving NONE.
         */
        private static Owner d(JSONObject config) {
            String value = config.optString(StringResolver.resolve(""), "");
            Owner ownerResult = Owner.NONE;
            try {
                ownerResult = Owner.valueOf(value.toUpperCase());
            } catch (IllegalArgumentException e) {
            }
            return ownerResult;
        }
    }
}
