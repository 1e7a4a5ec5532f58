package com.bytedance.sdk.openadsdk.jsbridge;

import java.util.concurrent.Executor;

/** What the rule repositories need from their host: cache size, storage, executor; and the page block check. */
public interface RuleCallbacks {
    int cacheSize();

    Storage storage();

    Executor executor();

    /** Keeps the rule configs between runs. */
    interface Storage {
        void load(String key, NoopStorage callback);

        void save(String key, String value);

        /** The callback of a load that wants nothing back. */
        abstract class NoopStorage {
        }
    }

    /** Pages whose bridge calls the host blocks. */
    interface BlockChecker {
        boolean matches(String url);

        boolean isBlocked(String url, String method);
    }
}
