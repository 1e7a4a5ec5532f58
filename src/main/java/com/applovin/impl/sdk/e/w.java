/*
 * Runs a postback as a task. It asks the subclass for a result, builds a JSON body from it, and
 * sends that body. Network failure is routed to a(int) and success to b(JSONObject). When b()
 * returns null, no request is made and c() runs instead.
 */
package com.applovin.impl.sdk.e;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class w extends y {

    public w(String taskName, com.applovin.impl.sdk.l sdkContext) {
        super(taskName, sdkContext);
    }

    abstract public com.applovin.impl.sdk.b.c b();

    abstract public void b(JSONObject response);

    /**
     * Handles a missing postback result.
     */
    abstract public void c();

    @Override
    public int h() {
        // h() is overridden to read its value from the sdk setting bv as an int.
        return b_3.a(com.applovin.impl.sdk.c.b.bv).intValue();
    }

    /**
     * The body starts from i() and always gets result.b() as a string. The headers are added as a
     * nested JSON object only when result.a() is not null.
     */
    private JSONObject a(final com.applovin.impl.sdk.b.c result) {
        final JSONObject post = i();
        JsonUtils.putString(post, StringResolver.resolve(""), result.b());
        final Map<String, String> headers = result.a();
        if (headers != null) {
            JsonUtils.putJSONObject(post, StringResolver.resolve(""), new JSONObject(headers));
        }
        return post;
    }

    @Override
    public void run() {
        final com.applovin.impl.sdk.b.c result = b();
        if (result != null) {
            a(StringResolver.resolve("") + result + StringResolver.resolve(""));
            a(a(result), new com.applovin.impl.sdk.network.b.c<JSONObject>() {
                @Override
                public void a(int statusCode, String description, JSONObject data) {
                    // Only the status code is passed on. The description and the response data are
                    // dropped.
                    w.this.a(statusCode);
                }

                @Override
                public void a(JSONObject data, int statusCode) {
                    w.this.b(data);
                }
            });
        } else {
            d(StringResolver.resolve(""));
            c();
        }
    }

}
