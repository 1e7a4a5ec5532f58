/*
 * Turns the current and parent JSON into an ad object, registers itself with G(), and on run()
 * builds the ad view and loads the ad's HTML into it on the UI thread. Success or failure can be
 * reported in three ways. A G() notification whose f() matches a.I() reports success. The inner
 * client reports success or 204 when a URL's scheme is in the cc list and its host is in the cd or
 * ce list. A failure to build the view reports -1. After reporting, each path sets c to null, so a
 * later path finds c null and reports nothing.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * This class loads the ad's HTML into an ad web view. A redirect to one of the configured success or failure
 * hosts is reported to the listener.
 */
public class q extends com.applovin.impl.sdk.e.a implements com.applovin.impl.mediation.h.a
{
    /**
     * Built once in the constructor; this same object is what the listener receives on success.
     */
    private final com.applovin.impl.sdk.ad.a a;

    private com.applovin.impl.adview.d d;
    /**
     * Not final because reporting paths set it to null after calling it.
     */
    private AppLovinAdLoadListener c;

    public q(final JSONObject currentAdObject, final JSONObject parentAdObject, final com.applovin.impl.sdk.ad.b adSize, final AppLovinAdLoadListener adLoadListener, final com.applovin.impl.sdk.l sdk)
    {
        super( StringResolver.resolve(""), sdk );

        a = new com.applovin.impl.sdk.ad.a( currentAdObject, parentAdObject, adSize, sdk );
        c = adLoadListener;

        // Registration happens at construction; it is removed on the notification match and when
        // building the view fails.
        sdk.G().a( this );
    }

    @Override
    public void a(com.applovin.impl.mediation.a.a adInfo)
    {
        // The match ignores case; notifications that do not match are ignored and the registration
        // stays.
        if ( adInfo.f().equalsIgnoreCase(a.I()) )
        {
            b_3.G().b( this );

            if ( c != null )
            {
                c.adReceived( a );
                c = null;
            }
        }
    }

    @Override
    public void run()
    {
        a(StringResolver.resolve("") + a.getAdIdNumber());

        // Building and loading happen later on the UI thread; run() itself returns after logging.
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                // Any Throwable from building the view unregisters this task, logs, reports -1 at
                // most once, and skips loading.
                try
                {
                    d = new com.applovin.impl.adview.d( new a( b_3 ), b_3, f() );
                }
                catch ( Throwable th )
                {
                    // Ad view could not be created
                    b_3.G().b( q.this );

                    a(StringResolver.resolve(""), th );
                    if ( c != null )
                    {
                        c.failedToReceiveAd( -1 );
                        c = null;
                    }
                    return;
                }

                // Instantiate html on web view
                d.loadDataWithBaseURL( a.as(), a.b(), StringResolver.resolve(""), null, "" );
            }
        } );
    }

    public class a extends com.applovin.impl.adview.e
    {
        private a(final com.applovin.impl.sdk.l sdk)
        {
            super( null, sdk );
        }

        /**
         * Scans the string list from b_3.b(source) for an exact, case-insensitive match. A host
         * "x.y" does not match a listed "y". A null domain matches nothing, since
         * equalsIgnoreCase(null) is false.
         */
        private boolean a(final String domain, final com.applovin.impl.sdk.c.b<String> source)
        {
            for (final String value : q.this.b_3.b( source ))
            {
                if ( value.equalsIgnoreCase( domain ) )
                {
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean a(final WebView view, final String s, final boolean requestedByApplication)
        {
            q.this.b(StringResolver.resolve("") + s + StringResolver.resolve(""));

            // A null URL, or a view of another type, skips all checks and keeps the listener.
            if ( s != null && view instanceof com.applovin.impl.adview.d )
            {
                // Verify URL scheme
                Uri uri = Uri.parse( s );
                String scheme = uri.getScheme();
                String domain = uri.getHost();

                // The host lists are consulted only after the scheme appears in the cc list;
                // otherwise nothing is reported.
                if ( a( scheme, com.applovin.impl.sdk.c.b.cc ) )
                {
                    if ( a( domain, com.applovin.impl.sdk.c.b.cd ) )
                    {
                        // Success redirect
                        q.this.a(StringResolver.resolve(""));

                        if ( q.this.c != null )
                            q.this.c.adReceived( q.this.a );
                    }
                    else if ( a( domain, com.applovin.impl.sdk.c.b.ce ) )
                    {
                        // Failure redirect
                        q.this.a(StringResolver.resolve(""));

                        if ( q.this.c != null )
                            q.this.c.failedToReceiveAd( 204 );
                    }
                    else
                    {
                        // The scheme matched but the host is in neither list: this returns early
                        // without clearing c, so a later URL can still report.
                        q.this.d(StringResolver.resolve(""));

                        return true;
                    }

                    // Cleared after a success or failure report, so further redirects stay silent.
                    q.this.c = null;
                }
            }

            return true;
        }
    }
}
