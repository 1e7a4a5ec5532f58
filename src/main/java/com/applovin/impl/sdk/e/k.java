/*
 * An ad-load task on top of `h`. It supplies the two endpoint strings from `h.g` and `h.h`, and
 * turns a response into a `p` task carrying the zone, the ad type from `h()`, the listener and the
 * SDK context. On failure it runs the inherited handling and then tells the listener.
 */
package com.applovin.impl.sdk.e;

import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public class k
        extends h
{
    private final AppLovinAdLoadListener c;

    public k(final com.applovin.impl.sdk.ad.d adZone, @Nullable final com.applovin.impl.sdk.network.j networkConfig, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.l sdkContext)
    {
        // Delegates with a fixed task name.
        this( adZone, networkConfig, listener, StringResolver.decode( "" ), sdkContext );
    }

    public k(final com.applovin.impl.sdk.ad.d adZone, @Nullable final com.applovin.impl.sdk.network.j networkConfig, final AppLovinAdLoadListener listener, final String taskName, final com.applovin.impl.sdk.l sdkContext)
    {
        super( adZone, networkConfig, taskName, sdkContext );

        this.c = listener;
    }

    @Override
    public a a(final JSONObject response)
    {
        // `a` and `b_3` are inherited from `h`; `h()` lets subclasses choose the ad type passed
        // on.
        return new p( response, a, h(), c, b_3 );
    }

    @Override
    public void a(final int errorCode)
    {
        // The superclass handler runs first, then the listener receives the same error code.
        super.a( errorCode );

        c.failedToReceiveAd( errorCode );
    }

    @Override
    public String b()
    {
        return com.applovin.impl.sdk.utils.h.g( b_3 );
    }

    @Override
    public String c()
    {
        return com.applovin.impl.sdk.utils.h.h( b_3 );
    }
}
