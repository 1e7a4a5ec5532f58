/*
 * Device and resource helpers: converting dp to pixels, finding resource IDs and field values by
 * name, checking connectivity and permissions, converting JSON to Java maps and arrays, and
 * keeping an activity's window in immersive mode. setImmersiveMode applies the visibility flags
 * and registers a listener from createUiVisibilityListener, which reapplies them whenever bit
 * value 2 is cleared from the visibility mask. Errors in parsing, connectivity, permission and
 * reflection helpers are caught and turned into a fallback value.
 */
package com.anythink.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;

import com.app.resources.StringResolver;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceUtils {
    public static final String TAG = StringResolver.resolve("");

    /**
     * Adds 0.5 before truncating, to round to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Prefixes name with a resolved string and looks it up in the app's own package. Returns -1
     * only for a null context; an unknown name yields getIdentifier's 0.
     */
    public static int getResourceId(Context context, String name, String type) {
        if (context != null) {
            String resolve = StringResolver.resolve("");
            return context.getResources().getIdentifier(resolve.concat(String.valueOf(name)), type, context.getPackageName());
        }
        return -1;
    }

    private static View.OnSystemUiVisibilityChangeListener createUiVisibilityListener(final View decorView) {
        return new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int visibility) {
                // Because 4870 includes bit value 2, the callback caused by reapplying the flags
                // does not reapply them again.
                if ((visibility & 2) == 0) {
                    DeviceUtils.setFullscreenFlags(decorView);
                }
            }
        };
    }

    /**
     * Copies only the top level, so nested objects and arrays stay as JSONObject or JSONArray
     * values. Invalid or null input throws in the constructor and returns an empty map.
     */
    public static Map<String, Object> parseJsonToMap(String str) {
        Map<String, Object> hashMap = new HashMap<>();
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, jSONObject.opt(next));
            }
            return hashMap;
        } catch (Exception e) {
            return hashMap;
        }
    }

    /**
     * A null window does nothing. Setting the listener replaces any earlier one on the decor view.
     */
    public static void setImmersiveMode(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            setFullscreenFlags(decorView);
            decorView.setOnSystemUiVisibilityChangeListener(createUiVisibilityListener(decorView));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Any exception, such as a null or wrongly typed service, gives false.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringResolver.resolve(""))).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Compares with 0 (PERMISSION_GRANTED) and logs the outcome either way. Exceptions give false.
     */
    public static boolean hasPermission(String permission, Context context) {
        try {
            if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0) {
                com.anythink.core.common.j.e.a(TAG, new StringBuilder(StringResolver.resolve("")).append(permission).append(StringResolver.resolve("")).toString());
                return true;
            }
            com.anythink.core.common.j.e.a(TAG, new StringBuilder(StringResolver.resolve("")).append(permission).append(StringResolver.resolve("")).toString());
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the class named by the package name plus a resolved suffix, and returns its public
     * static field called name as int[]. Returns null when no field matches or on any error.
     */
    private static int[] getStyleableArray(Context context, String name) {
        try {
            for (Field field : Class.forName(context.getPackageName() + StringResolver.resolve("")).getFields()) {
                if (field.getName().equals(name)) {
                    return (int[]) field.get(null);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null array. Each element is read with optString.
     */
    public static String[] jsonArrayToStrings(JSONArray array) {
        String[] arrays;
        if (array == null) {
            return null;
        }
        try {
            arrays = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                arrays[i] = array.optString(i);
            }
            return arrays;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stays 0 when getIdentifier finds nothing.
     */
    private static int getStatusBarHeight(Context context) {
        int i = 0;
        int identifier = context.getResources().getIdentifier(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""));
        if (identifier > 0) {
            i = context.getResources().getDimensionPixelSize(identifier);
        }
        return i;
    }

    /**
     * Searches the nested classes for one with the resolved simple name, then for a field named
     * fieldType plus a resolved joiner plus fieldName. Returns 0 when nothing matches or on error.
     */
    private static int getResourceFieldValue(Context context, String fieldType, String fieldName) {
        String resolve = context.getPackageName() + StringResolver.resolve("");
        String resolve2 = StringResolver.resolve("");
        String str = fieldType + StringResolver.resolve("") + fieldName;
        try {
            for (Class<?> cls : Class.forName(resolve).getClasses()) {
                if (cls.getSimpleName().equals(resolve2)) {
                    for (Field field : cls.getFields()) {
                        if (field.getName().equals(str)) {
                            return (Integer) field.get(null);
                        }
                    }
                }
            }
            return 0;
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        }
    }

    private static void setFullscreenFlags(View view) {
        view.setSystemUiVisibility(4870);
    }

    private static <T extends String> boolean isEmpty(T str) {
        return str == null || str.length() == 0;
    }

    private static <T extends String> boolean isNotEmpty(T str) {
        return str != null && str.length() > 0;
    }
}
