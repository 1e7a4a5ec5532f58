/*
 * Keeps one process-wide registry that maps session ids to container controllers, plus static
 * helpers that read values out of JSON messages. Each WebViewController adds itself to the map in
 * its constructor, and getWebView later finds a controller by that id and returns its WebView.
 * getAdConfig reads a container size and background from a JSON string nested inside a field, and
 * falls back to a default ContainerSize whenever parsing fails.
 */
package com.ironsource.sdk.container;

import android.webkit.WebView;

import com.app.resources.StringResolver;
import com.ironsource.sdk.ContainerSize;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ControllerRegistry {

    public static final String DEFAULT_VALUE = "";
    private static ControllerRegistry instance;

    /**
     * Keyed by session id; the wrapper synchronizes each single map call, and put replaces any
     * earlier controller stored under the same id.
     */
    public Map<String, ContainerApi> controllers = Collections.synchronizedMap(new HashMap<>());

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ControllerRegistry getInstance() {
        if (instance == null) {
            instance = new ControllerRegistry();
        }
        return instance;
    }

    /**
     * Returns the string stored under the key when info is non-null and has that key, and
     * otherwise returns the empty string.
     */
    public static String extractString(JSONObject info) throws JSONException {
        String str = "";
        if (info != null && info.has(StringResolver.resolve(""))) {
            return info.getString(StringResolver.resolve(""));
        }
        if (info == null || !info.has(StringResolver.resolve(""))) {
            return str;
        }
        return new JSONObject(info.getString(StringResolver.resolve(""))).getString(StringResolver.resolve(""));
    }

    public static Map controllersOf(ControllerRegistry registry) {
        return registry.controllers;
    }

    /**
     * Every failure returns false, including a null map (the NullPointerException is caught), a
     * missing key or a value that is not a boolean.
     */
    public static boolean getBooleanFlag(JSONObject jsonMap) {
        try {
            return jsonMap.getBoolean(StringResolver.resolve(""));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null for an empty name, an unknown name or a null entry, and throws
     * NullPointerException for a null name.
     */
    public final WebView getWebView(String name) {
        if (!name.isEmpty() && this.controllers.containsKey(name)) {
            ContainerApi webViewHandler = this.controllers.get(name);
            if (webViewHandler != null) {
                return webViewHandler.getWebView();
            }
        }
        return null;
    }

    /**
     * The field holds a JSON string, and its height, width and background values are read from it.
     * Width goes first to the constructor, so height "50" and width "320" give ContainerSize(320,
     * 50, background); any missing key or non-numeric value gives a default ContainerSize.
     */
    private static ContainerSize parseAdConfig(JSONObject types) {
        try {
            JSONObject resultMap = new JSONObject(types.getString(StringResolver.resolve("")));
            String containerHeight = resultMap.get(StringResolver.resolve("")).toString();
            String containerWidth = resultMap.get(StringResolver.resolve("")).toString();
            String containerBackground = resultMap.get(StringResolver.resolve("")).toString();
            return new ContainerSize(Integer.parseInt(containerWidth), Integer.parseInt(containerHeight), containerBackground);
        } catch (Exception e) {
            return new ContainerSize();
        }
    }

    public ContainerSize getAdConfig(JSONObject self) {
        // Starts from the default, so the caller always gets a non-null size.
        ContainerSize maxConfig = new ContainerSize();
        try {
            maxConfig = parseAdConfig(self);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxConfig;
    }
}
