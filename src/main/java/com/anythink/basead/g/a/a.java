package com.anythink.basead.g.a;

import android.content.Context;

import com.anythink.basead.a.a.a.a_2;
import com.anythink.basead.click.ResourceCache;
import com.anythink.basead.model.StringPair;
import com.anythink.basead.preload.PreloadTask;
import com.anythink.core.c.d;
import com.anythink.core.c.e;
import com.anythink.core.common.model.j;
import com.anythink.core.common.model.p;

/**
 * The own offers of the placements' strategies: finds an offer, caches its files and tells whether they are cached.
 */
public final class a {

    private static a instance;
    private final Context context;

    private a(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a(context);
        }
        return instance;
    }

    /** The offer with the id in the placement's stored strategy, or null. */
    public final p a(String offerId, String placementId) {
        d strategy = e.a(context).a(placementId);
        return strategy == null ? null : strategy.d(offerId);
    }

    /** Downloads the offer's files that are not cached yet; the callback hears when all are, or the failure. */
    public final void a(String offerId, p offer, j config, final a_2 callback) {
        ResourceCache.loadAsync(offerId, offer, config, new PreloadTask.LoadListener() {
            @Override
            public void onComplete() {
                callback.a();
            }

            @Override
            public void onError(StringPair error) {
                callback.a(error);
            }
        });
    }

    /** Whether the offer's files are all cached; when they are not, auto-loading starts their download. */
    public final boolean a(p offer, j config, boolean autoLoad) {
        if (com.anythink.basead.preload.ResourceCache.allCached(offer, config)) {
            return true;
        }
        if (autoLoad) {
            ResourceCache.download(offer.j(), false, offer, config, null);
        }
        return false;
    }
}
