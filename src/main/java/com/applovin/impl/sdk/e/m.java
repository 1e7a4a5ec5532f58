/*
 * Sends the current stats map as query parameters and notifies a callback when the request ends.
 * On success, the response is passed to four `h` processors before the callback runs. On failure,
 * the code is logged and the callback runs anyway. Callers are therefore notified on either
 * outcome, with no way to tell which.
 */
package com.applovin.impl.sdk.e;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.Utils;

import java.util.Map;

import org.json.JSONObject;

public class m
        extends com.applovin.impl.sdk.e.a
{
    private final a a;

    public m(final com.applovin.impl.sdk.l sdkContext, final a callback)
    {
        super( StringResolver.decode( "" ), sdkContext );
        this.a = callback;
    }

    private Map<String, String> a()
    {
        // `stringifyObjectMap` turns the stats values into strings for use as query parameters.
        return Utils.stringifyObjectMap( b_3.U().a( null, false, false ) );
    }

    @Override
    public void run()
    {
        final Map<String, String> stats = a();

        final com.applovin.impl.sdk.network.c request = ( (com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a( b_3 )
                .a( com.applovin.impl.sdk.utils.h.k( b_3 ) )
                .c( com.applovin.impl.sdk.utils.h.l( b_3 ) )
                .a( stats )
                .b( StringResolver.decode( "" ) ) )
                .a( (Object) new JSONObject() )
                .b( b_3.a( com.applovin.impl.sdk.c.b.df ).intValue() )
                .a();

        final u<JSONObject> requestTask = new u<JSONObject>( request, b_3 )
        {
            @Override
            public void a(final int errorCode, final String message, final JSONObject response)
            {
                // Failure still ends in the callback, so nothing waits on a success that never
                // comes.
                d( StringResolver.decode( "" ) + errorCode );
                com.applovin.impl.sdk.t.i( StringResolver.decode( "" ), StringResolver.decode( "" ) );

                m.this.a.a();
            }

            @Override
            public void a(final JSONObject response, final int statusCode)
            {
                // The response is handed to four processors in a fixed order before the callback
                // runs, so the callback sees their effects.
                com.applovin.impl.sdk.utils.h.d( response, b_3 );
                com.applovin.impl.sdk.utils.h.c( response, b_3 );
                com.applovin.impl.sdk.utils.h.f( response, b_3 );
                com.applovin.impl.sdk.utils.h.e( response, b_3 );

                m.this.a.a();
            }
        };

        // Registers on the task the settings `ba` and `bb`, as `i` does with `aS` and `aT`.
        requestTask.a( com.applovin.impl.sdk.c.b.ba );
        requestTask.b( com.applovin.impl.sdk.c.b.bb );

        // Queued for asynchronous execution; `run` returns right away.
        b_3.R().a( requestTask );
    }

    public interface a
    {
        void a();
    }
}
