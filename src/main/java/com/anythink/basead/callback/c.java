package com.anythink.basead.callback;

import com.anythink.basead.model.f;

/**
 * Hears whether an own-offer ad's files are cached, or why they are not.
 */
public interface c {
    void onAdCacheLoaded();

    void onAdLoadFailed(f error);
}
