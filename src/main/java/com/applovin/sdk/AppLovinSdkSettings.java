/*
 * Holds the options the SDK reads at start: mute and verbose-logging flags, extra key-value
 * parameters and a list of initialization ad unit ids.
 */
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings the app hands to the SDK at its start.
 */
public class AppLovinSdkSettings {
    /**
     * The getters hand out these very collections rather than copies, so callers add entries by
     * changing the returned map and list directly.
     */
    private final Map<String, String> extraParameters = new HashMap<>();
    private final List<String> initializationAdUnitIds = new ArrayList<>();
    private boolean muted;
    private boolean verboseLoggingEnabled;

    public boolean isMuted() {
        return muted;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public List<String> getInitializationAdUnitIds() {
        return initializationAdUnitIds;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLoggingEnabled;
    }
}
