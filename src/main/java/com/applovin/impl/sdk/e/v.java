/*
 * Supplies the single-ad details for the postback flow in w. It takes the postback result from the
 * ad, adds the ad's zone, an integer from Z() and its cl code to the request body, and logs
 * success, failure and a missing result.
 */
package com.applovin.impl.sdk.e;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public class v extends w {

    private final com.applovin.impl.sdk.ad.e a;

    public v(com.applovin.impl.sdk.ad.e ad, com.applovin.impl.sdk.l sdk) {
        super(StringResolver.resolve(""), sdk);
        this.a = ad;
    }

    @Override
    public String a() {
        return StringResolver.resolve("");
    }

    @Override
    public void a(int errorCode) {
        // The base handler runs first, then the ad and the error code are logged.
        super.a(errorCode);
        d(StringResolver.resolve("")+ a +StringResolver.resolve("")+errorCode);
    }

    @Override
    public void a(JSONObject post) {
        JsonUtils.putString(post, StringResolver.resolve(""), a.getAdZone().a());
        JsonUtils.putInt(post, StringResolver.resolve(""), a.Z());
        final String clCode = a.getClCode();
        // If the ad's cl code is not a valid string, a fixed replacement is written, so the key is
        // always present.
        JsonUtils.putString(post, StringResolver.resolve(""), (StringUtils.isValidString(clCode) ? clCode : StringResolver.resolve("")));
    }

    @Override
    public com.applovin.impl.sdk.b.c b() {
        // If this returns null, w.run sends no request and calls c() instead.
        return a.aC();

    }

    @Override
    public void b(JSONObject response) {
        a(StringResolver.resolve("")+a);
    }

    @Override
    public void c() {
        d(StringResolver.resolve("") + a);
    }
}
