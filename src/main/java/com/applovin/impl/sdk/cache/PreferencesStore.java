package com.applovin.impl.sdk.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.c.b;
import com.applovin.impl.sdk.c.d;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.e.z;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;
import com.applovin.impl.sdk.utils.Utils;
import com.app.resources.StringResolver;

import java.util.Set;

public final class PreferencesStore {
    private final SharedPreferences preferences;

    private static SharedPreferences defaultPreferences;

    private static l sdk;

    public PreferencesStore(final l sdk) {
        final String key = StringResolver.resolve("") + sdk.z();
        this.preferences = sdk.K().getSharedPreferences(key, Context.MODE_PRIVATE);
        if (!sdk.e()) {
            PreferencesStore.sdk = sdk;
        }
    }

    private static SharedPreferences getDefaultPreferences(Context context) {
        if (defaultPreferences == null) {
            defaultPreferences = context.getSharedPreferences(StringResolver.resolve(""), Context.MODE_PRIVATE);
        }

        return defaultPreferences;
    }

    /**
     * Returns a value that's cached for the given key.  If there is no value for the specified key, then the provided default is returned.
     */
    @Nullable
    public static <T> T getValue(final String key, @Nullable final T defaultValue, final Class<?> type, final SharedPreferences sharedPreferences) {
        final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();

        try {
            if (sharedPreferences.contains(key)) {
                Object obj = null;

                if (Boolean.class.equals(type)) {
                    obj = defaultValue != null ? sharedPreferences.getBoolean(key, (Boolean) defaultValue) : sharedPreferences.getBoolean(key, false);
                } else if (Float.class.equals(type)) {
                    obj = defaultValue != null ? sharedPreferences.getFloat(key, (Float) defaultValue) : sharedPreferences.getFloat(key, 0);
                } else if (Integer.class.equals(type)) {
                    obj = defaultValue != null ? sharedPreferences.getInt(key, defaultValue.getClass().equals(Long.class) ? ((Long) defaultValue).intValue() : (Integer) defaultValue) : sharedPreferences.getInt(key, 0);
                } else if (Long.class.equals(type)) {
                    obj = defaultValue != null ? sharedPreferences.getLong(key, defaultValue.getClass().equals(Integer.class) ? (Integer) defaultValue : (Long) defaultValue) : sharedPreferences.getLong(key, 0L);
                } else if (Double.class.equals(type)) {
                    obj = defaultValue != null ? Double.longBitsToDouble(sharedPreferences.getLong(key, Double.doubleToRawLongBits((Double) defaultValue))) : Double.longBitsToDouble(sharedPreferences.getLong(key, 0));
                } else if (String.class.equals(type)) {
                    obj = sharedPreferences.getString(key, (String) defaultValue);
                } else if (Set.class.isAssignableFrom(type)) {
                    obj = sharedPreferences.getStringSet(key, (Set<String>) defaultValue);
                } else {
                    obj = defaultValue;
                }

                if (obj != null) {
                    return (T) type.cast(obj);
                }
            }
        } catch (final Throwable th) {
            t.c(StringResolver.resolve(""), StringResolver.resolve("") + key, th);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }

        return defaultValue;
    }

    private static void commitOrApply(final SharedPreferences.Editor editor) {
        try {
            if (sdk != null && sdk.a(b.eL)) {
                if (!Utils.isMainThread()) {
                    editor.commit();
                } else if (sdk.R() != null) {
                    sdk.R().a(new z(sdk, new Runnable() {
                        @Override
                        public void run() {
                            editor.commit();
                        }
                    }), o.a.c);
                } else {
                    editor.apply();
                }
            } else {
                editor.apply();
            }
        } catch (final Throwable th) {
            t.c(StringResolver.resolve(""), StringResolver.resolve(""), th);
        }
    }

    /**
     * Puts a value in a cache that persists across application launches keyed by the specified key.
     */
    public static <T> void putValue(final d<T> key, @Nullable final T value, final Context context) {
        putValue(key.a(), value, getDefaultPreferences(context), null);
    }

    /**
     * Puts a value in a cache that persists across application launches keyed by the specified key.
     */
    public static <T> void putValue(final String key, @Nullable final T value, final SharedPreferences sharedPreferences, final SharedPreferences.Editor editor) {
        final boolean useEditor = editor != null;
        boolean shouldCommit;
        final SharedPreferences.Editor sharedPrefsEditor = useEditor ? editor : sharedPreferences.edit();

        if (value != null) {
            shouldCommit = true;
            if (value instanceof Boolean) {
                sharedPrefsEditor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                sharedPrefsEditor.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                sharedPrefsEditor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                sharedPrefsEditor.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                sharedPrefsEditor.putLong(key, Double.doubleToRawLongBits((Double) value));
            } else if (value instanceof String) {
                sharedPrefsEditor.putString(key, (String) value);
            } else if (value instanceof Set) {
                sharedPrefsEditor.putStringSet(key, (Set<String>) value);
            } else {
                t.i(StringResolver.resolve(""), StringResolver.resolve("") + value);
                shouldCommit = false;
            }
        } else {
            shouldCommit = true;
            sharedPrefsEditor.remove(key);
        }

        if (shouldCommit && !useEditor) {
            commitOrApply(sharedPrefsEditor);
        }
    }

    /**
     * Returns a value that's cached for the given key.  If there is no value for the specified key, then the provided default is returned.
     */
    @Nullable
    public static <T> T getValue(final d<T> key, @Nullable final T defaultValue, final Context context) {
        return getValue(key.a(), defaultValue, key.b(), getDefaultPreferences(context));
    }

    /**
     * Clears all preferences.
     */
    public void clear2(final SharedPreferences preferences) {
        commitOrApply(preferences.edit().clear());
    }

    /**
     * Removes value for the given key.
     */
    public <T> void remove3(final d<T> key) {
        commitOrApply(this.preferences.edit().remove(key.a()));
    }

    /**
     * Puts a value in this instance of the cache keyed by the specified key.
     */
    public <T> void put(final d<T> key, @Nullable final T value) {
        put(key, value, this.preferences);
    }

    /**
     * Puts a value in the given preferences keyed by the specified key.
     */
    public <T> void put(final d<T> key, @Nullable final T value, final SharedPreferences preferences) {
        put(key.a(), value, preferences);
    }

    /**
     * Puts a value in the given editor keyed by the specified key.
     */
    public <T> void put(final String key, @Nullable final T value, final SharedPreferences.Editor sharedPreferences) {
        putValue(key, value, null, sharedPreferences);
    }

    /**
     * Puts a value in the given preferences keyed by the specified key.
     */
    public <T> void put(final String key, @Nullable final T value, final SharedPreferences sharedPreferences) {
        putValue(key, value, sharedPreferences, null);
    }

    /**
     * Returns a value that's cached for the given key.  If there is no value for the specified key, then the provided default is returned.
     */
    @Nullable
    public <T> T get(final d<T> key, @Nullable final T defaultValue) {
        return get(key, defaultValue, this.preferences);
    }

    /**
     * Returns a value that's cached for the given key.  If there is no value for the specified key, then the provided default is returned.
     */
    @Nullable
    public <T> T get(final d<T> key, @Nullable final T defaultValue, final SharedPreferences sharedPreferences) {
        return getValue(key.a(), defaultValue, key.b(), sharedPreferences);
    }
}
