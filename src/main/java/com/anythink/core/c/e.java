package com.anythink.core.c;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;

/**
 * Short-named twin of {@link ConfigCache}: the same stored and fetched strategies, as the short-named {@link d}.
 */
public class e {

    /** Receives a strategy: a failure, the strategy, or a newer one after an old one was answered. */
    public interface a {
        void a(AdError error);

        void a(d config);

        void b(d config);
    }

    private static e instance;
    private final Context context;

    private e(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e(context);
        }
        return instance;
    }

    private static d view(PlacementConfig config) {
        if (config == null || config instanceof d) {
            return (d) config;
        }
        return d.b(config.getJson());
    }

    /** The stored strategy of the placement, or null. */
    public d a(String placementId) {
        return view(ConfigCache.getInstance(context).loadConfig(placementId));
    }

    /** The strategy of the placement fetched in this run, or null. */
    public d b(String placementId) {
        return view(ConfigCache.getInstance(context).getCachedConfig(placementId));
    }

    /** Fetches the placement's strategy; an old one is answered first when the new one is late. */
    public void a(d oldConfig, String appId, String appKey, String placementId, final a callback) {
        ConfigCache.getInstance(context).requestConfig(oldConfig, appId, appKey, placementId, new ConfigCache.LoadCallback() {
            @Override
            public void onError(AdError error) {
                if (callback != null) {
                    callback.a(error);
                }
            }

            @Override
            public void onSuccess(PlacementConfig config) {
                if (callback != null) {
                    callback.a(view(config));
                }
            }

            @Override
            public void onLateSuccess(PlacementConfig config) {
                if (callback != null) {
                    callback.b(view(config));
                }
            }
        });
    }
}
