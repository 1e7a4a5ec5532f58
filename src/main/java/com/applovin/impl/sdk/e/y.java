package com.applovin.impl.sdk.e;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinSdk;

import org.json.JSONObject;

/**
 * The base of the tasks that post an ad's result to the server: the body (sdk key, SDK version and the
 * subclass's fields) goes to the subclass's endpoint, with its number of attempts.
 */
public abstract class y extends a {
    public y(String tag, l sdk) {
        super(tag, sdk);
    }

    /**
     * The endpoint's path.
     */
    public abstract String a();

    /**
     * Adds the subclass's fields to the body.
     */
    public abstract void a(JSONObject body);

    /**
     * The request failed with the code.
     */
    public void a(int code) {
        d("Request to " + a() + " failed with " + code);
    }

    /**
     * How often the request is tried.
     */
    public int h() {
        return 1;
    }

    public JSONObject i() {
        JSONObject body = new JSONObject();
        JsonUtils.putString(body, StringResolver.resolve(""), b_3.z());
        JsonUtils.putString(body, StringResolver.resolve(""), AppLovinSdk.VERSION);
        a(body);
        return body;
    }

    /**
     * Posts the body to the endpoint on the backend queue.
     */
    public void a(JSONObject body, final com.applovin.impl.sdk.network.b.c<JSONObject> callback) {
        com.applovin.impl.sdk.network.c<JSONObject> request = com.applovin.impl.sdk.network.c.<JSONObject>a(b_3)
                .a(com.applovin.impl.sdk.utils.h.a(a(), b_3))
                .c(com.applovin.impl.sdk.utils.h.b(a(), b_3))
                .a(body)
                .b("POST")
                .a((Object) new JSONObject())
                .a(h())
                .a();
        b_3.R().a(new u<JSONObject>(request, b_3) {
            @Override
            public void a(int code, String message, JSONObject data) {
                callback.a(code, message, data);
            }

            @Override
            public void a(JSONObject data, int code) {
                callback.a(data, code);
            }
        }, o.a.c);
    }
}
