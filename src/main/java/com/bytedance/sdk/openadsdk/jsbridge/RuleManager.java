/*
 * Keeps one RuleRepository per configuration name, created lazily from the shared RuleCallbacks
 * settings; get checks the name before returning the cached repository, and listeners are held in
 * a set.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The rule manager.
 */
public class RuleManager {
    private Collection<String> names = new HashSet<>();
    /**
     * Keyed by configuration name, so each name maps to at most one repository.
     */
    private Map<String, RuleRepository> repos = new HashMap<>();
    private Set<Listener> listeners = new HashSet<>();
    private RuleCallbacks config;

    /**
     * A non-null config reloads an existing repository; a new one takes its cache size, storage
     * and executor from the callbacks field.
     */
    private RuleRepository getOrCreate(String name, @Nullable JSONObject config) {
        RuleRepository repo = repos.get(name);
        if (repo == null) {
            repo = new RuleRepository(name, this.config.cacheSize(), this.config.storage(), this.config.executor(), config);
            repos.put(name, repo);
        } else if (config != null) {
            repo.load(config);
        }
        return repo;
    }

    public RuleRepository get(@NonNull String configName) {
        if (!names.contains(configName)&&!TextUtils.equals(configName,StringResolver.resolve(""))) {
            throw new IllegalArgumentException(StringResolver.resolve("") + configName + StringResolver.resolve(""));
        }
        // Passing null returns the cached repository without reloading it.
        return getOrCreate(configName, null);
    }


    public void addListener(Listener listener) {
        // The set keeps one entry when the same listener is added twice.
        this.listeners.add(listener);
    }

    public interface Listener {

    }
}
