package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.AdError;

/**
 * The ad loader of one placement: runs {@link BaseAdLoader}'s load for the placement's ad format, with
 * {@link h_2} for the waterfall, and answers the app's listener (loaded: {@code onAdDataLoaded}; failed:
 * {@code onAdLoadError} with the error's code and the platform's message). It registers itself as the
 * placement's loader ({@link ExtraInfoManager}), which the waterfall and the SDK's status calls look up.
 */
public final class PlacementAdLoader extends BaseAdLoader<j_2> {

    private final String format;
    private final ATCustomLoadListener listener;

    public PlacementAdLoader(Context context, String placementId, String format, ATCustomLoadListener listener) {
        super(context, placementId);
        this.format = format;
        this.listener = listener;
        ExtraInfoManager.getInstance().putLoader(placementId, this);
    }

    /** Loads ads for the placement; the format must be the one of the placement's strategy. */
    public void load(Context context) {
        load(context, format, placementId, new j_2());
    }

    @Override
    public void onAdLoaded(j_2 adLoadConfig) {
        listener.onAdDataLoaded();
    }

    @Override
    public void onAdLoadFailed(j_2 adLoadConfig, AdError adError) {
        listener.onAdLoadError(adError.getCode(), adError.getPlatformMSG());
    }

    @Override
    public h_2 createAdHolder(final j_2 adLoadConfig) {
        return new h_2(context) {
            @Override
            public void a() {
                onAdLoaded(adLoadConfig);
            }

            @Override
            public void a(ATBaseAdAdapter adapter) {
            }

            @Override
            public void a(AdError error) {
                onAdLoadFailed(adLoadConfig, error);
            }

            @Override
            public void b() {
            }
        };
    }
}
