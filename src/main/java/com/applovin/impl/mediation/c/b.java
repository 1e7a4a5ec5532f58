/*
 * Static helpers for two mediation settings. a(l), b(l), c(l) and d(l) each build a string with
 * h.a from an SDK setting and a resolved suffix. a(JSONObject, l) and b(JSONObject, l) store a
 * trimmed copy of a JSON object under d.x and d.y respectively. Each stores it only when certain
 * keys are present.
 */
package com.applovin.impl.mediation.c;

import com.applovin.impl.sdk.c.d;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.h;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public class b extends h
{
    /**
     * Keys removed from the copy before it is stored under d.x.
     */
    private static final String[] a_5 = new String[] {
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")
    };

    /**
     * Keys removed from the copy before it is stored under d.y.
     */
    private static final String[] b = new String[] {
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")
    };

    /**
     * a and c both start from setting c.a.c, while b and d start from c.a.d; they differ only in
     * the resolved suffix given to h.a.
     */
    public static String a(l sdk) {
        return h.a( sdk.a( com.applovin.impl.sdk.c.a.c ), StringResolver.resolve(""), sdk );
    }

    public static void a(JSONObject filejsonObject, l sdk)
    {
        if ( JsonUtils.valueExists( filejsonObject, StringResolver.resolve("") ) )
        {
            // Removing keys from a shallow copy leaves the caller's object unchanged, though
            // nested objects stay shared between the two.
            JSONObject adObjectCopy = JsonUtils.shallowCopy( filejsonObject );
            JsonUtils.removeObjectsForKeys( adObjectCopy, a_5 );

            sdk.a( d.x, adObjectCopy.toString() );
        }
    }

    public static String b(l sdk) {
        return h.a( sdk.a( com.applovin.impl.sdk.c.a.d ), StringResolver.resolve(""), sdk );
    }


    public static void b(JSONObject filejsonObject, l sdk)
    {
        // An empty object returns before any change, so whatever d.y already holds is kept.
        if ( filejsonObject.length() == 0 )
        {
            return;
        }

        if ( JsonUtils.valueExists( filejsonObject, StringResolver.resolve("") ) || JsonUtils.valueExists( filejsonObject, StringResolver.resolve("")  ) )
        {
            JSONObject adObjectCopy = JsonUtils.shallowCopy( filejsonObject );
            JsonUtils.removeObjectsForKeys( adObjectCopy, b );

            sdk.a( d.y, adObjectCopy.toString() );
        }
        else
        {
            // A non-empty object with neither key sends d.y to sdk.b instead of storing a copy,
            // unlike the empty case above, which touches nothing.
            sdk.b( d.y );
        }
    }

    public static String c(l sdk) {
        return h.a( sdk.a( com.applovin.impl.sdk.c.a.c ), StringResolver.resolve(""), sdk );
    }

    public static String d(l sdk) {
        return h.a( sdk.a( com.applovin.impl.sdk.c.a.d ), StringResolver.resolve(""), sdk );
    }
}
