/*
 * Finds which mediation adapter classes can be loaded at runtime and describes them as JSON, with
 * a few format and size helpers alongside. A fixed table maps adapter class names to a companion
 * value. a(l) walks its keys, creates each class through b(String, l) and caches one JSON object
 * per loadable adapter in a static array. Later calls reuse that array or patch it in place.
 * a(String, l) searches that cache, so its first call triggers the full scan, and the size helper
 * reaches a sizing class by reflection, falling back to the format's fixed size on any failure.
 */
package com.applovin.impl.mediation.c;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.app.resources.StringResolver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class c {
    /**
     * Class name to companion value; being a TreeMap, its keys come out in ascending string order,
     * which fixes the order of the cached array.
     */
    private static final TreeMap<String, String> a_4;
    /**
     * Cached adapter array, null until the first a(l) call, then reused and changed in place;
     * nothing in this class resets it.
     */
    private static JSONArray c;
    /**
     * Sorted snapshot of the table's keys, taken after every entry is in place; a(l) iterates it
     * to choose which classes to load.
     */
    private static final List<String> b;

    static {
        a_4 = new TreeMap<String, String>();
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));
        a_4.put(StringResolver.resolve(""), StringResolver.resolve(""));

        b = new ArrayList<String>(a_4.keySet());
    }

    /**
     * Interstitial, rewarded and rewarded-interstitial each get their own o.a constant; every
     * other format, and null, which passes the identity checks, falls through to o.a.n.
     */
    public static o.a a(MaxAdFormat sizeSpec) {
        if (sizeSpec == MaxAdFormat.INTERSTITIAL) return o.a.o;
        else if (sizeSpec == MaxAdFormat.REWARDED) return o.a.p;
        else if (sizeSpec == MaxAdFormat.REWARDED_INTERSTITIAL)
            return o.a.q;

        return o.a.n;
    }

    public static AppLovinSdkUtils.Size a(int widthCarouselHeader, MaxAdFormat maxAdFormat, Context context) {
        try {
            final int adjustedWidth;

            // A negative width means the full screen width is used
            if (widthCarouselHeader < 0) {
                // Only negatives take this branch, so -1 asks for the full display width while 0
                // or 320 are passed through unchanged; an Activity's own window manager is
                // preferred, and any other Context goes through getSystemService.
                Display defaultDisplay = (context instanceof Activity)
                    ? ((Activity) context).getWindowManager().getDefaultDisplay()
                    : ((WindowManager) context.getSystemService(StringResolver.resolve(""))).getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);

                adjustedWidth = AppLovinSdkUtils.pxToDp(context, displayMetrics.widthPixels);
            }
            // Otherwise the given width is used
            else {
                adjustedWidth = widthCarouselHeader;
            }

            // The size is looked up by reflection
            Class<?> sizeClass = Class.forName(StringResolver.resolve(""));
            // The resolved class must offer a static method taking (Context, int) and no-argument
            // width and height getters returning Integer; a missing class or method, or a
            // non-Integer result, throws into the catch below.
            Method fromDp = sizeClass.getMethod(StringResolver.resolve(""), Context.class, int.class);
            Method getWidth = sizeClass.getMethod(StringResolver.resolve(""));
            Method getHeight = sizeClass.getMethod(StringResolver.resolve(""));

            // The receiver is null because the factory method is static; it gets the dp width
            // worked out above.
            Object size = fromDp.invoke(null, context, adjustedWidth);
            int sizeWidth = (Integer) getWidth.invoke(size);
            int sizeHeight = (Integer) getHeight.invoke(size);

            return new AppLovinSdkUtils.Size(sizeWidth, sizeHeight);
        } catch (Throwable th) {
            // Any failure in the display lookup or the reflection is logged, and the format's own
            // fixed size is returned instead of an exception.
            t.c(StringResolver.resolve(""), StringResolver.resolve(""), th);
            return maxAdFormat.getSize();
        }
    }

    public static JSONArray a(final l sdk) {
        // With setting M off, an existing cache is returned untouched. With it on, b(l) first
        // refills entries whose SDK version was empty. A null cache falls through to the full
        // build either way.
        if (!sdk.a(com.applovin.impl.sdk.c.a.M).booleanValue() && c != null) {
            return c;
        }

        if (c != null) {
            b(sdk);
            return c;
        }

        // The array is assigned before it is filled; adapters that fail to load are skipped here
        // and are not retried by later calls, since b(l) only revisits entries already in the
        // array.
        c = new JSONArray();

        for (String className : b) {
            MaxAdapter adapter = b(className, sdk);
            if (adapter == null) {
                continue;
            }

            JSONObject adapterObj = new JSONObject();
            // If any put throws, the exception is swallowed and the object is still appended with
            // the fields set before the failure.
            try {
                adapterObj.put(StringResolver.resolve(""), a_4.get(className));
                adapterObj.put(StringResolver.resolve(""), className);
                adapterObj.put(StringResolver.resolve(""), adapter.getSdkVersion());
                adapterObj.put(StringResolver.resolve(""), adapter.getAdapterVersion());
            } catch (Throwable ignore) {
            }

            c.put(adapterObj);
        }

        return c;
    }

    /**
     * Linear search of the cached array by its class-name field, returning the first match or
     * null; className must be non-null because equals is called on it, and slots that are not JSON
     * objects are skipped.
     */
    public static JSONObject a(String className, l sdk) {
        JSONArray adapters = a(sdk);

        for (int i = 0; i < adapters.length(); i++) {
            JSONObject adapterObj = JsonUtils.getJSONObject(adapters, i, null);
            if (adapterObj != null && className.equals(JsonUtils.getString(adapterObj, StringResolver.resolve(""), null))) {
                return adapterObj;
            }
        }

        return null;
    }

    /**
     * True only for a mediation.a.a whose P() equals one resolved constant; any other type,
     * including null, gives false.
     */
    public static boolean b(Object ad) {
        return ad instanceof com.applovin.impl.mediation.a.a && StringResolver.resolve("").equals(((com.applovin.impl.mediation.a.a) ad).P());
    }

    /**
     * True only for an e whose I() passes StringUtils.isValidString.
     */
    public static boolean a(Object ad) {
        return (ad instanceof e) && StringUtils.isValidString(((e) ad).I());
    }

    public static MaxAdapter b(final String className, final l sdk) {
        // A null or empty name is logged as an error and gives null without touching the class
        // loader.
        if (TextUtils.isEmpty(className)) {
            sdk.A().e(StringResolver.resolve(""), StringResolver.resolve(""));
            return null;
        }

        try {
            final Class<MaxAdapter> clazz = MaxAdapter.class;
            // Class.forName also initializes the class, so a failing static initializer lands in
            // the Throwable catch, not the ClassNotFoundException one.
            final Class<?> adapterClass = Class.forName(className);

            if (clazz.isAssignableFrom(adapterClass)) {
                // getConstructor finds only a public constructor taking AppLovinSdk; it receives
                // the instance from sdk.X().
                final Constructor<?> constructor = adapterClass.getConstructor(AppLovinSdk.class);
                final AppLovinSdk sdkInstance = sdk.X();

                return (MaxAdapter) constructor.newInstance(sdkInstance);
            } else {
                // A class that exists but is not a MaxAdapter is logged with its name and gives
                // null.
                sdk.A().e(StringResolver.resolve(""), className + StringResolver.resolve("") + MaxAdapter.class.getName() + StringResolver.resolve(""));
            }
        } catch (ClassNotFoundException ignore) {
            // Don't worry if the class can't be found
        } catch (Throwable th) {
            // Absent classes return null silently; any other failure, such as a missing public
            // constructor or one that throws, is logged with the class name before null is
            // returned.
            sdk.A().b(StringResolver.resolve(""), StringResolver.resolve("") + className, th);
        }

        return null;
    }

    /**
     * Fills in the SDK versions that are missing from the cached adapter entries.
     *
     * @param sdk sdk instance
     */
    private static void b(l sdk) {
        // Relies on c being non-null, which a(l) checks before calling; entries change in place,
        // so anyone already holding the array sees the new versions.
        for (int i = 0; i < c.length(); i++) {
            JSONObject adapterObj = JsonUtils.getJSONObject(c, i, null);
            String className = JsonUtils.getString(adapterObj, StringResolver.resolve(""), "");
            String existingSdkVersion = JsonUtils.getString(adapterObj, StringResolver.resolve(""), "");

            // Only reload adapters without a valid SDK version
            if (!StringUtils.isValidString(existingSdkVersion)) {
                // An adapter that still fails to load keeps its empty version and is tried again
                // on the next a(l) call with setting M on.
                MaxAdapter adapter = b(className, sdk);
                if (adapter != null) {
                    JsonUtils.putString(adapterObj, StringResolver.resolve(""), adapter.getSdkVersion());
                }
            }
        }
    }
}
