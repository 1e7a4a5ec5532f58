/*
 * Singleton wrapper around one SharedPreferences file that reads and writes string, int and long
 * values by key. Each method fetches the Context from AppContext on every call, opens the
 * preferences on first use and caches them in prefs. Until SdkInitializer has set the Context,
 * reads return a fallback and writes are dropped. Writes use apply, so they reach disk
 * asynchronously while the in-memory value updates at once.
 */
package com.anythink.expressad.foundation.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.text.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrefsStore {
    public static final String LOG_TAG = "";
    private static PrefsStore instance = null;
    /**
     * Opened by whichever method first runs with a Context available; every method uses the same
     * file name and mode 0 (private).
     */
    public SharedPreferences prefs = null;

    private PrefsStore() {
    }

    public static synchronized PrefsStore getInstance() {
        PrefsStore prefsStore;
        synchronized (PrefsStore.class) {
            if (instance == null) {
                instance = new PrefsStore();
            }
            prefsStore = instance;
        }
        return prefsStore;
    }

    private void putInt(String str, int value) {
        try {
            Context context = AppContext.getInstance().getContext();
            // Without a Context the value is dropped silently.
            if (context == null) {
                return;
            }
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
            }
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putInt(str, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void putLong(String str, long value) {
        try {
            Context context = AppContext.getInstance().getContext();
            // Same as putInt, except that a missing Context is logged before the value is dropped.
            if (context == null) {
                Logger2.log(LOG_TAG, StringDecoder.resolve(""));
                return;
            }
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
            }
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putLong(str, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns defaultValue when the Context is missing, the key is absent or the read fails; for
     * example, asking with 5 for an unset key gives 5.
     */
    private int getIntWithDefault(String str, int defaultValue) {
        try {
            Context context = AppContext.getInstance().getContext();
            if (context == null) {
                return defaultValue;
            }
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
            }
            return this.prefs.getInt(str, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    private List<String> getAllKeys() {
        ArrayList arrayList = new ArrayList();
        Context context = AppContext.getInstance().getContext();
        // Returns null rather than an empty list when no Context is set, and an empty list when
        // the file has no keys. There is no try block, so exceptions reach the caller.
        if (context == null) {
            return null;
        }
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
        }
        Iterator<? extends Map.Entry<String, ?>> iterator = this.prefs.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().getKey());
        }
        return arrayList;
    }

    /**
     * Behaves like getIntWithDefault with 0, so a stored 0 and a missing key cannot be told apart.
     */
    private int getIntOrZero(String str) {
        try {
            Context context = AppContext.getInstance().getContext();
            if (context == null) {
                return 0;
            }
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
            }
            return this.prefs.getInt(str, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Boxes the stored long; 0 is returned for a missing Context, a missing key or a failed read.
     */
    private Long getLongOrZero(String str) {
        try {
            Context context = AppContext.getInstance().getContext();
            if (context == null) {
                Logger2.log(LOG_TAG, StringDecoder.resolve(""));
                return 0L;
            }
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
            }
            return Long.valueOf(this.prefs.getLong(str, 0L));
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Uses two different fallbacks: null when there is no Context or the read throws, and an empty
     * string when the key is missing, so callers must check for both.
     */
    public final String getString(String str) {
        try {
            Context context = AppContext.getInstance().getContext();
            if (context == null) {
                return null;
            }
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
            }
            return this.prefs.getString(str, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void putString(String str, String str2) {
        try {
            Context context = AppContext.getInstance().getContext();
            if (context == null) {
                return;
            }
            if (this.prefs == null) {
                this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
            }
            SharedPreferences.Editor edit = this.prefs.edit();
            // Under SharedPreferences rules, putting a null value removes the key.
            edit.putString(str, str2);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void remove(String str) {
        // Unlike the other accessors this has no try/catch, so failures reach the caller; without
        // a Context it does nothing.
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return;
        }
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(StringDecoder.resolve(""), 0);
        }
        this.prefs.edit().remove(str).apply();
    }
}
