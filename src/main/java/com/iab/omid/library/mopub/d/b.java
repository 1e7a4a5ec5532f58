/*
 * Converts pixel geometry to density-independent values and builds and compares the JSON objects
 * that describe views. The density starts from system resources and the WindowManager stays null
 * until a(Context) supplies both, which affects the screen size that a(JSONObject) writes.
 * b(JSONObject, JSONObject) compares two objects by four numeric keys, one string, one string
 * array and a nested object array, recursing into the latter. JSON put failures are logged through
 * c.a or printed, never thrown to callers.
 */
package com.iab.omid.library.mopub.d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.strings.StringDecoder;
import com.iab.omid.library.mopub.walking.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b
{
    // Scale factor required to convert from pixels to device independent pixels.
    public static float a = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Set only by a(Context); while it is null, the size computed on newer API levels stays 0 by
     * 0.
     */
    private static WindowManager b;
    /**
     * The four numeric keys whose values must all match in c().
     */
    private static String[] c_3 = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * Density is a float, so the division is fractional: 300 px at density 2.0 gives 150.0, and at
     * 1.5 gives 200.0.
     */
    public static float a(int px) {
        return px / a;
    }

    public static void a(Context context) {
        if (context != null) {
            // A non-null context replaces the system density with the context's own; a null
            // context changes nothing.
            a = context.getResources().getDisplayMetrics().density;
            b = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        }
    }

    public static void a(JSONObject json) {
        a size = b(json);
        try {
            json.put(StringDecoder.decode(""), size.a);
            json.put(StringDecoder.decode(""), size.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each of the four values is converted to dp before being stored, so 20, 40, 300 and 150 px at
     * density 2.0 become 10, 20, 150 and 75.
     */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), a(x));
            json.put(StringDecoder.decode(""), a(y));
            json.put(StringDecoder.decode(""), a(width));
            json.put(StringDecoder.decode(""), a(height));
        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e)
            ;
        }

        return json;
    }

    /**
     * Two arrays count as matching here when both are null, or both exist with the same length;
     * their items are compared by the callers.
     */
    private static boolean a(JSONArray array1, JSONArray array2) {
        if (array1 == null && array2 == null) {
            return true;
        }
        if (array1 == null || array2 == null) {
            return false;
        }
        return !(array1.length() != array2.length());
    }

    public static void a(JSONObject json, String value) {
        try {
            json.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e)
            ;
        }
    }

    public static void a(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            c.a(StringDecoder.decode(
                    "")
                    + name + StringDecoder.decode(""), e)
            ;
        }
    }

    public static boolean b(@NonNull JSONObject a, @Nullable JSONObject b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // The four checks run in order and stop at the first mismatch.
        return  c(a, b) &&
               d(a, b) &&
               e(a, b) &&
               f(a, b);
    }


    private static a b(JSONObject json) {
        float width = 0;
        float height = 0;

        // From JELLY_BEAN_MR1 on, the real display size is used, since getRealSize needs that API
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (b != null) {
                Point size = new Point();
                size.x = 0;
                size.y = 0;
                b.getDefaultDisplay().getRealSize(size);
                width = a(size.x);
                height = a(size.y);
            }
        } else {
            // On older versions the size is the extent of the child rectangles: for rects at (10,
            // 20) sized 100 by 50 and at (0, 0) sized 200 by 30, width is max(110, 200) = 200 and
            // height is max(70, 30) = 70. Non-object entries are skipped, and no rects leave 0 by
            // 0.
            JSONArray rects = json.optJSONArray(StringDecoder.decode(""));
            if (rects != null) {
                int n = rects.length();
                for (int i = 0; i < n; ++i) {
                    JSONObject rect = rects.optJSONObject(i);
                    if (rect != null) {
                        double x = rect.optDouble(StringDecoder.decode(""));
                        double y = rect.optDouble(StringDecoder.decode(""));
                        double w = rect.optDouble(StringDecoder.decode(""));
                        double h = rect.optDouble(StringDecoder.decode(""));
                        width = Math.max(width, (float) (x + w));
                        height = Math.max(height, (float) (y + h));
                    }
                }
            }
        }
        return new a(width, height);
    }

    /**
     * Appends entry to a child array, creating and storing the array on first use, so repeated
     * calls collect entries in call order.
     */
    public static void a(JSONObject json, JSONObject entry) {
        try {
            JSONArray array = json.optJSONArray(StringDecoder.decode(""));
            if (array == null) {
                array = new JSONArray();
                json.put(StringDecoder.decode(""), array);
            }
            array.put(entry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the session's b() strings into a new array and stores it with three values read from
     * session.a().
     */
    public static void a(JSONObject json, a_2.a session) {
        com.iab.omid.library.mopub.b.c
                stats = session.a();

        JSONArray obstructions = new JSONArray();
        for (String obstructionReason : session.b()) {
            obstructions.put(obstructionReason);
        }

        try {
            json.put(StringDecoder.decode(""), obstructions);
            json.put(StringDecoder.decode(""), stats.b());
            json.put(StringDecoder.decode(""), stats.c());
            json.put(StringDecoder.decode(""), stats.d());

        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e)
            ;
        }
    }

    public static void b(JSONObject json, String message) {
        try {
            json.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e)
            ;
        }
    }
    /**
     * Immutable width (a) and height (b) pair returned by b(JSONObject).
     */
    public static class a
    {
        public final float a;
        public final float b;

        public a(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }

    private static boolean c(JSONObject a, JSONObject b) {
        for (String key : c_3) {
            // Values are compared as doubles, so 5 and 5.0 match.
            double valueA = a.optDouble(key);
            double valueB = b.optDouble(key);
            if (valueA != valueB) {
                return false;
            }
        }
        return true;
    }

    private static boolean d(JSONObject a, JSONObject b) {
        // A missing key defaults to "", so an absent value and an empty value compare equal.
        String valueA = a.optString(StringDecoder.decode(""), "");
        String valueB = b.optString(StringDecoder.decode(""), "");
        return valueA.equals(valueB);
    }

    private static boolean e(JSONObject a, JSONObject b) {
        JSONArray arrayA = a.optJSONArray(StringDecoder.decode(""));
        JSONArray arrayB = b.optJSONArray(StringDecoder.decode(""));


        if (arrayA == null && arrayB == null) {
            return true;
        }
        // Once a() returns true here, both arrays exist, because the case where both are null has
        // already returned; so arrayA and arrayB are non-null in the loop.
        if (!a(arrayA, arrayB)) {
            return false;
        }
        for (int i = 0; i < arrayA.length(); i++) {
            // Items are compared in their string form, with "" standing in for absent entries.
            String itemA = arrayA.optString(i, "");
            String itemB = arrayB.optString(i, "");
            if (!itemA.equals(itemB)) {
                return false;
            }
        }
        return true;
    }

    private static boolean f(JSONObject a, JSONObject b) {
        JSONArray arrayA = a.optJSONArray(StringDecoder.decode(""));
        JSONArray arrayB = b.optJSONArray(StringDecoder.decode(""));
        if (arrayA == null && arrayB == null) {
            return true;
        }
        if (!a(arrayA, arrayB)) {
            return false;
        }
        for (int i = 0; i < arrayA.length(); i++) {
            // Non-object items read as null and b treats two nulls as equal, so the recursion
            // descends only into nested objects.
            JSONObject itemA = arrayA.optJSONObject(i);
            JSONObject itemB = arrayB.optJSONObject(i);
            if (!b(itemA, itemB)) {
                return false;
            }
        }

        return true;
    }
}
