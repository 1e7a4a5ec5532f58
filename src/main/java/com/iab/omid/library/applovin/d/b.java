/*
 * Converts pixel sizes to density-independent units using a shared static density, and writes
 * rectangles, flags, strings and child arrays into JSON view-state objects. It also works out a
 * screen size and compares two such object trees deeply. The density and window manager are static
 * state shared by every method. They are seeded from system resources when the class loads and
 * replaced by a(Context). Equality in b(JSONObject, JSONObject) chains the private checks c, e, d,
 * f and g, and g recurses back into b for each child.
 */
package com.iab.omid.library.applovin.d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.iab.omid.library.applovin.walking.a_2;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b
{
    /**
     * Stays null until a(Context) gets a non-null context; while it is null, the API 17+ branch of
     * b(JSONObject) reports a size of 0 by 0.
     */
    private static WindowManager b;
    /**
     * The four resolved keys whose numeric values c compares.
     */
    private static String[] c_3;
    /**
     * Starts from the system display density, so conversions work before any Context is supplied;
     * a(Context) overwrites it.
     */
    public static float a;
    
    static {
        c_3 = new String[] { StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("") };
        a = Resources.getSystem().getDisplayMetrics().density;
    }
    
    /**
     * Divides pixels by the current density, so 300 px at density 2.0 gives 150.0.
     */
    public static float a(final int n) {
        return n / a;
    }
    
    /**
     * Stores the four arguments, each converted by a(int), under four resolved keys. If a put
     * throws, the error is logged and the partly filled object is still returned.
     */
    public static JSONObject a(final int n, final int n2, final int n3, final int n4) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringResolver.resolve(""), a(n));
            jsonObject.put(StringResolver.resolve(""), a(n2));
            jsonObject.put(StringResolver.resolve(""), a(n3));
            jsonObject.put(StringResolver.resolve(""), a(n4));
        }
        catch (JSONException ex) {
            c.a(StringResolver.resolve(""), ex);
        }
        return jsonObject;
    }
    
    /**
     * A null context is ignored, so the previous density and window manager stay in place.
     */
    public static void a(final Context context) {
        if (context != null) {
            a = context.getResources().getDisplayMetrics().density;
            b = (WindowManager)context.getSystemService(StringResolver.resolve(""));
        }
    }
    
    /**
     * Writes the width and height from b(JSONObject) back into the same object it measured.
     */
    public static void a(final JSONObject jsonObject) {
        final a maxSize = b(jsonObject);
        try {
            jsonObject.put(StringResolver.resolve(""), maxSize.a);
            jsonObject.put(StringResolver.resolve(""), maxSize.b);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Copies the entry's strings into a new array in iteration order, then stores that array and
     * three values read from the entry's info object. If one put throws, the earlier puts stay and
     * the later ones are skipped.
     */
    public static void a(final JSONObject jsonObject, final a_2.a entry) {
        final com.iab.omid.library.applovin.b.c info = entry.a();
        final JSONArray jsonArray = new JSONArray();
        final Iterator<String> iterator = entry.b().iterator();
        while (iterator.hasNext()) {
            jsonArray.put(iterator.next());
        }
        try {
            jsonObject.put(StringResolver.resolve(""), jsonArray);
            jsonObject.put(StringResolver.resolve(""), info.b());
            jsonObject.put(StringResolver.resolve(""), info.c());
            jsonObject.put(StringResolver.resolve(""), info.d());
        }
        catch (JSONException ex) {
            c.a(StringResolver.resolve(""), ex);
        }
    }
    
    /**
     * Stores the flag under a fixed resolved key; the private d check compares the same kind of
     * value with optBoolean.
     */
    public static void a(final JSONObject jsonObject, final Boolean b) {
        try {
            jsonObject.put(StringResolver.resolve(""), b);
        }
        catch (JSONException ex) {
            c.a(StringResolver.resolve(""), ex);
        }
    }
    
    public static void a(final JSONObject jsonObject, final String s) {
        try {
            jsonObject.put(StringResolver.resolve(""), s);
        }
        catch (JSONException ex) {
            c.a(StringResolver.resolve(""), ex);
        }
    }
    
    /**
     * On failure the log message wraps the offending key between two resolved pieces.
     */
    public static void a(final JSONObject jsonObject, final String s, final Object o) {
        try {
            jsonObject.put(s, o);
        }
        catch (JSONException ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append(StringResolver.resolve(""));
            sb.append(s);
            sb.append(StringResolver.resolve(""));
            c.a(sb.toString(), ex);
        }
    }
    
    /**
     * Appends the child to an array kept under a resolved key. The first call creates and attaches
     * the array, and later calls reuse it, so children keep their insertion order.
     */
    public static void a(final JSONObject jsonObject, final JSONObject jsonObject2) {
        try {
            JSONArray jsonArray;
            if ((jsonArray = jsonObject.optJSONArray(StringResolver.resolve(""))) == null) {
                jsonArray = new JSONArray();
                jsonObject.put(StringResolver.resolve(""), jsonArray);
            }
            jsonArray.put(jsonObject2);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Arrays match here when both are null or both exist with equal length; callers compare the
     * contents.
     */
    private static boolean a(final JSONArray jsonArray, final JSONArray jsonArray2) {
        return (jsonArray == null && jsonArray2 == null) || (jsonArray != null && jsonArray2 != null && jsonArray.length() == jsonArray2.length());
    }
    
    /**
     * From API 17 on, the size is the display's real pixel size converted to dp. On older versions
     * it is read from the object's child array.
     */
    private static a b(final JSONObject jsonObject) {
        final int sdkInt = Build.VERSION.SDK_INT;
        float width = 0.0f;
        float height;
        if (sdkInt >= 17) {
            height = 0.0f;
            if (b != null) {
                final Point point = new Point(0, 0);
                // getRealSize fills the point with the full display size in pixels, which is then
                // divided by the density.
                b.getDefaultDisplay().getRealSize(point);
                width = a(point.x);
                height = a(point.y);
            }
        }
        else {
            // Largest sums of the paired values over the array's entries
            final JSONArray optJSONArray = jsonObject.optJSONArray(StringResolver.resolve(""));
            height = 0.0f;
            if (optJSONArray != null) {
                final int length = optJSONArray.length();
                height = 0.0f;
                for (int i = 0; i < length; ++i) {
                    final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        final double optDouble = optJSONObject.optDouble(StringResolver.resolve(""));
                        final double optDouble2 = optJSONObject.optDouble(StringResolver.resolve(""));
                        final double optDouble3 = optJSONObject.optDouble(StringResolver.resolve(""));
                        final double optDouble4 = optJSONObject.optDouble(StringResolver.resolve(""));
                        // An entry holding 10, 20, 100 and 50 gives width 110 (first plus third)
                        // and height 70 (second plus fourth). A later entry with 0, 0, 200 and 30
                        // raises the width to 200 and keeps the height at 70.
                        width = Math.max(width, (float)(optDouble + optDouble3));
                        height = Math.max(height, (float)(optDouble2 + optDouble4));
                    }
                }
            }
        }
        return new a(width, height);
    }
    
    public static void b(final JSONObject jsonObject, final String s) {
        try {
            jsonObject.put(StringResolver.resolve(""), s);
        }
        catch (JSONException ex) {
            c.a(StringResolver.resolve(""), ex);
        }
    }
    
    /**
     * Two nulls are equal, and one null is not. Otherwise the numbers, string, flag, string array
     * and child array must all match, checked in that order and stopping at the first mismatch.
     */
    public static boolean b(@NonNull final JSONObject jsonObject, @Nullable final JSONObject jsonObject2) {
        return (jsonObject == null && jsonObject2 == null) || (jsonObject != null && jsonObject2 != null && c(jsonObject, jsonObject2) && e(jsonObject, jsonObject2) && d(jsonObject, jsonObject2) && f(jsonObject, jsonObject2) && g(jsonObject, jsonObject2));
    }
    
    /**
     * A missing key reads as NaN, and NaN never equals NaN. The check passes only when all four
     * keys hold equal numbers on both sides.
     */
    private static boolean c(final JSONObject jsonObject, final JSONObject jsonObject2) {
        for (final String s : c_3) {
            if (jsonObject.optDouble(s) != jsonObject2.optDouble(s)) {
                return false;
            }
        }
        return true;
    }
    
    private static boolean d(final JSONObject jsonObject, final JSONObject jsonObject2) {
        // A missing flag reads as false, so an absent flag matches an explicit false.
        return jsonObject.optBoolean(StringResolver.resolve("")) == jsonObject2.optBoolean(StringResolver.resolve(""));
    }
    
    private static boolean e(final JSONObject jsonObject, final JSONObject jsonObject2) {
        // A missing string reads as empty, so it matches an empty string on the other side.
        return jsonObject.optString(StringResolver.resolve(""), "").equals(jsonObject2.optString(StringResolver.resolve(""), ""));
    }
    
    private static boolean f(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final JSONArray optJSONArray = jsonObject.optJSONArray(StringResolver.resolve(""));
        final JSONArray optJSONArray2 = jsonObject2.optJSONArray(StringResolver.resolve(""));
        if (optJSONArray == null && optJSONArray2 == null) {
            return true;
        }
        if (!a(optJSONArray, optJSONArray2)) {
            return false;
        }
        // Both arrays are non-null here, because the both-null case returned above and a() rejects
        // a single null. Elements are compared position by position, with missing ones read as
        // empty strings.
        for (int i = 0; i < optJSONArray.length(); ++i) {
            if (!optJSONArray.optString(i, "").equals(optJSONArray2.optString(i, ""))) {
                return false;
            }
        }
        return true;
    }
    
    private static boolean g(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final JSONArray optJSONArray = jsonObject.optJSONArray(StringResolver.resolve(""));
        final JSONArray optJSONArray2 = jsonObject2.optJSONArray(StringResolver.resolve(""));
        if (optJSONArray == null && optJSONArray2 == null) {
            return true;
        }
        if (!a(optJSONArray, optJSONArray2)) {
            return false;
        }
        for (int i = 0; i < optJSONArray.length(); ++i) {
            // Children are compared by recursing into b. An entry that is not an object comes back
            // as null, and two such entries count as equal.
            if (!b(optJSONArray.optJSONObject(i), optJSONArray2.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Width and height pair returned by b(JSONObject), in the same units as its inputs.
     */
    public static class a
    {
        public final float a;
        public final float b;
        
        public a(final float width, final float height) {
            this.a = width;
            this.b = height;
        }
    }
}
