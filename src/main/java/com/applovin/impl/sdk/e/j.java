/*
 * Loads ads for a list of zone ids. The first id builds the ad zone passed to `k`, all ids go out
 * together as one query parameter, and the ad type reported is `d`.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.app.resources.StringResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j
        extends k
{
    private final List<String> c;

    public j(final List<String> zoneIds, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.l sdkContext)
    {
        // `a(zoneIds)` runs before the superclass constructor, so a null or empty list throws
        // `IllegalArgumentException` before any state is set.
        super( com.applovin.impl.sdk.ad.d.a( a( zoneIds ) ), null, listener, StringResolver.decode( "" ), sdkContext );

        // An unmodifiable view, not a copy: later changes to the caller's list still appear in the
        // query.
        this.c = Collections.unmodifiableList( zoneIds );
    }

    private static String a(final List<String> zoneIds)
    {
        if ( zoneIds == null || zoneIds.isEmpty() )
        {
            throw new IllegalArgumentException( StringResolver.decode( "" ) );
        }

        return zoneIds.get( 0 );
    }

    @Override
    public Map<String, String> a()
    {
        final Map<String, String> params = new HashMap<>( 1 );

        // The limit equals the list size, so every zone id is joined.
        String implodedQuotedZoneIds = CollectionUtils.implode( c, c.size() );

        params.put( StringResolver.decode( "" ), implodedQuotedZoneIds );

        return params;
    }

    @Override
    public com.applovin.impl.sdk.ad.b h()
    {
        return com.applovin.impl.sdk.ad.b.d;
    }
}
