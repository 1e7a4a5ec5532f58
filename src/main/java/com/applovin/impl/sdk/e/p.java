/*
 * Takes a JSON response, reads an array from it, and hands the first element to one of three
 * follow-up tasks chosen by a case-insensitive match on its type string. Each follow-up task gets
 * the first element, the whole response, the size and this object as its listener. Their results
 * come back through adReceived and failedToReceiveAd, which forward to e when e is not null. An
 * empty array leads to no-fill handling and error 204, and an unmatched type leads to -800.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.app.resources.StringResolver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This task takes the first ad of the JSON ad response and dispatches it to a task chosen by the ad's type.
 */
public class p extends a implements AppLovinAdLoadListener
{
    private final JSONObject a;
    /**
     * Must be non-null; run() uses its a() and b() values for no-fill handling.
     */
    private final com.applovin.impl.sdk.ad.d c;
    private final com.applovin.impl.sdk.ad.b d;
    /**
     * May be null; both forwarding methods check before calling it.
     */
    private final AppLovinAdLoadListener e;

    public p(final JSONObject adObject, final com.applovin.impl.sdk.ad.d zone, final com.applovin.impl.sdk.ad.b adSize, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.l sdk )
    {
        super(StringResolver.resolve(""), sdk );

        // Only the response and the zone are required; adSize and listener may be null.
        if ( adObject == null ) throw new IllegalArgumentException(StringResolver.resolve(""));
        if ( zone == null ) throw new IllegalArgumentException(StringResolver.resolve(""));

        this.a = adObject;
        this.c = zone;
        this.d = adSize;
        this.e = listener;
    }

    private void a(final JSONObject maybeAdObject)
    {
        a dispatchPisTask;

        // The type is read with a default when missing. Each test calls equalsIgnoreCase on the
        // resolved constant, so a null adType simply fails every match instead of throwing.
        String adType = JsonUtils.getString( maybeAdObject, StringResolver.resolve(""), StringResolver.resolve("") );
        if ( StringResolver.resolve("").equalsIgnoreCase( adType ) )
        {
            a( StringResolver.resolve("") );

            dispatchPisTask = new s( maybeAdObject, a, d, this, b_3 );
        }
        else if ( StringResolver.resolve("").equalsIgnoreCase( adType ) )
        {
            a( StringResolver.resolve("") );

            // This task comes from the static r.a factory and is queued right away with return;
            // the s and q branches fall through to the shared queue call below.
            dispatchPisTask = r.a( maybeAdObject, a, d, this, b_3 );

            b_3.R().a( dispatchPisTask );
            return;
        }
        else if ( StringResolver.resolve("").equalsIgnoreCase( adType ) )
        {
            a( StringResolver.resolve("") );

            dispatchPisTask = new q( maybeAdObject, a, d, this, b_3 );
        }
        else
        {
            c( StringResolver.resolve("") + adType );

            // An unmatched type is reported through this object's own failedToReceiveAd, so it
            // reaches e like any task result.
            failedToReceiveAd( -800 );
            return;
        }

        b_3.R().a( dispatchPisTask );
    }

    //
    // ad load listener methods
    //

    @Override
    public void adReceived(final AppLovinAd ad)
    {
        if ( e != null )
        {
            e.adReceived( ad );
        }
    }

    @Override
    public void failedToReceiveAd(final int errorCode)
    {
        if ( e != null )
        {
            e.failedToReceiveAd( errorCode );
        }
    }

    @Override
    public void run()
    {
        // A missing array key yields the empty default, which takes the no-fill branch.
        final JSONArray ads = JsonUtils.getJSONArray( a, StringResolver.resolve(""), new JSONArray() );
        if ( ads.length() > 0 )
        {
            a( StringResolver.resolve("") );

            // Valid response, process
            final JSONObject response = JsonUtils.getJSONObject( ads, 0, new JSONObject() );
            a( response );
        }
        else
        {
            // No Ad returned
            c(StringResolver.resolve(""));

            // No-fill handling runs before 204 is reported to the listener.
            Utils.maybeHandleNoFillResponseForPublisher( c.a(), c.b(), a, b_3 );

            failedToReceiveAd( 204 );
        }
    }
}
