package com.anythink.core.common.e;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.model.AdCandidate2;

/**
 * Short-named twin of {@link AdCandidate2}: a() has an adapter, i() within its cache time, d() used up,
 * g() the adapter, h() the ad.
 */
public class b extends AdCandidate2 {

    public b(ATBaseAdAdapter adapter, BaseAd ad, long loadTime, long cacheDuration) {
        super(adapter, ad, loadTime, cacheDuration);
    }

    public final boolean a() {
        return isAvailable();
    }

    public final boolean i() {
        return isShowable();
    }

    public final boolean d() {
        return !isAvailable() || !isShowable();
    }

    public final ATBaseAdAdapter g() {
        return getAdapter();
    }

    public final BaseAd h() {
        return getAd();
    }
}
