/*
 * Holds process-wide SDK state in one lazily created instance: the application Context, a JSON
 * config, a numeric state and a level. SdkInitializer stores the Context here during init and then
 * calls initConfig. PrefsStore reads the Context back through getContext, so its reads and writes
 * find no Context until setContext has run.
 */
package com.anythink.expressad.foundation.init;

import android.content.Context;

import com.app.resources.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AppContext {
    public static final String DEFAULT_VALUE = "";
    private static AppContext instance = null;
    private JSONObject config;
    private Context context;
    private boolean enabled;
    private String sdkKey;
    private String sdkName;
    private String sdkVersion;
    private int state;
    private boolean initialized = false;
    private int level = 0;

    private AppContext() {
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Both the synchronized static method and the inner block lock on AppContext.class, so racing
     * first calls still create only one instance.
     */
    public static synchronized AppContext getInstance() {
        AppContext appContext;
        synchronized (AppContext.class) {
            if (instance == null) {
                instance = new AppContext();
            }
            appContext = instance;
        }
        return appContext;
    }

    public static String getSdkName() {
        return "";
    }

    public static String getVersion() {
        return "";
    }

    private int getState() {
        return this.state;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private static void reset() {
    }

    private static void clear() {
    }

    private static void release() {
    }

    private JSONObject getConfig() {
        return this.config;
    }

    /**
     * Returns null both when no Context has been set and when the lookup throws, so callers must
     * handle null.
     */
    public final String getPackageName() {
        try {
            Context context = this.context;
            if (context != null) {
                return context.getPackageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setConfig(JSONObject jSONObject) {
        this.config = jSONObject;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * Unless initialized is true, replaces the config with a fresh JSONObject holding one entry
     * with value 0. The object is assigned before put, so if put throws, config is left as an
     * empty object.
     */
    public final void initConfig() {
        if (this.initialized) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            this.config = jSONObject;
            jSONObject.put(StringDecoder.resolve(""), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final int getLevel() {
        return this.level;
    }
}
