/*
 * Decides whether a page URL may call a bridge method b by combining local checks with the rules
 * of a RuleRepository. evaluate derives a local verdict from the blocked key list, the trusted
 * hosts and an optional BlockChecker. It then asks resolve for the rule verdict and prefers that
 * verdict whenever it is non-null. The trusted host and blocked key sets are copied at
 * construction, and every decision step runs while holding this object's lock. The RuleManager
 * taken from q.a is only used to register listeners.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.g.a.b;
import com.bytedance.sdk.openadsdk.g.a.q;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * method authority check
 */
public class UrlFilter {
    private final Set<String> trustedHosts;
    private final RuleRepository ruleRepo;
    private final RuleManager ruleManager;
    private RuleCallbacks.BlockChecker checker;
    private final Set<String> blockedKeys;

    public UrlFilter(@Nullable RuleRepository ruleRepo,
                     @NonNull Set<String> trustedHosts, @NonNull Set<String> blockedKeys) {
        this.ruleManager = q.a;
        this.ruleRepo = ruleRepo;
        this.trustedHosts = new LinkedHashSet<>(trustedHosts);
        this.blockedKeys = new LinkedHashSet<>(blockedKeys);
    }

    @MainThread
    public final synchronized Decision check(@NonNull String url, @NonNull b jsMethod) throws RuleRepository.RuleException {
        return resolve(url, jsMethod, true);
    }

    public final synchronized Decision checkRemote(@NonNull String url, @NonNull b jsMethod) {
        return resolve(url, jsMethod, false);

    }

    private Decision resolve(@NonNull String url, @NonNull b jsMethod, boolean local) {
        /// resolve remote page config
        Decision remote = null;
        // Only a true local flag consults the repository, so checkRemote always yields null.
        if (local) {
            RuleRepository repo = ruleRepo;
            if (repo != null) {
                final RuleRepository.Result result = repo.evaluate(url, trustedHosts);
                /// if matched key
                if (result.passKeys.contains(jsMethod.a())) {
                    return null;
                }
                if (result.blockKeys.contains(jsMethod.a())) {
                    return Decision.ALLOW;
                }
                /// config permission
                if (result.verdict.compareTo(jsMethod.b()) < 0) {
                     return null;
                }
                remote = result.verdict;
            }
        }
        return remote;
    }

    /**
     * bridge syntax check
     * the rule result wins over the local result when present
     */
    @MainThread
    public final Decision evaluate(boolean useJsInterface, String url, b jsMethod) throws RuleRepository.RuleException {
        Decision local = null;
        Decision remote;
        synchronized (this) {
            //resolve the scheme
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A URL without a host is rejected with null before any other check.
            if (host == null) {
                return null;
            }

            // A method on the blocked key list starts at DEFAULT, but a matching trusted host
            // below overrides that with ALLOW.
            if (blockedKeys.contains(jsMethod.a())) {
                local = Decision.DEFAULT;
            }
            ///if default trusted hosts
            for (String trusted : trustedHosts) {
                if (uri.getHost().equals(trusted) || host.endsWith(StringResolver.resolve("aQ==") + trusted)) {
                    local = Decision.ALLOW;
                    break;
                }
            }
            // The checker is only consulted when no earlier step set a local verdict; a URL it
            // matches is either refused outright with null or marked ALLOW.
            if (local == null) {
                if (checker != null && checker.matches(url)) {
                    if (checker.isBlocked(url, jsMethod.a())) {
                        /// config blocked
                        return null;
                    }
                    local = Decision.ALLOW;
                }
            }

            ///method authority check
            if (useJsInterface) {
                remote = check(url, jsMethod);
            } else {
                remote = checkRemote(url, jsMethod);
            }
        }
       // A non-null rule verdict wins; otherwise the local verdict is returned, which may itself
       // be null. For example, local ALLOW with remote null gives ALLOW, and local null always
       // returns remote.
       return local == null || remote != null ? remote : local;
    }

    public void setChecker(@Nullable RuleCallbacks.BlockChecker checker) {
        this.checker = checker;
    }

    public void addListener(RuleManager.Listener listener) {
        if (ruleManager != null) ruleManager.addListener(listener);
    }
}
