/*
 * Stores and reads typed values for other processes by writing the request into a content URI and
 * sending it through the app's ContentResolver. Reads call getType and parse the returned text
 * into the wanted type. Writes call update with a single ContentValues entry, and removals and
 * group clears call delete. Every public method first checks isReady. If that fails, or any step
 * throws, reads return the caller's default and writes and deletes do nothing. Each URI is
 * getBaseUri, then resolved segments, then the `str` argument, then the optional suffix built from
 * `path` by toKeyPath.
 */
package com.bytedance.sdk.openadsdk.multipro.storage;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.util.HashSet;
import java.util.Set;

public class CrossProcessDataClient {
    /**
     * Static and shared by every caller. It stays null until init runs, and isReady reports false
     * while it is null.
     */
    private static Context appContext;

    /**
     * Returns n in each failure case: not ready, no resolver, a null or marker reply, or text that
     * Integer.parseInt rejects. For example, a reply of "42" gives 42, while "4.2" throws
     * NumberFormatException, which the catch swallows, so n is returned.
     */
    public static int getInt(String path, String str, int n) {
        if (!CrossProcessDataClient.isReady()) {
            return n;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver != null) {
                // The same URI shape is used by every typed read and write and by remove, so the
                // provider splits all of them the same way.
                String value = contentResolver.getType(Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path)));
                // A reply equal to this resolved marker counts as no stored value.
                if (value != null && !value.equals(StringResolver.resolve(""))) {
                    int parsed = Integer.parseInt(value);
                    return parsed;
                }
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        return n;
    }

    /**
     * Works like getInt but parses with Long.parseLong. A reply such as "3000000000", which is
     * outside int range, parses here but would fall back to the default in getInt.
     */
    public static long getLong(String path, String str, long n) {
        if (!CrossProcessDataClient.isReady()) {
            return n;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver != null) {
                String value = contentResolver.getType(Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path)));
                if (value != null && !value.equals(StringResolver.resolve(""))) {
                    long l = Long.parseLong(value);
                    return l;
                }
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        return n;
    }

    /**
     * With a null argument this uses the SDK's app context. Otherwise it keeps
     * getApplicationContext(), so the static field never holds a short-lived context such as an
     * Activity.
     */
    public static void init(Context context) {
        appContext = context == null ? SdkManager.getAppContext() : context.getApplicationContext();
    }

    /**
     * The URI has one resolved segment instead of two and no `str` part. The provider's delete
     * reads that shape as a request to clear the whole group named by `path`.
     */
    public static void clearGroup(String path) {
        if (!CrossProcessDataClient.isReady()) {
            return;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver != null) {
                contentResolver.delete(Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + CrossProcessDataClient.toKeyPath(path)), null, null);
            }
        }
        catch (Throwable throwable) {}
    }

    /**
     * Passes a null `path`, so toKeyPath adds no suffix and the value goes to the provider's
     * default group.
     */
    public static synchronized void putString(String str, String value) {
        CrossProcessDataClient.putString(null, str, value);
    }

    /**
     * The write methods are static synchronized, so they share the class lock and writes from this
     * process run one at a time. The count returned by update is ignored.
     */
    public static synchronized void putBoolean(String path, String str, Boolean value) {
        if (!CrossProcessDataClient.isReady()) {
            return;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver == null) {
                return;
            }
            Uri uri = Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path));
            ContentValues contentValues = new ContentValues();
            // The value goes under one resolved column name, and the provider's insert reads it
            // back under that name.
            contentValues.put(StringResolver.resolve(""), value);
            contentResolver.update(uri, contentValues, null, null);
        }
        catch (Throwable throwable) {
            return;
        }
    }

    /**
     * Same flow as putBoolean. A null Float is still sent, and the provider then skips it because
     * the entry's value is null.
     */
    public static synchronized void putFloat(String path, String str, Float f) {
        if (!CrossProcessDataClient.isReady()) {
            return;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver == null) {
                return;
            }
            Uri uri = Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringResolver.resolve(""), f);
            contentResolver.update(uri, contentValues, null, null);
        }
        catch (Throwable throwable) {
            return;
        }
    }

    /**
     * Same flow as putBoolean, carrying an Integer.
     */
    public static synchronized void putInt(String path, String str, Integer n) {
        if (!CrossProcessDataClient.isReady()) {
            return;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver == null) {
                return;
            }
            Uri uri = Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringResolver.resolve(""), n);
            contentResolver.update(uri, contentValues, null, null);
        }
        catch (Throwable throwable) {
            return;
        }
    }

    /**
     * Same flow as putBoolean, carrying a Long.
     */
    public static synchronized void putLong(String path, String str, Long l) {
        if (!CrossProcessDataClient.isReady()) {
            return;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver == null) {
                return;
            }
            Uri uri = Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringResolver.resolve(""), l);
            contentResolver.update(uri, contentValues, null, null);
        }
        catch (Throwable throwable) {
            return;
        }
    }

    /**
     * Same flow as putBoolean, carrying a String.
     */
    public static synchronized void putString(String path, String str, String value) {
        if (!CrossProcessDataClient.isReady()) {
            return;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver == null) {
                return;
            }
            Uri uri = Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringResolver.resolve(""), value);
            contentResolver.update(uri, contentValues, null, null);
        }
        catch (Throwable throwable) {
            return;
        }
    }

    /**
     * A null set or a null item throws inside the try, and the whole write is dropped.
     */
    public static synchronized void putStringSet(String path, String str, Set<String> set) {
        if (!CrossProcessDataClient.isReady()) {
            return;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver == null) {
                return;
            }
            Uri uri = Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path));
            ContentValues contentValues = new ContentValues();
            HashSet<String> hashSet = new HashSet<String>();
            for (String item : set) {
                // Each item has one resolved substring replaced by another before the items are
                // joined. getStringSet applies the opposite replacement when reading.
                hashSet.add(item.replace(StringResolver.resolve(""), StringResolver.resolve("")));
            }
            // the set travels to the provider as its toString() form
            contentValues.put(StringResolver.resolve(""), hashSet.toString());
            contentResolver.update(uri, contentValues, null, null);
        }
        catch (Throwable throwable) {
            return;
        }
    }

    /**
     * Both this class's stored context and the SDK's app context must be non-null. Otherwise a
     * resolved message is logged and false is returned.
     */
    public static boolean isReady() {
        if (appContext != null && SdkManager.getAppContext() != null) {
            return true;
        }
        LogUtils.log(StringResolver.resolve(""));
        return false;
    }

    /**
     * Boolean.parseBoolean never throws. "TRUE" gives true, while "1" or any other text gives
     * false, not defaultValue.
     */
    public static boolean getBoolean(String path, String str, boolean defaultValue) {
        if (!CrossProcessDataClient.isReady()) {
            return defaultValue;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver != null) {
                String value = contentResolver.getType(Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path)));
                if (value != null && !value.equals(StringResolver.resolve(""))) {
                    boolean parsed = Boolean.parseBoolean(value);
                    return parsed;
                }
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        return defaultValue;
    }

    /**
     * Checks readiness again and returns null instead of throwing. Callers treat null as a failed
     * call.
     */
    private static ContentResolver getResolver() {
        try {
            if (CrossProcessDataClient.isReady()) {
                return CrossProcessDataClient.getContext().getContentResolver();
            }
            return null;
        }
        catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * A null or empty `path` gives an empty suffix. Otherwise the suffix is a resolved prefix
     * followed by `path`.
     */
    private static String toKeyPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return StringResolver.resolve("") + path;
    }

    /**
     * Returns the provider's reply as it is, with no parsing, unless it is null or equals the
     * resolved marker.
     */
    public static String getString(String path, String str, String defaultValue) {
        if (!CrossProcessDataClient.isReady()) {
            return defaultValue;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver != null) {
                String value = contentResolver.getType(Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path)));
                if (value != null && !value.equals(StringResolver.resolve(""))) {
                    return value;
                }
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        return defaultValue;
    }

    /**
     * The caller's set is returned as the default object itself, not a copy.
     */
    @TargetApi(value=11)
    public static Set<String> getStringSet(String path, String str, Set<String> set) {
        if (!CrossProcessDataClient.isReady()) {
            return set;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver != null) {
                String value = contentResolver.getType(Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path)));
                if (value != null && !value.equals(StringResolver.resolve(""))) {
                    // Replies that do not match the resolved pattern are not treated as a
                    // serialized set, and the caller's default is returned.
                    if (!value.matches(StringResolver.resolve(""))) {
                        return set;
                    }
                    // drop the enclosing characters of the serialized set, then split it into items
                    String[] items = value.substring(1, value.length() - 1).split(StringResolver.resolve(""));
                    // Builds a new HashSet from the items, so item order is not kept. The
                    // replacement reverses the one applied in putStringSet.
                    Set<String> result = new HashSet<String>();
                    for (String item : items) {
                        result.add(item.replace(StringResolver.resolve(""), StringResolver.resolve("")));
                    }
                    return result;
                }
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        return set;
    }

    /**
     * Uses the same URI as the typed reads. The provider's delete removes the key named in the URI
     * from the group.
     */
    public static void remove(String path, String str) {
        if (!CrossProcessDataClient.isReady()) {
            return;
        }
        try {
            ContentResolver contentResolver = CrossProcessDataClient.getResolver();
            if (contentResolver != null) {
                contentResolver.delete(Uri.parse(CrossProcessDataClient.getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + str + CrossProcessDataClient.toKeyPath(path)), null, null);
            }
        }
        catch (Throwable throwable) {}
    }

    /**
     * Falls back to the SDK's app context while init has not stored one.
     */
    private static Context getContext() {
        Context context = appContext;
        if (context == null) {
            return SdkManager.getAppContext();
        }
        return context;
    }

    /**
     * Every URI built by this class starts with this prefix.
     */
    private static String getBaseUri() {
        return ProviderConfig.BASE_URI + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("");
    }
}
