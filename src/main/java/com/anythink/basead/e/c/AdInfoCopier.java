/*
 * Merges ad configuration values from a network info object's config into the config held by an ad
 * info, then points the network info at the merged config. The source config must be an x, or
 * nothing happens. If the ad info has no config yet, it takes the source object itself instead of
 * a copy. copyFields does a similar field copy from a c_2 entry into an x.
 */
package com.anythink.basead.e.c;

import com.anythink.basead.e.c_2;
import com.anythink.basead.e.d;
import com.anythink.core.common.model.i;
import com.anythink.core.common.model.j;
import com.anythink.core.common.model.w;
import com.anythink.core.common.model.x;

public final class AdInfoCopier {

    public static void copyInfo(i networkInfo, w adInfo) {
        if (networkInfo == null || adInfo == null) {
            return;
        }
        j srcBaseConfig = networkInfo.l;
        if (srcBaseConfig == null || !(srcBaseConfig instanceof x)) {
            return;
        }

        j destBaseConfig = adInfo.f();
        // With no destination config, the ad info adopts the source instance, so both objects
        // share it and networkInfo.l is left as it was.
        if (destBaseConfig == null) {
            adInfo.a(networkInfo.l);
            return;
        }

        destBaseConfig.q(srcBaseConfig.t());
        destBaseConfig.r(srcBaseConfig.u());
        destBaseConfig.l(srcBaseConfig.o());
        destBaseConfig.a(srcBaseConfig.n());
        destBaseConfig.m(srcBaseConfig.p());
        destBaseConfig.k(srcBaseConfig.m());
        destBaseConfig.b(srcBaseConfig.j());
        destBaseConfig.j(srcBaseConfig.l());
        // Only when networkInfo.f equals 67 is the value from z() also passed to b, after the
        // value from j().
        if (networkInfo.f == 67) {
            destBaseConfig.b(srcBaseConfig.z());
        }
        // After the merge, the network info refers to the destination object, so it and the ad
        // info share one config.
        networkInfo.l = destBaseConfig;

    }

    private static void copyFields(x config, c_2 adEntry) {
        if (config == null || adEntry == null) {
            return;
        }

        config.q(adEntry.a());
        config.r(adEntry.b());
        config.a(adEntry.d());
        config.l(adEntry.c());
        config.k(adEntry.e());
        config.b((long) adEntry.f());
        config.j(adEntry.g());

        // Entries of subtype d carry one more value, passed to b.
        if (adEntry instanceof d) {
            config.b(((d) adEntry).h());
        }
    }
}
