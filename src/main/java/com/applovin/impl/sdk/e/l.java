/*
 * Loads one ad described by an ad spec. The zone comes from a fixed string, the query carries two
 * values read from the spec, and the ad type reported is `e`.
 */
package com.applovin.impl.sdk.e;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

public class l
        extends k
{
    private final com.applovin.impl.sdk.ad.c c;

    public l(final com.applovin.impl.sdk.ad.c adSpec, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.l sdkContext)
    {
        // The zone does not depend on the spec; the spec only shapes the query in `a()`.
        super( com.applovin.impl.sdk.ad.d.a( StringResolver.decode( "" ) ), null, listener, StringResolver.decode( "" ), sdkContext );
        this.c = adSpec;
    }

    @Override
    public Map<String, String> a()
    {
        final Map<String, String> params = new HashMap<>( 2 );
        params.put( StringResolver.decode( "" ), c.a() );
        params.put( StringResolver.decode( "" ), c.c() );

        return params;
    }

    @Override
    public com.applovin.impl.sdk.ad.b h()
    {
        return com.applovin.impl.sdk.ad.b.e;
    }
}
