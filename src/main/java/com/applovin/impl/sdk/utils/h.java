package com.applovin.impl.sdk.utils;

import com.app.resources.StringResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's endpoints and the parts of its server's replies that every task applies.
 * The server's address is the app setting {@code ad_server_url} (a string resource).
 */
public class h {
    private static final String SERVER_SETTING = "ad_server_url";

    /**
     * A copy of the reply, which the caller may change.
     */
    public static JSONObject a(JSONObject response) throws JSONException {
        return response != null ? new JSONObject(response.toString()) : new JSONObject();
    }

    /**
     * The server's address, from the app setting.
     */
    private static String a(l sdk) {
        Context context = sdk.K();
        int id = context.getResources().getIdentifier(SERVER_SETTING, "string", context.getPackageName());
        String url = id != 0 ? context.getString(id) : "";
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String a(String path, l sdk) {
        return a(sdk) + "/" + path;
    }

    /**
     * The backup address for the path: the same server, as the app names one.
     */
    public static String b(String path, l sdk) {
        return a(path, sdk);
    }

    /**
     * The path on the given server address, or on the app's server when the address is empty.
     */
    public static String a(String server, String path, l sdk) {
        return StringUtils.isValidString(server) ? server + "/" + path : a(path, sdk);
    }

    /**
     * The query every request to the server takes: the sdk key, the SDK version and the app's package.
     */
    public static Map<String, String> e(l sdk) {
        Map<String, String> query = new HashMap<>();
        query.put(StringResolver.resolve(""), sdk.z());
        query.put(StringResolver.resolve(""), AppLovinSdk.VERSION);
        query.put(StringResolver.resolve(""), sdk.K().getPackageName());
        return query;
    }

    public static String g(l sdk) {
        return a("ad", sdk);
    }

    public static String h(l sdk) {
        return b("ad", sdk);
    }

    public static String k(l sdk) {
        return a("report", sdk);
    }

    public static String l(l sdk) {
        return b("report", sdk);
    }

    /**
     * Applies the server's variables.
     */
    public static void c(JSONObject response, l sdk) {
        JSONObject variables = response != null ? response.optJSONObject(StringResolver.resolve("")) : null;
        if (variables == null) return;
        for (Iterator<String> keys = variables.keys(); keys.hasNext(); ) {
            String key = keys.next();
            sdk.U().d().put(key, variables.opt(key));
        }
    }

    /**
     * Applies and keeps the server's settings.
     */
    public static void d(JSONObject response, l sdk) {
        JSONObject settings = response != null ? response.optJSONObject(StringResolver.resolve("")) : null;
        if (settings == null) return;
        sdk.J().a(settings);
        sdk.J().a();
    }

    /**
     * Applies the server's test mode, with its carrier.
     */
    public static void e(JSONObject response, l sdk) {
        if (response == null || !response.has(StringResolver.resolve(""))) return;
        sdk.I().a(response.optBoolean(StringResolver.resolve("")), response.optString(StringResolver.resolve(""), null));
    }

    /**
     * The server took the counters: they start again from zero.
     */
    public static void f(JSONObject response, l sdk) {
        sdk.U().b().clear();
    }

    /**
     * Explains a failed request to the server: a rejected sdk key is an error.
     */
    public static void a(int code, l sdk) {
        if (code == 401 || code == 403) {
            sdk.A().e("AppLovinSdk", "The server refused the sdk key " + sdk.z() + " (" + code + ")");
        } else {
            sdk.A().d("AppLovinSdk", "Request to the server failed with " + code);
        }
    }

    /**
     * Whether the device is online.
     */
    public static boolean a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
