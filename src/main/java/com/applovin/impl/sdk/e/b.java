/*
 * Sends the SDK's stored variables to the server and applies the settings that come back. run()
 * builds a JSON body holding two variable maps from storage, then c() builds a network request and
 * queues a u task on R(); on success the response goes to a(JSONObject), on failure only the
 * status code is passed to h.a. a(JSONObject) stores three values in J(), hands the response to
 * h.d and h.e, logs a message when the server reports a different SDK version, and then calls
 * S().b().
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.app.resources.StringResolver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class b extends a
{

    public b(final l sdk)
    {
        super(StringResolver.resolve(""), sdk);
    }

    /**
     * Static bridge so the anonymous u callback in c() can reach the private a(JSONObject).
     */
    public static void a(final b task, final JSONObject response)
    {
        task.a(response);
    }

    @Override
    public void run()
    {
        try
        {
            b(StringResolver.resolve(""));

            final JSONObject settings = new JSONObject();
            b(settings);

            // Reached only if building the body did not throw; a JSONException there is logged and
            // no request is sent.
            c(settings);
        } catch (JSONException e)
        {
            a(StringResolver.resolve(""), e);
        }
    }

    /**
     * Processes the settings.
     */
    private void a(final JSONObject response)
    {
        try
        {
            final JSONObject modifiedParams = com.applovin.impl.sdk.utils.h.a(response);

            // getString and getLong throw when a key is missing or not convertible, and the catch
            // below swallows it, so one absent value skips every later step, including h.d, h.e,
            // the version check and S().b(); values stored before it stay stored.
            b_3.J().a(com.applovin.impl.sdk.c.b.Z, modifiedParams.getString(StringResolver.resolve("")));
            b_3.J().a(com.applovin.impl.sdk.c.b.ab, modifiedParams.getString(StringResolver.resolve("")));
            b_3.J().a(com.applovin.impl.sdk.c.b.ac, Long.valueOf(modifiedParams.getLong(StringResolver.resolve(""))));

            com.applovin.impl.sdk.utils.h.d(modifiedParams, b_3);
            com.applovin.impl.sdk.utils.h.e(modifiedParams, b_3);

            // Warn when the reported SDK version differs from this one
            final String latestSdkVersion = JsonUtils.getString(modifiedParams, StringResolver.resolve(""), "");
            // Fires only when a version is reported and differs exactly from AppLovinSdk.VERSION;
            // an absent key gives the empty default and no warning. A message supplied in the
            // response replaces the built default text.
            if (!TextUtils.isEmpty(latestSdkVersion) && !AppLovinSdk.VERSION.equals(latestSdkVersion))
            {
                String sdkUpdateDefaultMessage = StringResolver.resolve("") + AppLovinSdk.VERSION
                        + StringResolver.resolve("") + latestSdkVersion +
                        StringResolver.resolve("");
                String sdkUpdateMessage = JsonUtils.valueExists(modifiedParams, StringResolver.resolve("")) ? JsonUtils.getString(modifiedParams, StringResolver.resolve(""), sdkUpdateDefaultMessage) : sdkUpdateDefaultMessage;

                com.applovin.impl.sdk.t.h(StringResolver.resolve(""), sdkUpdateMessage);
            }

            // Runs only after every earlier step in this block succeeded.
            b_3.S().b();

        } catch (Throwable t)
        {
            a(StringResolver.resolve(""), t);
        }
    }

    private void b(final JSONObject requestBody) throws JSONException
    {
        final com.applovin.impl.sdk.n storage = b_3.U();

        // Two keys in each map are renamed before the map is wrapped as a JSONObject; the renaming
        // works on the map returned by storage.
        final Map<String, Object> activeVariables = storage.d();
        Utils.renameKeyInObjectMap(StringResolver.resolve(""), StringResolver.resolve(""), activeVariables);
        Utils.renameKeyInObjectMap(StringResolver.resolve(""), StringResolver.resolve(""), activeVariables);
        requestBody.put(StringResolver.resolve(""), new JSONObject(activeVariables));

        final Map<String, Object> defaultVariables = storage.h();
        Utils.renameKeyInObjectMap(StringResolver.resolve(""), StringResolver.resolve(""), defaultVariables);
        Utils.renameKeyInObjectMap(StringResolver.resolve(""), StringResolver.resolve(""), defaultVariables);
        requestBody.put(StringResolver.resolve(""), new JSONObject(defaultVariables));
    }

    private void c(final JSONObject requestBody)
    {
        // The request carries values from h.a, h.b and h.e, the body, a flag from setting ey, an
        // empty JSONObject as its default response and an int from setting cY.
        com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a)
                (com.applovin.impl.sdk.network.c.a(b_3)

                        .a(com.applovin.impl.sdk.utils.h.a(StringResolver.resolve(""), b_3))
                        .c(com.applovin.impl.sdk.utils.h.b(StringResolver.resolve(""), b_3))
                        .a(com.applovin.impl.sdk.utils.h.e(b_3))
                        .b(StringResolver.resolve(""))
                        .a(requestBody)
                        .d(b_3.a(com.applovin.impl.sdk.c.b.ey).booleanValue())

                )).a((Object) new JSONObject())
                .a(b_3.a(com.applovin.impl.sdk.c.b.cY).intValue())
                .a();

        u<JSONObject> task = new u<JSONObject>(request, b_3) {

            @Override
            public void a(JSONObject response, int code) {
                b.a(b.this, response);
            }

            @Override
            public void a(int code, String url, JSONObject error) {
                // A failed request only reports the status code to h.a; no settings are changed.
                com.applovin.impl.sdk.utils.h.a(code, b_3);
            }

        };

        // Settings aW and aX are handed to the task before it is queued on R().
        task.a(com.applovin.impl.sdk.c.b.aW);
        task.b(com.applovin.impl.sdk.c.b.aX);

        b_3.R().a(task);
    }
}
