/*
 * Routes an IronSourceError according to the ad unit fixed at construction. Interstitial errors go
 * to y.a().b, and any other unit produces a warning that names the unit.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.app.resources.StringResolver;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.y;

public final class b {

    /**
     * Public and mutable, so reassigning it later changes which branch a(IronSourceError) takes.
     */
    public IronSource.AD_UNIT a;

    public b(IronSource.AD_UNIT adUnit) {
        this.a = adUnit;
    }

    // Only interstitial errors are forwarded; other ad units are just logged.
    public final void a(IronSourceError error) {
        if (a == IronSource.AD_UNIT.INTERSTITIAL) {
            y.a().b(error);
            return;
        }
        IronLog.INTERNAL.warning(StringResolver.resolve("") + a);
    }
}
