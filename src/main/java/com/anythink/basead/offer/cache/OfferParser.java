/*
 * Turns a server JSON response into a v and returns null when it can't. It takes an object from
 * the response root, then the first element of an array inside that object, and copies that
 * element's values into the new v through its setters. It also copies one long from the response's
 * top level and one value from the given network info. A missing value falls back to the org.json
 * default (empty string, 0 or 0L), so only a missing structure stops parsing.
 */
package com.anythink.basead.offer.cache;

import com.anythink.core.common.config.f;
import com.anythink.core.common.model.i;
import com.anythink.core.common.model.v;
import com.anythink.core.common.model.x;
import com.anythink.core.common.model.y;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class OfferParser {
    /**
     * Key of the one value read from the top level of the response, not from the offer object
     * inside the array.
     */
    public static final String ROOT_LONG_KEY  = StringResolver.resolve("");

    public static final v parse(i network, JSONObject serverResponse) {

        try {
            v networkResultB;
            JSONObject    requestRootObj;

            // When the response has no object under this key, parse returns null before building
            // anything.
            JSONObject responseRootObj = serverResponse.optJSONObject(((f.b) null).d);
            if (responseRootObj == null) {
                return null;
            }
            // When the array is missing, this throws a NullPointerException; when it is empty,
            // optJSONObject(0) gives null and the first optString below throws. Either way the
            // catch makes parse return null.
            requestRootObj = responseRootObj.optJSONArray(StringResolver.resolve("")).optJSONObject(0);

            networkResultB = new v();
            // Carries over a value from the network info, not from the JSON.
            networkResultB.a(network.f);
            networkResultB.f(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.g(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.s(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.h(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.i(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.e(requestRootObj.optInt(StringResolver.resolve("")));
            networkResultB.j(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.l(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.c(requestRootObj.optInt(StringResolver.resolve("")));
            networkResultB.m(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.n(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.o(requestRootObj.optString(StringResolver.resolve("")));
            // The cast picks the long overload of c; without it the call would go to c(int), the
            // setter already used for a different key.
            networkResultB.c((long) requestRootObj.optInt(StringResolver.resolve("")));
            networkResultB.y(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.z(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.p(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.d(requestRootObj.optInt(StringResolver.resolve("")));
            networkResultB.r(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.q(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.f(requestRootObj.optInt(StringResolver.resolve("")));
            networkResultB.a(requestRootObj.optLong(StringResolver.resolve("")));
            networkResultB.t(requestRootObj.optString(StringResolver.resolve("")));
            // This is the only value with a non-zero fallback: an absent or non-numeric entry
            // gives 1, not 0.
            networkResultB.g(requestRootObj.optInt(StringResolver.resolve(""), 1));
            networkResultB.A(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.B(requestRootObj.optString(StringResolver.resolve("")));
            // Reads from the whole response, so this value is shared by the response rather than
            // by the offer element.
            networkResultB.b(serverResponse.optLong(ROOT_LONG_KEY));
            networkResultB.b(requestRootObj.optInt(StringResolver.resolve("")));
            networkResultB.e(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.C(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.u(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.v(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.w(requestRootObj.optString(StringResolver.resolve("")));
            networkResultB.x(requestRootObj.optString(StringResolver.resolve("")));

            // Each of these two values is parsed from a string by x and y before it is set.
            networkResultB.a(x.c(requestRootObj.optString(StringResolver.resolve(""))));
            networkResultB.a(y.a(requestRootObj.optString(StringResolver.resolve(""))));
            return networkResultB;
        } catch (Throwable e) {

        }
        return null;
    }
}
