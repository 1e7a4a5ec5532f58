/*
 * Works out the current connection type for a Context. On API 23 and above it asks
 * ConnectivityManager for the active Network and checks its NetworkCapabilities transports in a
 * fixed order. When that gives no answer it falls back to the name from b$1.a, or to a default
 * string. A JSON summary of the capabilities is also built. Instances are a plain settings holder:
 * a set of non-empty strings, an int, two strings and two flags, each with a setter and a getter.
 */
package com.ironsource.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import com.app.resources.strings.StringDecoder;
import com.ironsource.environment.b$1;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    private String c;
    private int f;
    private String d;
    private HashSet<String> b_3 = new HashSet<>();

    private boolean a = false;
    private boolean e = false;


    /**
     * Below API 23 no Network object is available, so only the fallback name is used.
     */
    public static String a(Context activityContext) {
        String networkType;
        if (Build.VERSION.SDK_INT >= 23) {
            networkType = a(b(activityContext), activityContext);
        } else {
            networkType = d(activityContext);
        }
        return networkType;
    }

    /**
     * Returns the default string when context, network or the manager is null, or when an
     * exception occurs.
     */
    @SuppressLint("MissingPermission")
    public static String a(Network network, Context context) {
        if (context == null) {
            return StringDecoder.resolve("");
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.resolve(""));
        String connectionType = StringDecoder.resolve("");
        if (network != null && connectivityManager != null) {
            try {
                if (Build.VERSION.SDK_INT < 21) {
                    connectionType = d(context);
                } else {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities == null) {
                        connectionType = d(context);
                    }
                    else{
                        // Transport 1 is Wi-Fi and 0 is cellular in NetworkCapabilities. Wi-Fi is
                        // tested first, so a network that has both reports the Wi-Fi value, and
                        // any other transport falls back to d.
                        if (networkCapabilities.hasTransport(1)) {
                            connectionType = StringDecoder.resolve("");
                        } else if (networkCapabilities.hasTransport(0)) {
                            connectionType = StringDecoder.resolve("");
                        } else connectionType = d(context);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return connectionType;
    }

    /**
     * On API 23 and above with a non-null network, the JSON gets the capabilities' text, the
     * downstream and upstream bandwidth in Kbps, and the result of c(context). Otherwise it stays
     * empty. Only JSONException is caught here.
     */
    @SuppressLint("MissingPermission")
    public static JSONObject a(Context context, Network network) {
        if (context == null) {
            return new JSONObject();
        }
        JSONObject jsonObject = new JSONObject();
        if (Build.VERSION.SDK_INT >= 23 && network != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.resolve(""));
                if (connectivityManager != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        jsonObject.put(StringDecoder.resolve(""), networkCapabilities.toString());
                        jsonObject.put(StringDecoder.resolve(""), networkCapabilities.getLinkDownstreamBandwidthKbps());
                        jsonObject.put(StringDecoder.resolve(""), networkCapabilities.getLinkUpstreamBandwidthKbps());
                        // c(context) looks at the active network, which can differ from the
                        // network passed in.
                        jsonObject.put(StringDecoder.resolve(""), c(context));
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Returns null for a null context, below API 23, when the manager is null, or when
     * getActiveNetwork throws.
     */
    @SuppressLint("MissingPermission")
    public static Network b(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.resolve(""));
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        if (connectivityManager == null) {
            return null;
        }
        try {
            return connectivityManager.getActiveNetwork();
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The transports are tested in the order 1, 0, 4, 3, 5, 6, 2, and the first match wins. Wi-Fi
     * and cellular therefore come before VPN (4), so a VPN running over Wi-Fi reports Wi-Fi. Null
     * capabilities, no match or an exception give the empty string.
     */
    @SuppressLint("MissingPermission")
    private static String b(Context context, Network network) {
        if (Build.VERSION.SDK_INT >= 23 && network != null && context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.resolve(""));
                if (connectivityManager != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities == null) {
                        return "";
                    }
                    if (networkCapabilities.hasTransport(1)) {
                        return StringDecoder.resolve("");
                    }
                    if (networkCapabilities.hasTransport(0)) {
                        return StringDecoder.resolve("");
                    }
                    if (networkCapabilities.hasTransport(4)) {
                        return StringDecoder.resolve("");
                    }
                    if (networkCapabilities.hasTransport(3)) {
                        return StringDecoder.resolve("");
                    }
                    if (networkCapabilities.hasTransport(5)) {
                        return StringDecoder.resolve("");
                    }
                    if (networkCapabilities.hasTransport(6)) {
                        return StringDecoder.resolve("");
                    }
                    if (networkCapabilities.hasTransport(2)) {
                        return StringDecoder.resolve("");
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Compares the active network's transport name with one fixed string. An empty transport name
     * never counts as a match.
     */
    public static boolean c(Context context){
        String transportType = b(context, b(context));
        boolean matches = transportType.equals(StringDecoder.resolve(""));
        return matches;
    }


    /**
     * Uses the name from b$1.a when it is non-empty and the default string otherwise.
     */
    private static String d(Context context) {
        String connectionType;
        String networkTypeName = b$1.a(context);
        if (!TextUtils.isEmpty(networkTypeName)) {
            connectionType = networkTypeName;
        } else {
            connectionType = StringDecoder.resolve("");
        }
        return connectionType;
    }

    /**
     * Returns the field itself, so changes a caller makes to the set change this object's state.
     */
    public HashSet<String> a() {
        return b_3;
    }

    public void a(int value) {
        f = value;
    }

    /**
     * Null or empty values are ignored, and the set drops duplicates.
     */
    public void a(String value) {
        if (!TextUtils.isEmpty(value)) {
            b_3.add(value);
        }
    }

    /**
     * The setters and getters do not pair by name. a(boolean) is read by b(), b(String) by c(),
     * c(String) by d(), b(boolean) by e() and a(int) by f().
     */
    public void a(boolean value) {
        a = value;
    }

    public void b(String value) {
        c = value;
    }

    public void b(boolean value) {
        e = value;
    }

    public boolean b() {
        return a;
    }

    public String c() {
        return c;
    }

    public void c(String value) {
        d = value;
    }

    public String d() {
        return d;
    }

    public boolean e() {
        return e;
    }

    public int f() {
        return f;
    }
}
