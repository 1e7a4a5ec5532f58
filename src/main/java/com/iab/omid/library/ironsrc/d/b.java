/*
 * Static helpers for the JSON view tree. They convert pixel geometry to density-independent units,
 * write values under fixed keys and deep-compare two trees. a(Context) must run to refresh the
 * density and obtain the WindowManager. Until it does, the density comes from system resources
 * and, on API 17 and above, a(JSONObject) writes a size of 0 by 0. b(JSONObject, JSONObject)
 * checks the geometry, a string field, a string array and the child array recursively, and stops
 * at the first difference.
 */
package com.iab.omid.library.ironsrc.d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.iab.omid.library.ironsrc.walking.a_2;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {
    /**
     * Set only by a(Context); stays null until then.
     */
    private static WindowManager b;
    // Keys of the numeric values compared in c(JSONObject, JSONObject).
    private static String[] c_3 = new String[]{StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")};
    /**
     * Taken from system resources when the class loads and replaced by a(Context).
     */
    public static float a = Resources.getSystem().getDisplayMetrics().density;

    // Converts pixels to density-independent units.
    public static float a(int px) {
        // With density 2.0, 300 px becomes 150.0.
        return (float) px / a;
    }

    /**
     * Each value is converted to density-independent units; on a JSONException the error is logged
     * and the partly filled object is returned.
     */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();

        try {
            json.put(StringResolver.resolve(""), a(x));
            json.put(StringResolver.resolve(""), a(y));
            json.put(StringResolver.resolve(""), a(width));
            json.put(StringResolver.resolve(""), a(height));
        } catch (JSONException e) {
            c.a(StringResolver.resolve(""), e);
        }

        return json;
    }

    /**
     * A null context is ignored and the previous density and WindowManager are kept.
     */
    public static void a(Context context) {
        if (context != null) {
            a = context.getResources().getDisplayMetrics().density;
            b = (WindowManager) context.getSystemService(StringResolver.resolve(""));
        }

    }

    /**
     * On API levels below 17 the size is derived from the child rectangles, so children must
     * already be added for it to be non-zero.
     */
    public static void a(JSONObject obj) {
        a size = b(obj);

        try {
            obj.put(StringResolver.resolve(""), size.a);
            obj.put(StringResolver.resolve(""), size.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies each string from obstructions.b() into a new array, then stores it together with
     * three values from obstructions.a().
     */
    public static void a(JSONObject obj, a_2.a obstructions) {
        com.iab.omid.library.ironsrc.b.c info = obstructions.a();
        JSONArray array = new JSONArray();
        Iterator<String> i = obstructions.b().iterator();

        while (i.hasNext()) {
            String o = (String) i.next();
            array.put(o);
        }

        try {
            obj.put(StringResolver.resolve(""), array);
            obj.put(StringResolver.resolve(""), info.b());
            obj.put(StringResolver.resolve(""), info.c());
            obj.put(StringResolver.resolve(""), info.d());
        } catch (JSONException e) {
            c.a(StringResolver.resolve(""), e);
        }

    }

    public static void a(JSONObject obj, String info) {
        try {
            obj.put(StringResolver.resolve(""), info);
        } catch (JSONException e) {
            c.a(StringResolver.resolve(""), e);
        }

    }

    public static void a(JSONObject obj, String key, Object info) {
        try {
            obj.put(key, info);
        } catch (JSONException e) {
            c.a(StringResolver.resolve("") + key + StringResolver.resolve(""), e);
        }

    }

    public static void a(JSONObject obj, JSONObject item) {
        try {
            // The child array is created on the first add and reused afterwards, so children keep
            // their insertion order, which f compares by index.
            JSONArray array = obj.optJSONArray(StringResolver.resolve(""));
            if (array == null) {
                array = new JSONArray();
                obj.put(StringResolver.resolve(""), array);
            }

            array.put(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // True when both arrays are null or both exist with the same length.
    private static boolean a(JSONArray array1, JSONArray array2) {
        if (array1 == null && array2 == null) {
            return true;
        } else {
            // When exactly one array is null, the result is false.
            return array1 != null && array2 != null && array1.length() == array2.length();
        }
    }

    // Screen size in density-independent units; before API 17 it is derived from the child rectangles.
    private static a b(JSONObject obj) {
        float width = 0.0F;
        float height = 0.0F;
        // On API 17 and above the real display size is used, but only when a(Context) has set the
        // WindowManager; otherwise width and height stay 0.
        if (Build.VERSION.SDK_INT >= 17) {
            if (b != null) {
                Point point = new Point(0, 0);
                b.getDefaultDisplay().getRealSize(point);
                width = a(point.x);
                height = a(point.y);
            }
        } else {
            JSONArray array = obj.optJSONArray(StringResolver.resolve(""));
            if (array != null) {
                int i = 0;

                // Takes the furthest right and bottom edges; children at (0,0,100,50) and
                // (20,40,200,30) give a width of max(100,220)=220 and a height of max(50,70)=70.
                for (int l = array.length(); i < l; ++i) {
                    JSONObject view = array.optJSONObject(i);
                    if (view != null) {
                        double left = view.optDouble(StringResolver.resolve(""));
                        double top = view.optDouble(StringResolver.resolve(""));
                        double rWidth = view.optDouble(StringResolver.resolve(""));
                        double rHeight = view.optDouble(StringResolver.resolve(""));
                        width = Math.max(width, (float) (left + rWidth));
                        height = Math.max(height, (float) (top + rHeight));
                    }
                }
            }
        }

        return new a(width, height);
    }

    public static void b(JSONObject obj, String info) {
        try {
            obj.put(StringResolver.resolve(""), info);
        } catch (JSONException e) {
            c.a(StringResolver.resolve(""), e);
        }

    }

    public static boolean b(@NonNull JSONObject first, @Nullable JSONObject second) {
        // Equal when both are null and unequal when exactly one is; f relies on this because
        // optJSONObject gives null for missing or non-object entries.
        if (first == null && second == null) {
            return true;
        } else if (first != null && second != null) {
            // The checks run in order: geometry, then the string field, then the string array,
            // then the children, and the first mismatch returns false.
            return !c(first, second) ? false : (!d(first, second) ? false : (!e(first, second) ? false : f(first, second)));
        } else {
            return false;
        }
    }

    private static boolean c(JSONObject obj1, JSONObject obj2) {
        String[] keys = c_3;
        int count = keys.length;

        for (int index = 0; index < count; ++index) {
            String key = keys[index];
            // Missing keys read as NaN, and NaN never equals NaN, so both objects must carry all
            // four keys to compare equal.
            if (obj1.optDouble(key) != obj2.optDouble(key)) {
                return false;
            }
        }

        return true;
    }

    private static boolean d(JSONObject obj1, JSONObject obj2) {
        // An absent string defaults to "", so two objects without the key compare equal.
        return obj1.optString(StringResolver.resolve(""), "").equals(obj2.optString(StringResolver.resolve(""), ""));
    }

    private static boolean e(JSONObject obj1, JSONObject obj2) {
        JSONArray array1 = obj1.optJSONArray(StringResolver.resolve(""));
        JSONArray array2 = obj2.optJSONArray(StringResolver.resolve(""));
        if (array1 == null && array2 == null) {
            return true;
        } else if (!a(array1, array2)) {
            return false;
        } else {
            // Entries are compared by position, so the same strings in another order count as
            // different.
            for (int i = 0; i < array1.length(); ++i) {
                if (!array1.optString(i, "").equals(array2.optString(i, ""))) {
                    return false;
                }
            }

            return true;
        }
    }

    private static boolean f(JSONObject obj1, JSONObject obj2) {
        JSONArray array1 = obj1.optJSONArray(StringResolver.resolve(""));
        JSONArray array2 = obj2.optJSONArray(StringResolver.resolve(""));
        if (array1 == null && array2 == null) {
            return true;
        } else if (!a(array1, array2)) {
            return false;
        } else {
            for (int i = 0; i < array1.length(); ++i) {
                JSONObject objItem1 = array1.optJSONObject(i);
                JSONObject objItem2 = array2.optJSONObject(i);
                // Recurses through b, so the comparison covers the whole subtree at any depth.
                if (!b(objItem1, objItem2)) {
                    return false;
                }
            }

            return true;
        }
    }

    // Width and height pair.
    public static class a {
        public final float a;
        public final float b;

        public a(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }
}
