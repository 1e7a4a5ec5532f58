/*
 * Runs a fixed series of startup steps on a_5, then records whether they finished with a_5.a(true)
 * or a_5.a(false). run() logs a start line and calls the steps in order inside one try block. Any
 * Throwable stops the remaining steps, is logged, and records false. The finally block always runs
 * a_5.aj().a(), may pass a delay to a_5.a(long), and logs the elapsed time. Two helpers run inside
 * the try: b() builds and logs a multi-part message unless a_5.e() is true, and a() attaches an
 * Activity now or after a one-second delay.
 */
package com.applovin.impl.sdk.e;

import android.app.Activity;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.app.resources.StringResolver;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class n extends a
{
    /**
     * The same object is passed to the base constructor; this field lets the helpers and the
     * anonymous runnables reach it directly.
     */
    private final com.applovin.impl.sdk.l a_5;

    public n(final com.applovin.impl.sdk.l sdk)
    {
        super(StringResolver.resolve(""), sdk);
        this.a_5 = sdk;
    }

    /**
     * Try and attach a {@code Activity} as soon as possible.
     */
    private void a()
    {
        // When C().a() already reports true, a() returns at once, so neither the direct attach nor
        // the delayed retry happens.
        if ( a_5.C().a() )

        {
            return;
        }

        final Activity initialActivity = a_5.al();
        if ( initialActivity != null )
        {
            a_5.C().a( initialActivity );
        }
        else
        {
            // Retry with a delay of one second
            a_5.R().a( new z( a_5, true, new Runnable()
            {
                @Override
                public void run()
                {
                    a_5.C().a( a_5.ad().a() );
                }
            } ), o.a.a, TimeUnit.SECONDS.toMillis( 1 ) );
        }
    }

    /**
     * Log the initialized message.
     */
    private void b()
    {
        if ( !a_5.e() )
        {
            // The verbose flag decides errorText: true gives U().k().b followed by resolved text,
            // false gives only resolved text. The flag is also logged as the last entry of its
            // group.
            final boolean verboseLogging = a_5.J().d();

            final String errorText = verboseLogging ? a_5.U().k().b + StringResolver.resolve("")
                    : StringResolver.resolve("");

            // Both maps are read once. Entries are taken by key, and a key missing from a map
            // yields null (per Map.get), which is passed on as the value.
            final Map<String, Object> serverParams = a_5.U().d();
            final Map<String, Object> deviceParams = a_5.U().c();

            // The message is built in five groups. Each group opens with a one-argument call
            // followed by two-argument calls. The no-argument a() call appears both before the
            // first group and after the last.
            final com.applovin.impl.sdk.utils.k messageBuilder = new com.applovin.impl.sdk.utils.k();
            messageBuilder.a().a(StringResolver.resolve(""));
            messageBuilder.a(StringResolver.resolve(""))
                    .a( StringResolver.resolve(""), AppLovinSdk.VERSION )
                    .a( StringResolver.resolve(""), a_5.a( com.applovin.impl.sdk.c.b.dA ) )
                    .a( StringResolver.resolve(""), Utils.getSafedkVersion() )
                    .a( StringResolver.resolve(""), a_5.aj().c() );
            messageBuilder.a(StringResolver.resolve(""))
                    .a( StringResolver.resolve(""), Utils.getAndroidOSInfo() )
                    .a( StringResolver.resolve(""), errorText )
                    .a( StringResolver.resolve(""), serverParams.get( StringResolver.resolve("") ) )
                    .a( StringResolver.resolve(""), serverParams.get( StringResolver.resolve("") ) )
                    .a( StringResolver.resolve(""), serverParams.get( StringResolver.resolve("") ) )
                    .a( StringResolver.resolve(""), serverParams.get( StringResolver.resolve("") ) );
            messageBuilder.a(StringResolver.resolve(""))
                    .a( StringResolver.resolve(""), deviceParams.get( StringResolver.resolve("") ) )
                    .a( StringResolver.resolve(""), deviceParams.get( StringResolver.resolve("") ) )
                    .a( StringResolver.resolve(""), Integer.valueOf( Utils.tryToGetExoPlayerVersionCode() ) );
            messageBuilder.a(StringResolver.resolve(""))
                    .a( StringResolver.resolve(""), a_5.z() )
                    .a( StringResolver.resolve(""), a_5.t() )
                    .a( StringResolver.resolve(""), com.applovin.impl.sdk.utils.o.a( a_5 ) )
                    .a( StringResolver.resolve(""), Boolean.valueOf( a_5.I().a() ) )
                    .a( StringResolver.resolve(""), Boolean.valueOf( verboseLogging ) );
            messageBuilder.a(StringResolver.resolve(""))
                    .a( com.applovin.impl.sdk.i.a( f() ) );

            messageBuilder.a();
            // The finished text reaches t.f as a single string through toString().
            com.applovin.impl.sdk.t.f( StringResolver.resolve(""), messageBuilder.toString() );
        }
    }

    @Override
    public void run()
    {
        // Start time, subtracted in the finally block to report how long run() took.
        long timeMs = System.currentTimeMillis();

        a( StringResolver.resolve("") + AppLovinSdk.VERSION + StringResolver.resolve("") );

        try
        {
            a_5.S().c( com.applovin.impl.sdk.adtracking.ParamKey.paramKey2 );

            a_5.R().a( new b( a_5 ), o.a.a );

            a_5.U().e();

            a_5.af().a();

            // Verify debug mode
            if ( Utils.isPubInDebugMode( f() ) )
            {
                a_5.h();
            }

            // b() reads U().d() and U().c(), and here it always runs after U().e().
            b();

            if ( a_5.a( com.applovin.impl.sdk.c.b.dU ) )
            {
                // Only when flag dU is set, the z call is posted to the UI thread; run() continues
                // without waiting for it.
                AppLovinSdkUtils.runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        com.applovin.impl.sdk.z.a( a_5 );
                    }
                } );
            }

            a();

            // Reached only if every earlier step returned without throwing; otherwise the catch
            // records false instead.
            a_5.a( true );

            a_5.T().c();

            // Track app open if needed
            ( (EventServiceImpl) a_5.w() ).maybeTrackAppOpenEvent();

            // F().a() runs when F().b() holds and e() is false. Otherwise it runs only when flag h
            // is set, debug mode is on for K(), and f() is true.
            if ( a_5.F().b() && !a_5.e() )
            {
                a_5.F().a();
            }
            else if ( a_5.a( com.applovin.impl.sdk.c.a.h ) && Utils.isPubInDebugMode( a_5.K() ) )
            {
                if ( a_5.f() )
                {
                    a_5.F().a();
                }
            }
        }
        catch ( Throwable th )
        {
            com.applovin.impl.sdk.t.c( StringResolver.resolve(""), StringResolver.resolve(""), th );

            a_5.a( false );
        }
        finally
        {
            a_5.aj().a();

            // When flag aB is set, the long read for aC is handed to a_5.a(long) on both the
            // success and failure paths.
            if ( a_5.a( com.applovin.impl.sdk.c.b.aB ) )
            {
                long retryDelayMillis = a_5.a( com.applovin.impl.sdk.c.b.aC );
                a_5.a( retryDelayMillis );
            }

            // Log completion
            a( StringResolver.resolve("") + AppLovinSdk.VERSION + StringResolver.resolve("") + ( a_5.d() ? StringResolver.resolve("") : StringResolver.resolve("") ) + StringResolver.resolve("") + ( System.currentTimeMillis() - timeMs ) + StringResolver.resolve("") );
        }
    }
}
