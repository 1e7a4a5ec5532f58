package com.app.resources;

import com.plugin.ComponentHooks;

/** Loads the ad plug-in (a ComponentHooks class) by its class name. */
public final class SdkLoader {

    private static final SdkLoader INSTANCE = new SdkLoader();

    public static SdkLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the class (initializing it when asked) and makes an instance of it. */
    public ComponentHooks load(String className, boolean initialize)
            throws IllegalAccessException, ClassNotFoundException, InstantiationException {
        Class<?> type = Class.forName(className, initialize, SdkLoader.class.getClassLoader());
        return (ComponentHooks) type.newInstance();
    }
}
