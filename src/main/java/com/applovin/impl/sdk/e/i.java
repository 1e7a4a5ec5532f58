/*
 * Gathers SDK, device, counter and app details into a query map and a JSON body, posts them
 * through a network request configured from settings, and hands the resulting JSON to a callback.
 * A timeout task `b` is scheduled alongside the request. The success handler, the failure handler
 * and the timeout all funnel into `a(JSONObject)`. That method, under the shared lock `d`,
 * delivers to `e` and then nulls it, so only the first arrival reaches the callback. Before
 * building the request, `run` may install the Play Services security provider, once per process.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.app.resources.StringResolver;
import com.google.android.gms.security.ProviderInstaller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class i extends com.applovin.impl.sdk.e.a
{
    /**
     * Static, so it is shared by every instance. `compareAndSet` flips it to true before the
     * install attempt, so a failed install is not retried in this process.
     */
    private static final AtomicBoolean a_5 = new AtomicBoolean();
    /**
     * Lock shared by `a(JSONObject)` and `b.run`, so the timeout check and the delivery of a
     * response cannot interleave.
     */
    private final Object d;
    private final int c_4;
    /**
     * Not final because it is cleared after the first delivery; null therefore means the result
     * was already handed over.
     */
    private a e;

    public i(final int adFormat, final com.applovin.impl.sdk.l sdkContext, final a callback)
    {
        super( StringResolver.decode( "" ), sdkContext, true );

        this.d = new Object();
        this.c_4 = adFormat;
        this.e = callback;
    }

    /**
     * Delivers at most once. The first caller invokes the callback and clears it, and any later
     * call finds null and does nothing. For example, a response that arrives after the timeout
     * already delivered an empty object is dropped. The callback runs while `d` is held.
     */
    private void a(final JSONObject signalData)
    {
        synchronized ( d )
        {
            if ( e != null )
            {
                e.a( signalData );
                e = null;
            }
        }
    }

    private String c()
    {
        // Passes setting `aS`, a fixed string and `d()` to `h.a`. `h()` does the same with `aT`,
        // and `run` feeds the two results to the builder's `a(...)` and `c(...)`.
        return com.applovin.impl.sdk.utils.h.a( b_3.a( com.applovin.impl.sdk.c.b.aS ), StringResolver.decode( "" ), d() );
    }

    private String h()
    {
        return com.applovin.impl.sdk.utils.h.a( b_3.a( com.applovin.impl.sdk.c.b.aT ), StringResolver.decode( "" ), d() );
    }

    public Map<String, String> a()
    {
        // A new random UUID is put on every call, so two calls never share this value.
        final Map<String, String> query = new HashMap<>();
        query.put( StringResolver.decode( "" ), UUID.randomUUID().toString() );
        // Added only while setting `er` is false.
        if ( !b_3.a( com.applovin.impl.sdk.c.b.er ) )
        {
            query.put( StringResolver.decode( "" ), b_3.z() );
        }

        // Each flag is added only when non-null, as "true" or "false", so an unknown flag is left
        // out rather than sent empty.
        final Boolean flagRtbEnabled = com.applovin.impl.sdk.i.b().a( f() );
        if ( flagRtbEnabled != null ) query.put( StringResolver.decode( "" ), flagRtbEnabled.toString() );

        final Boolean flagPrecacheEnabled = com.applovin.impl.sdk.i.a().a( f() );
        if ( flagPrecacheEnabled != null ) query.put( StringResolver.decode( "" ), flagPrecacheEnabled.toString() );

        final Boolean flagAdreviewEnabled = com.applovin.impl.sdk.i.c().a( f() );
        if ( flagAdreviewEnabled != null ) query.put( StringResolver.decode( "" ), flagAdreviewEnabled.toString() );

        return query;
    }

    /**
     * Every put shares one try block. A `JSONException` stops at the failing put, gets logged, and
     * the partly filled body is still returned.
     */
    public JSONObject b()
    {
        final JSONObject body = new JSONObject();

        try
        {
            {
                body.put( StringResolver.decode( "" ), AppLovinSdk.VERSION );
                body.put( StringResolver.decode( "" ), b_3.e() );
                // The int ad format passed to the constructor.
                body.put( StringResolver.decode( "" ), c_4 );
                body.put( StringResolver.decode( "" ), b_3.a( com.applovin.impl.sdk.c.b.ah ) );

                final String userEngagementVersion = Utils.getUserEngagementSdkVersion();
                if ( StringUtils.isValidString( userEngagementVersion ) )
                {
                    body.put( StringResolver.decode( "" ), userEngagementVersion );
                }

                // Written only when true; a false value is sent as an absent key.
                if ( b_3.O() )
                {
                    body.put( StringResolver.decode( "" ), true );
                }

                // Inverted test: the key is written only when `P()` returns false.
                if ( !b_3.P() )
                {
                    body.put( StringResolver.decode( "" ), true );
                }

                final String cuid = b_3.a( com.applovin.impl.sdk.c.b.dA );
                if ( StringUtils.isValidString( cuid ) )
                {
                    body.put( StringResolver.decode( "" ), cuid );
                }

                final String creativeDebuggerId = b_3.t();
                if ( StringUtils.isValidString( creativeDebuggerId ) )
                {
                    body.put( StringResolver.decode( "" ), creativeDebuggerId );
                }

                body.put( StringResolver.decode( "" ), com.applovin.impl.mediation.c.c.a( b_3 ) );
            }

            {
                final Map<String, Object> deviceInfo = b_3.U().h();

                // org.json removes the key when the value is null, so a field missing from the
                // device map is simply absent from the body.
                body.put( StringResolver.decode( "" ), deviceInfo.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), deviceInfo.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), deviceInfo.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), deviceInfo.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), deviceInfo.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), deviceInfo.get( StringResolver.decode( "" ) ) );

                // Skipped when no initialization ad unit ids are set.
                if ( b_3.p().getInitializationAdUnitIds().size() > 0 )
                {
                    // Blank and whitespace-only ids are dropped first. The implode limit equals
                    // the cleaned list size, so every remaining id is joined, e.g. ["a", " ", "b"]
                    // yields a join of "a" and "b".
                    final List<String> adUnitIds = CollectionUtils.removeTrimmedEmptyStrings( b_3.p().getInitializationAdUnitIds() );
                    body.put( StringResolver.decode( "" ), CollectionUtils.implode( adUnitIds, adUnitIds.size() ) );
                }

                body.put( StringResolver.decode( "" ), deviceInfo.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), deviceInfo.get( StringResolver.decode( "" ) ) );
            }

            {
                final Map<String, Object> counters = b_3.U().b();

                body.put( StringResolver.decode( "" ), counters.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), counters.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), counters.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), counters.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), counters.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), counters.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), counters.get( StringResolver.decode( "" ) ) );
                body.put( StringResolver.decode( "" ), counters.get( StringResolver.decode( "" ) ) );

                // Included only when setting `dJ` is enabled.
                if ( b_3.a( com.applovin.impl.sdk.c.b.dJ ) )
                {
                    body.put( StringResolver.decode( "" ), b_3.ab().b() );
                }
            }

            {
                final com.applovin.impl.sdk.n.a aggregatedStats = b_3.U().k();
                body.put( StringResolver.decode( "" ), aggregatedStats.a );

                if ( StringUtils.isValidString( aggregatedStats.b ) )
                {
                    body.put( StringResolver.decode( "" ), aggregatedStats.b );
                }

                final com.applovin.impl.sdk.n.b sdkCrashingStats = b_3.U().l();
                // Both the `ds` setting and non-null crash stats are required, so a null `l()`
                // result cannot reach the fields below.
                if ( b_3.a( com.applovin.impl.sdk.c.b.ds ) && sdkCrashingStats != null )
                {
                    body.put( StringResolver.decode( "" ), sdkCrashingStats.a );
                    body.put( StringResolver.decode( "" ), sdkCrashingStats.b );
                }
            }

            {
                final String APP_NAME = b_3.q().getName();
                if ( StringUtils.isValidString( APP_NAME ) )
                {
                    // The app name is URL-encoded before it is stored.
                    body.put( StringResolver.decode( "" ), StringUtils.encodeUrlString( APP_NAME ) );
                }

                if ( b_3.a( com.applovin.impl.sdk.c.b.dv ) )
                {
                    body.put( StringResolver.decode( "" ), b_3.n() );
                }

                if ( b_3.a( com.applovin.impl.sdk.c.b.dx ) )
                {
                    body.put( StringResolver.decode( "" ), b_3.o() );
                }

                if ( b_3.I().a() )
                {
                    body.put( StringResolver.decode( "" ), true );
                }

                final String cfgCarrier = b_3.I().c();
                if ( StringUtils.isValidString( cfgCarrier ) )
                {
                    body.put( StringResolver.decode( "" ), cfgCarrier );
                }
            }

            {
                // The extra parameters map is nested as its own JSON object rather than merged
                // into the top level.
                final JSONObject spacesJsonObject = new JSONObject( b_3.p().getExtraParameters() );
                body.put( StringResolver.decode( "" ), spacesJsonObject );
            }
        }
        catch ( final JSONException e )
        {
            // Logged, not rethrown, so `run` still sends whatever was built before the failure.
            a( StringResolver.decode( "" ), e );
        }

        return body;
    }

    @Override
    public void run()
    {
        // The security provider is installed at most once per process
        if ( b_3.a( com.applovin.impl.sdk.c.b.eR ) )
        {
            if ( a_5.compareAndSet( false, true ) )
            {
                try
                {
                    // Any `Throwable` from the install is caught and logged, so the request below
                    // is sent whether or not the provider installed.
                    ProviderInstaller.installIfNeeded( b_3.K() );
                }
                catch ( final Throwable th )
                {
                    a( StringResolver.decode( "" ), th );
                }
            }
        }
        // Built on the calling thread before the request is assembled; each call to `a()` yields a
        // fresh UUID.
        final Map<String, String> query = a();
        final JSONObject body = b();

        // Settings `db`, `de` and `da` supply the three int limits. `da` is reused below to
        // schedule the timeout.
        final com.applovin.impl.sdk.network.c request = ( (com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a( b_3 )
                .a( c() )
                .c( h() )
                .a( query )
                .a( body )
                .d( b_3.a( com.applovin.impl.sdk.c.b.ex ).booleanValue() )
                .b( StringResolver.decode( "" ) ) )
                .a( (Object) new JSONObject() )
                .a( b_3.a( com.applovin.impl.sdk.c.b.db ).intValue() )
                .c( b_3.a( com.applovin.impl.sdk.c.b.de ).intValue() )
                .b( b_3.a( com.applovin.impl.sdk.c.b.da ).intValue() )
                .a();

        // With `da` at 10000, the fallback runs 10250 ms after scheduling. If nothing was
        // delivered by then, it hands the callback an empty JSONObject.
        final b timeoutTask = new b( b_3 );
        // Fires 250 ms after the request timeout
        b_3.R().a( timeoutTask, o.a.b, b_3.a( com.applovin.impl.sdk.c.b.da ) + 250L );

        // Both overrides route into the outer `a(JSONObject)`, so the callback is reached through
        // one guarded path.
        final u<JSONObject> requestTask = new u<JSONObject>( request, b_3, g() )
        {
            @Override
            public void a(final int errorCode, final String message, final JSONObject response)
            {
                d( StringResolver.decode( "" ) + errorCode );
                // The callback never receives null; a failure without a body becomes an empty
                // object.
                final JSONObject jsonObject = ( response != null ) ? response : new JSONObject();
                i.this.a( jsonObject );
            }

            @Override
            public void a(final JSONObject response, final int statusCode)
            {
                i.this.a( response );
            }
        };

        // Registers on the task the same two settings that produced the URLs.
        requestTask.a( com.applovin.impl.sdk.c.b.aS );
        requestTask.b( com.applovin.impl.sdk.c.b.aT );

        // Queued rather than run here, so `run` returns before any response. The callback fires
        // later from the response, the failure or the timeout.
        b_3.R().a( requestTask );
    }

    /**
     * Receives the response JSON, an error body or an empty object, at most once per task.
     */
    public interface a
    {
        void a(JSONObject signalData);
    }

    /**
     * Non-static inner class, so it reaches the outer task's `d` and `e` directly.
     */
    public class b extends com.applovin.impl.sdk.e.a
    {
        public b(final com.applovin.impl.sdk.l sdkContext)
        {
            super( StringResolver.decode( "" ), sdkContext, true );
        }

        @Override
        public void run()
        {
            synchronized ( i.this.d )
            {
                // `d` is a reentrant monitor, so calling `a()` while holding it is allowed. This
                // check only decides whether to log before delivering the empty object.
                if ( i.this.e != null )
                {
                    d( StringResolver.decode( "" ) );
                    i.this.a( new JSONObject() );
                }
            }
        }
    }
}
