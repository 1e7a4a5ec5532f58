/*
 * Holds URL rules for one config name, keyed by root domain, and turns a URL into a Result made of
 * a verdict plus method names to block or pass. load parses a JSON config into rulesByKey, marks
 * the repository loaded and saves the raw JSON through storage. The constructor either loads a
 * given config or asks storage for a saved one. evaluate reduces the URL to scheme, authority and
 * path and grants ALLOW to trusted hosts. Otherwise it serves from the LRU cache or computes a
 * Result by matching every rule for the root domain. Computing before any load throws
 * RuleException.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.g.a.i;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleRepository {
    private final String configName;

    private final LruCache<String, Result> cache;
    private final Map<String, List<Rule>> rulesByKey = new ConcurrentHashMap<>();
    private final RuleCallbacks.Storage storage;
    private volatile boolean loaded = false;

    @WorkerThread
    public RuleRepository(@NonNull String configName, int cacheSize,
                          @NonNull RuleCallbacks.Storage storage, @NonNull Executor executor,
                          @Nullable JSONObject config) {
        this.configName = configName;
        // A cacheSize of zero or less falls back to a cache of 16 entries.
        this.cache = cacheSize > 0 ? new LruCache<String, Result>(cacheSize) : new LruCache<String, Result>(16);
        this.storage = storage;
        // Without a config, the saved copy is requested from storage under configKey(configName),
        // with an empty NoopStorage subclass as the callback.
        if (config == null) {
            storage.load(configKey(configName), new RuleCallbacks.Storage.NoopStorage() {
            });
        } else {
            load(config);
        }
    }

    @NonNull
    private RuleRepository.Result computeResult(String url) throws RuleException {
        RuleRepository.Result result = new RuleRepository.Result();
        //resolve the scheme
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        final String domain = getRootDomain(authority);
        // A URL lacking a scheme or authority, or whose authority splits into fewer than two
        // parts, gets DEFAULT and is not cached.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(authority) || domain == null) {
            result.verdict = Decision.DEFAULT;
            return result;
        }
        List<Rule> rules = getRulesFor(domain);
        // A domain with no rule list returns the default Result, and that Result is not cached.
        if (rules == null) return result;
        for (Rule rule : rules) {
            if (rule.pattern.matcher(url).find()) {
                // Verdicts only rise: a matching rule replaces the current verdict when it is
                // equal or higher in Decision order, so the highest verdict among all matches
                // wins. The block and pass keys of every matching rule are merged.
                if (rule.verdict.compareTo(result.verdict) >= 0) {
                    result.verdict = rule.verdict;
                }
                result.blockKeys.addAll(rule.blockKeys);
                result.passKeys.addAll(rule.passKeys);
            }
        }
        // The cache key is the URL passed in, which evaluate has already reduced to scheme,
        // authority and path.
        cache.put(url, result);
        return result;
    }

    private static String getRootDomain(String url) {
        if (url == null) {
            return null;
        }
        // Exactly two parts returns the authority unchanged, more returns the last two parts
        // joined by a resolved separator, and fewer returns null, so a single-label host never has
        // rules.
        String[] parts = url.split(StringResolver.resolve(""));
        int count = parts.length;
        if (count < 2) {
            return null;
        } else if (count == 2) { // XX.XX
            return url;
        } else {
            return parts[count - 2] + StringResolver.resolve("") + parts[count - 1];
        }
    }

    @WorkerThread
    private void parseRules(JSONObject config) {
        /// remove old  key
        rulesByKey.clear();
        //load new key
        try {
            final JSONObject allKeys = config.getJSONObject(StringResolver.resolve(""));
            final Iterator<String> iterator = allKeys.keys();
            while (iterator.hasNext()) {
                final String k = iterator.next();
                final JSONArray array = allKeys.getJSONArray(k);
                final List<Rule> rules = new LinkedList<>();
                // The list is put in the map before it is filled. A rule that fails to parse
                // therefore keeps the earlier rules of that key, and parsing stops for all later
                // keys.
                rulesByKey.put(k, rules);
                for (int i = 0; i < array.length(); i++) {
                    rules.add(parseRule(array.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            i.b(StringResolver.resolve("") + config.toString(), e);
        }
        // loaded is set even after a parse error, so evaluation uses whatever rules were parsed
        // before it.
        loaded = true;
    }

    @WorkerThread
    private static Rule parseRule(JSONObject configKey) throws JSONException {
        Rule rule = new Rule();
        // The pattern and verdict strings are required, since getString throws JSONException when
        // they are missing. Both key arrays are optional and default to empty lists.
        rule.pattern = Pattern.compile(configKey.getString(StringResolver.resolve("")));
        rule.verdict = Decision.parse(configKey.getString(StringResolver.resolve("")));
        rule.blockKeys = new ArrayList<>();
        JSONArray blockKeys = configKey.optJSONArray(StringResolver.resolve(""));
        if (blockKeys != null) {
            for (int i = 0; i < blockKeys.length(); i++) {
                final String k = blockKeys.getString(i);
                rule.blockKeys.add(k);
            }
        }
        rule.passKeys = new ArrayList<>();
        JSONArray passKeys = configKey.optJSONArray(StringResolver.resolve(""));
        if (passKeys != null) {
            for (int i = 0; i < passKeys.length(); i++) {
                final String k = passKeys.getString(i);
                rule.passKeys.add(k);
            }
        }
        return rule;
    }


    private List<Rule> getRulesFor(String domain) throws RuleException {
       if (!loaded) {
            throw new RuleException(StringResolver.resolve(""));
        }
        return rulesByKey.get(domain);
    }

    private static String configKey(String configName) {
        return StringResolver.resolve("") + configName;
    }

    /**
     * method authority check
     */
    @NonNull
    public RuleRepository.Result evaluate(String url, Set<String> trustedHosts) {
        //resolve the scheme
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        final String authority = uri.getAuthority();
        final String path = uri.getPath();
        // Query and fragment are dropped, so URLs that differ only there share one cache entry.
        final String cacheKey = new Uri.Builder().scheme(scheme).authority(authority).path(path).toString();
        RuleRepository.Result r = new RuleRepository.Result();
        //scheme authority check
        if (authority == null || authority.isEmpty()) {
            r.verdict = Decision.DEFAULT;
            return r;
        }

        //default trusted hosts
        for (String trusted : trustedHosts) {
            // A host is trusted when it equals an entry or ends with a resolved separator followed
            // by that entry; such hosts get ALLOW without touching the cache or the rules.
            if (authority.equals(trusted) || authority.endsWith(StringResolver.resolve("") + trusted)) {
                r.verdict = Decision.ALLOW;
                return r;
            }
        }
        // A cache hit returns the same Result instance every time, so changing its sets changes
        // the cached copy.
        r = cache.get(cacheKey);
        if (r != null) return r;

        return computeResult(cacheKey);
    }

    public void load(JSONObject config) {
        parseRules(config);
        // The raw JSON is saved after parsing, even when parsing hit an error.
        storage.save(configKey(configName), config.toString());
    }

    public static final class Rule {
        public Pattern pattern;
        public Decision verdict;
        public List<String> blockKeys;
        public List<String> passKeys;

        private Rule() {
        }
    }

    /**
     * A fresh Result means DEFAULT with empty key sets, which is what callers get when nothing
     * matches.
     */
    public static final class Result {
        public Decision verdict = Decision.DEFAULT;
        public Set<String> blockKeys = new HashSet<>();
        public Set<String> passKeys = new HashSet<>();
    }

    public static class RuleException extends IllegalStateException {
        public RuleException(String message) {
            super(message);
        }
    }
}
