/*
 * Registers uniquely named parameter keys, as EventKey does but with no group. Keys created with
 * the persistent flag are also added to persistentKeys. AdEventTracker passes paramKey2 and
 * paramKey4 to its stats object. An empty or repeated name throws IllegalArgumentException during
 * class initialization.
 */
package com.applovin.impl.sdk.adtracking;

import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.util.HashSet;
import java.util.Set;

public class ParamKey {
    /**
     * Both sets are declared above the key fields because static initializers run in textual
     * order, and create needs them built before the first key.
     */
    private static final Set<String> registeredNames = new HashSet<>(32);
    private static final Set<ParamKey> persistentKeys = new HashSet<>(16);

    public static final ParamKey paramKey1 = ParamKey.create(StringResolver.resolve(""));
    public static final ParamKey paramKey2 = ParamKey.create(StringResolver.resolve(""));
    public static final ParamKey paramKey3 = ParamKey.create(StringResolver.resolve(""));
    public static final ParamKey paramKey4 = ParamKey.create(StringResolver.resolve(""));
    public static final ParamKey paramKey5 = ParamKey.create(StringResolver.resolve(""));
    public static final ParamKey paramKey6 = ParamKey.create(StringResolver.resolve(""));
    /**
     * This key and paramKey8, paramKey9, paramKey10, paramKey12 and paramKey15 to paramKey18 are
     * the ones marked persistent.
     */
    public static final ParamKey paramKey7 = ParamKey.create(StringResolver.resolve(""), true);
    public static final ParamKey paramKey8 = ParamKey.create(StringResolver.resolve(""), true);
    public static final ParamKey paramKey9 = ParamKey.create(StringResolver.resolve(""), true);
    public static final ParamKey paramKey10 = ParamKey.create(StringResolver.resolve(""), true);
    public static final ParamKey paramKey11 = ParamKey.create(StringResolver.resolve(""));
    public static final ParamKey paramKey12 = ParamKey.create(StringResolver.resolve(""), true);
    public static final ParamKey paramKey13 = ParamKey.create(StringResolver.resolve(""));
    public static final ParamKey paramKey14 = ParamKey.create(StringResolver.resolve(""));
    public static final ParamKey paramKey15 = ParamKey.create(StringResolver.resolve(""), true);
    public static final ParamKey paramKey16 = ParamKey.create(StringResolver.resolve(""), true);
    public static final ParamKey paramKey17 = ParamKey.create(StringResolver.resolve(""), true);
    public static final ParamKey paramKey18 = ParamKey.create(StringResolver.resolve(""), true);

    // Registers keys that have no field of their own
    static {
        ParamKey.create(StringResolver.resolve(""));
        ParamKey.create(StringResolver.resolve(""));
    }

    private final String name;

    private ParamKey(final String name) {
        this.name = name;
    }

    /**
     * Keys made through this overload are not added to persistentKeys.
     */
    private static ParamKey create(final String name) {
        return create(name, false);
    }

    private static ParamKey create(final String name, final boolean persistent) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        if (registeredNames.contains(name)) {
            throw new IllegalArgumentException(StringResolver.resolve("") + name);
        }

        // The name is reserved only after both checks pass, so a rejected name is not recorded.
        registeredNames.add(name);
        final ParamKey paramKey = new ParamKey(name);

        if (persistent) {
            ParamKey.persistentKeys.add(paramKey);
        }

        return paramKey;
    }
}
