/*
 * Carries cache and tracking commands between processes through content URIs, using
 * ContentResolver.getType as the transport. The static notify methods build a URI from getBaseUri,
 * a command segment and arguments encoded with c_2.a, then call getType and ignore its result. On
 * the receiving side getType splits the path, picks the command and drives one of three lazily
 * built event caches, a tracking service or an event tracker, always returning null. Those caches
 * and services are per-process singletons built from the application context that n.a() returns.
 */
package com.bytedance.sdk.openadsdk.multipro.provider2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.d.g;
import com.bytedance.sdk.openadsdk.d.j;
import com.bytedance.sdk.openadsdk.cache.AdStorage;
import com.bytedance.sdk.openadsdk.d.o;
import com.bytedance.sdk.openadsdk.d.p;
import com.bytedance.sdk.openadsdk.tracking.TrackStoreDb;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHandler;
import com.bytedance.sdk.openadsdk.multipro.c_2;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.utils.q;
import com.bytedance.sdk.openadsdk.utils.t;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MultiProcessProvider implements MultiProcessHandler {

    private Context context;

    // The static notify methods signal the provider by calling getType on a command URI.
    public static void notifyKey(String key) {
        // TextUtils.isEmpty covers both null and "", so an absent key sends nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        q.b(StringResolver.resolve(""), StringResolver.resolve(""));
        try {
            // getResolver returns null when there is no application context, in which case nothing
            // is sent and no error is raised.
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                // The key is encoded with c_2.a before going into the URI; the receiving branches
                // in getType apply c_2.b to their query parameters.
                String encoded = c_2.a(key);
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());
                builder.append(StringResolver.resolve(""));
                builder.append(StringResolver.resolve(""));
                builder.append(encoded);
                // getType is used only to reach the provider process; the call blocks until the
                // provider's getType returns, and the returned string is discarded.
                resolver.getType(Uri.parse(builder.toString()));
            }

        } catch (Throwable t) {
            // Any failure, including a URI the provider cannot parse, is caught and logged here,
            // so the caller never sees an exception.
            StringBuilder sb = new StringBuilder().append(StringResolver.resolve(""));
            sb.append(t.toString());
            q.e(StringResolver.resolve(""), sb.toString());
        }
    }

    /**
     * Sends the encoded key and the flag's text, "true" or "false" from String.valueOf, as query
     * data; the receiving branch reads such a flag with Boolean.valueOf, so only "true" selects
     * the remote cache.
     */
    public static void notifyKeyFlag(String key, boolean flag) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                String encoded = c_2.a(key);

                String data =
                        StringResolver.resolve("") + encoded + StringResolver.resolve("") + String.valueOf(flag);

                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());

                builder.append(StringResolver.resolve(""));
                builder.append(data);
                resolver.getType(Uri.parse(builder.toString()));
            }

        } catch (Throwable t) {

        }
    }

    /**
     * Each key is encoded and followed by a separator, then the joined string is encoded again, so
     * separator text inside a key cannot split it. For keys k1 and k2 the payload is
     * a(a(k1)+sep+a(k2)+sep); the receiver decodes the outer layer, splits, and String.split drops
     * the trailing empty piece.
     */
    public static void notifyKeys(List<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : keys) {
                stringBuilder.append(c_2.a(key));
                stringBuilder.append(StringResolver.resolve(""));
            }
            String encoded = c_2.a(stringBuilder.toString());
            String data = StringResolver.resolve("") + encoded;

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());

                builder.append(StringResolver.resolve(""));
                builder.append(data);
                resolver.getType(Uri.parse(builder.toString()));
            }

        } catch (Throwable t) {

        }
    }

    /**
     * Returns early when there is no application context, before getResolver is even asked.
     */
    public static void notifyFlag(boolean flag) {
        if (n.a() == null) {
            return;
        }

        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {

                String data = StringResolver.resolve("") + String.valueOf(flag);

                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());
                builder.append(StringResolver.resolve(""));
                builder.append(data);
                resolver.getType(Uri.parse(builder.toString()));
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Same encoding and URI shape as notifyKey, with a different command segment.
     */
    public static void notifyRemove(String removeKey) {
        if (TextUtils.isEmpty(removeKey)) {
            return;
        }

        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {

                String encoded = c_2.a(removeKey);
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());

                builder.append(StringResolver.resolve(""));
                builder.append(StringResolver.resolve(""));
                builder.append(encoded);
                resolver.getType(Uri.parse(builder.toString()));
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Sends a command with no arguments; like notifyFlag it checks n.a() first.
     */
    public static void notifyInit() {
        if (n.a() == null) {
            return;
        }

        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());
                builder.append(StringResolver.resolve(""));
                resolver.getType(Uri.parse(builder.toString()));
            }
        } catch (Throwable t) {

        }
    }

    /**
     * No context check here; getResolver returning null is what stops the call when the context is
     * absent.
     */
    public static void notifyStart() {
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());
                builder.append(StringResolver.resolve(""));
                resolver.getType(Uri.parse(builder.toString()));
            }
        } catch (Throwable t) {

        }
    }

    public static void notifyStop() {
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());
                builder.append(StringResolver.resolve(""));
                resolver.getType(Uri.parse(builder.toString()));
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Throwables from n.a() or getContentResolver are swallowed and turned into null, which every
     * notify method treats as "send nothing".
     */
    private static ContentResolver getResolver() {
        try {
            if (n.a() != null) {
                return n.a().getContentResolver();
            }
        } catch (Throwable t) {

        }
        return null;
    }

    private static String getBaseUri() {
        // getType reads parts[2] of the split path, so the segments appended here and the command
        // appended after them must keep the command at that position.
        return ProviderConfig.BASE_URI + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("");
    }

    /**
     * update, delete, query and insert do nothing and return 0 or null; commands arrive only
     * through getType.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String values, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void init() {

    }

    @Override
    @NonNull
    public String getAuthority() {
        return StringResolver.resolve("");
    }

    // Dispatches on the command held in the third path segment of the URI.
    @Override
    public String getType(@NonNull Uri uri) {
        // Needs a URI with a path that splits into at least three parts; otherwise getPath or
        // parts[2] throws, and this method does not catch it.
        String path = uri.getPath();
        String[] parts = path.split(StringResolver.resolve(""));
        String command = parts[2];

        if (StringResolver.resolve("").equals(command)) {
            q.b(StringResolver.resolve(""), StringResolver.resolve(""));
            // Calls the main cache's no-argument a(); the main cache is built on first use.
            DataCacheFactory.getMainCache().a();

        } else if (StringResolver.resolve("").equals(command)) {
            q.b(StringResolver.resolve(""), StringResolver.resolve(""));
            String flag = uri.getQueryParameter(StringResolver.resolve(""));
            com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> cache;
            // Boolean.valueOf(null) is false, so a missing flag parameter selects the local cache.
            if (Boolean.valueOf(flag)) {
                cache = DataCacheFactory.getRemoteCache();
            } else {
                cache = DataCacheFactory.getLocalCache();
            }
            cache.a();

        } else if (StringResolver.resolve("").equals(command)) {
            q.b(StringResolver.resolve(""), StringResolver.resolve(""));
            String data = uri.getQueryParameter(StringResolver.resolve(""));
            // The decoded data is turned into an event record; a null record drops the command and
            // returns null at once.
            j eventRecord = com.bytedance.sdk.openadsdk.d.a.a(c_2.b(data));
            if (eventRecord == null) {
                return null;
            }

            com.bytedance.sdk.openadsdk.d.c mainCache = DataCacheFactory.getMainCache();
            mainCache.a(eventRecord);

        } else if (StringResolver.resolve("").equals(command)) {
            String data = uri.getQueryParameter(StringResolver.resolve(""));
            // Boolean.valueOf returns Boolean.TRUE or Boolean.FALSE, never null, so the unboxing
            // below cannot throw.
            Boolean isRemote = Boolean.valueOf(uri.getQueryParameter(StringResolver.resolve("")));

            j eventRecord = com.bytedance.sdk.openadsdk.d.a.a(c_2.b(data));
            if (eventRecord == null) {
                return null;
            }

            com.bytedance.sdk.openadsdk.d.c cache;
            if (isRemote) {
                cache = DataCacheFactory.getRemoteCache();
            } else {
                cache = DataCacheFactory.getLocalCache();
            }
            cache.a(eventRecord);

        } else if (StringResolver.resolve("").equals(command)) {
            // The whole list branch is wrapped so that bad encoding or a failing decode is ignored
            // without reaching the caller.
            try {
                String data = uri.getQueryParameter(StringResolver.resolve(""));
                String decoded = c_2.b(data);
                String[] items = decoded.split(StringResolver.resolve(""));
                if (items.length > 0) {
                    List<String> urls = new ArrayList<>();
                    for (String item : items) {
                        // Each item is decoded a second time, mirroring the double encoding in
                        // notifyKeys; items that decode to empty are skipped.
                        String value = c_2.b(item);
                        if (!TextUtils.isEmpty(value)) {
                            urls.add(value);
                        }
                    }
                    // Called whenever the split yields any item, so it can receive an empty list
                    // if every item decoded to empty.
                    CacheHolder.getInstance().a(urls);
                }
            } catch (Throwable t) {

            }

        } else if (StringResolver.resolve("").equals(command)) {
            CacheHolder.getInstance().reloadPending();
            q.b(StringResolver.resolve(""), StringResolver.resolve(""));

        } else if (StringResolver.resolve("").equals(command)) {
            ConfigHolder.getInstance().loadEvents();

        } else if (StringResolver.resolve("").equals(command)) {
            // The data is decoded and, if not empty, wrapped as JsonParams; text that is not valid
            // JSON still reaches track, with a null json.
            String data = uri.getQueryParameter(StringResolver.resolve(""));
            String decoded = c_2.b(data);
            if (!TextUtils.isEmpty(decoded)) {
                JsonParams params = JsonParams.fromString(decoded);
                ConfigHolder.getInstance().track(params);
            }
        }

        return null;
    }

    /**
     * Holds one EventTracker per process; the volatile field with double-checked locking lets
     * callers after the first skip the lock and still see a fully built instance.
     */
    public static class ConfigHolder {

        private static volatile com.bytedance.sdk.openadsdk.eventcache.EventTracker instance;

        public static com.bytedance.sdk.openadsdk.eventcache.EventTracker getInstance() {
            if (instance == null) {
                synchronized (com.bytedance.sdk.openadsdk.eventcache.EventTracker.class) {
                    if (instance == null) {
                        instance = new com.bytedance.sdk.openadsdk.eventcache.EventTracker();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Same lazy singleton pattern, locking on TrackingService.class and building a TrackingManager
     * with a TrackStoreDb, both from the context n.a() returns.
     */
    public static class CacheHolder {

        private static volatile com.bytedance.sdk.openadsdk.tracking.TrackingService instance;

        public static com.bytedance.sdk.openadsdk.tracking.TrackingService getInstance() {
            if (instance == null) {
                synchronized (com.bytedance.sdk.openadsdk.tracking.TrackingService.class) {
                    if (instance == null) {
                        instance = new com.bytedance.sdk.openadsdk.tracking.TrackingManager(n.a(), new TrackStoreDb(n.a()));
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Builds three caches lazily; every getter locks on n.class, so creating one cache blocks the
     * first creation of the others.
     */
    public static class DataCacheFactory {

        public static com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> getMainCache() {
            if (mainCache == null) {
                synchronized (n.class) {
                    if (mainCache == null) {
                        // The main cache alone uses store g and passes n.f() where createCache
                        // passes null, with config b.a().
                        g store = new g(n.a());
                        com.bytedance.sdk.openadsdk.d.h.b config = com.bytedance.sdk.openadsdk.d.h.b.a();
                        com.bytedance.sdk.openadsdk.d.h.a condition = createConnectivityCheck();
                        mainCache = new com.bytedance.sdk.openadsdk.d.c<>(store, n.f(), config, condition);
                    }
                }
            }
            return mainCache;
        }

        /**
         * These fields must stay volatile for the double-checked checks in the getters to be
         * sound.
         */
        private static volatile com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> mainCache;

        private static volatile com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> remoteCache;

        private static volatile com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> localCache;

        /**
         * Each call builds a fresh cache; only getLocalCache and getRemoteCache keep the result.
         * The remote branch uses store o with config b.a(), the local branch AdStorage (a subtype
         * of o) with config b.b().
         */
        public static com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> createCache(String dirName, String cacheKey, boolean isRemote) {
            o store;
            com.bytedance.sdk.openadsdk.d.h.b config;
            if (isRemote) {
                store = new o(n.a());
                config = com.bytedance.sdk.openadsdk.d.h.b.a();
            } else {
                config = com.bytedance.sdk.openadsdk.d.h.b.b();
                store = new AdStorage(n.a());
            }

            com.bytedance.sdk.openadsdk.d.h.a condition = createConnectivityCheck();
            // The report store p gets the same store, config and connectivity check as the cache
            // built next, so both work on the same storage.
            p reportStore = new p(dirName, cacheKey, store, null, config, condition);
            return new com.bytedance.sdk.openadsdk.d.c<>(store, null, config, condition, reportStore);
        }

        public static com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> getLocalCache() {
            if (localCache == null) {
                synchronized (n.class) {
                    if (localCache == null) {
                        localCache = createCache(StringResolver.resolve(""), StringResolver.resolve(""), false);
                    }
                }
            }
            return localCache;
        }

        public static com.bytedance.sdk.openadsdk.d.c<com.bytedance.sdk.openadsdk.d.a> getRemoteCache() {
            if (remoteCache == null) {
                synchronized (n.class) {
                    if (remoteCache == null) {
                        remoteCache = createCache(StringResolver.resolve(""), StringResolver.resolve(""), true);
                    }
                }
            }
            return remoteCache;
        }

        /**
         * Each call returns a new check whose a() calls t.a(n.a()) every time it runs, so it
         * reflects the state at that moment, not at creation.
         */
        private static com.bytedance.sdk.openadsdk.d.h.a createConnectivityCheck() {
            return new com.bytedance.sdk.openadsdk.d.h.a() {
                @Override
                public boolean a() {
                    return t.a(n.a());
                }
            };
        }
    }

    /**
     * Wraps JSON text as an AdEvent; if parsing fails the constructor swallows the error, json
     * stays null and toJson returns null.
     */
    public static class JsonParams implements com.bytedance.sdk.openadsdk.report.model.AdEvent {

        public JSONObject json;

        private JsonParams(String data) {
            try {
                json = new JSONObject(data);
            } catch (Throwable t) {

            }
        }

        @Override
        public JSONObject toJson() {
            return json;
        }

        /**
         * Always returns a new object, never null, even for text that is null or not JSON.
         */
        public static JsonParams fromString(String data) {
            return wrap(data);
        }

        private static JsonParams wrap(String data) {
            return new JsonParams(data);
        }
    }
}
