/*
 * Forwards each short-named call to the matching SdkInitManager method, so both names read and
 * change the same state. The instance holds no fields of its own.
 */
package com.anythink.core.common.config;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Short-named twin of {@link SdkInitManager}: the loader path reaches the SDK's one state through it.
 */
public final class i {

    private static final i instance = new i();

    private i() {
    }

    public static i a() {
        return instance;
    }

    /**
     * Looked up on every call rather than kept in a field, so each call reaches whatever instance
     * getInstance returns at that moment.
     */
    private static SdkInitManager sdk() {
        return SdkInitManager.getInstance();
    }

    public Context e() {
        return sdk().getContext();
    }

    public void a(Context context) {
        sdk().setContext(context);
    }

    public String n() {
        return sdk().getAppId();
    }

    public String o() {
        return sdk().getAppKey();
    }

    public String p() {
        return sdk().getSessionKey();
    }

    public boolean w() {
        return sdk().isDebugMode();
    }

    public Map<String, Object> k() {
        return sdk().getCustomParams();
    }

    /**
     * Overloads k by argument: with a placement id it returns that placement's class list, without
     * one the custom parameters.
     */
    public List<String> k(String placementId) {
        return sdk().getPlacementClasses(placementId);
    }

    public String t() {
        return sdk().getCachedSettings();
    }

    /**
     * Calls the static logger directly, with no instance lookup.
     */
    public void a(String tag, String message) {
        SdkInitManager.logLongMessage(tag, message);
    }

    public void a(Runnable runnable) {
        sdk().runOnMain(runnable);
    }

    /**
     * A runnable posted here can be withdrawn through b(Runnable), which forwards to
     * cancelDelayed.
     */
    public void a(Runnable runnable, long delay) {
        sdk().postDelayed(runnable, delay);
    }

    public void b(Runnable runnable) {
        sdk().cancelDelayed(runnable);
    }

    public void b(Context context, String appId, String appKey) {
        sdk().updateSettingIfExists(context, appId, appKey);
    }
}
