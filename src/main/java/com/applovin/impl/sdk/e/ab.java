/*
 * Base for request tasks whose server response carries a result code plus a map of string
 * parameters. run() issues the request with a callback: when b() returns true, both success and
 * failure are only logged; otherwise a failure goes to a(int) and a success is parsed by c() into
 * a result passed to the subclass's a(result). A response that cannot be parsed is logged and
 * dropped, so a(result) is not called for it.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.app.resources.StringResolver;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ab extends y
{
    public ab(final String tag, final l sdk)
    {
        super(tag, sdk);
    }

    /**
     * Static entry used by the anonymous callback in run() to reach the private b().
     */
    public static void a(final ab task, final JSONObject response)
    {
        task.b(response);
    }

    private void b(final JSONObject response)
    {
        final com.applovin.impl.sdk.b.c result = c(response);

        // c() returns null only after a JSONException, which it has already logged.
        if (result == null)
        {
            return;
        }

        a(result);

        a(StringResolver.resolve("") + result);
    }

    private com.applovin.impl.sdk.b.c c(final JSONObject response)
    {
        try
        {
            // The code and parameters are read from the object h.a returns; h.d receives that
            // object while h.c and h.e receive the original response.
            JSONObject responseObject = com.applovin.impl.sdk.utils.h.a(response);
            com.applovin.impl.sdk.utils.h.d(responseObject, b_3);
            com.applovin.impl.sdk.utils.h.c(response, b_3);
            com.applovin.impl.sdk.utils.h.e(response, b_3);

            Map<String, String> params;

            try
            {
                // Any failure here, such as a missing key or a value that is not a JSONObject
                // (ClassCastException), yields an empty map instead of aborting the parse.
                JSONObject paramsObject = (JSONObject) responseObject.get(StringResolver.resolve(""));
                params = JsonUtils.toStringMap(paramsObject);
            } catch (Throwable th)
            {
                params = Collections.emptyMap();
            }

            String code;

            try
            {
                // A missing or unreadable code is replaced by a fixed fallback code, so a result
                // is still produced.
                code = responseObject.getString(StringResolver.resolve(""));
            } catch (Throwable th)
            {
                code = StringResolver.resolve("");
            }

            return com.applovin.impl.sdk.b.c.a(code, params);
        } catch (JSONException e)
        {
            a(StringResolver.resolve(""), e);
            return null;
        }
    }

    /**
     * Invoked once a response and result have finished successfully processing.
     */
    public abstract void a(final com.applovin.impl.sdk.b.c result);

    /**
     * Whether the subclass wants the response handling skipped.
     */
    public abstract boolean b();

    @Override
    public int h()
    {
        return b_3.a(com.applovin.impl.sdk.c.b.bu).intValue();
    }

    @Override
    public void run()
    {
        a(i(), new com.applovin.impl.sdk.network.b.c<JSONObject>()
        {

            @Override
            public void a(int code, String url, JSONObject error) {

                // b() is checked when the response arrives, not when the task starts.
                if (ab.this.b())
                {
                    ab.this.d(StringResolver.resolve("") + code + StringResolver.resolve(""));
                }
                else
                {
                    ab.this.d(StringResolver.resolve("") + code + StringResolver.resolve("") + url);
                    ab.this.a(code);
                }
            }

            @Override
            public void a(JSONObject response, int code) {

                if (ab.this.b())
                {
                    ab.this.d(StringResolver.resolve("") + code + StringResolver.resolve(""));
                    ab.this.d(StringResolver.resolve("") + response);
                }
                else
                {
                    ab.this.a(StringResolver.resolve("") + code + StringResolver.resolve("") + response);
                    ab.a(ab.this, response);
                }
            }
        });
    }
}
