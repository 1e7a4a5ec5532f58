/*
 * Interstitial subclass of d. The constructor packs the provider list, four settings fields,
 * server data, user id and total timeout into an a object tagged INTERSTITIAL. The factory method
 * a then builds one c.c instance per network, passing this object as its third argument.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.List;
import java.util.Set;

public final class e extends d {

    public e(List<NetworkSettings> providerList, com.ironsource.mediationsdk.model.d adUnitSettings, String serverData, String userId, int totalTimeout, Set<ImpressionDataListener> impressionDataListeners) {
        // Only fields i, c, d and e of adUnitSettings are read, and the argument order has to line
        // up with the a constructor's parameters.
        super(new com.ironsource.mediationsdk.adunit.b.a(IronSource.AD_UNIT.INTERSTITIAL, serverData, userId, providerList, adUnitSettings.i, adUnitSettings.c, adUnitSettings.d, adUnitSettings.e, totalTimeout), impressionDataListeners);
    }

    @Override
    public final com.ironsource.mediationsdk.adunit.c.b a(NetworkSettings pNetworkSettings, BaseAdAdapter pAdAdapter, int position) {
        // h_3, f_3, c_3, d_3 and e are inherited from d, and position is passed through unchanged
        // from the caller.
        com.ironsource.mediationsdk.adunit.c.a adInstanceParams = new com.ironsource.mediationsdk.adunit.c.a(IronSource.AD_UNIT.INTERSTITIAL, h_3.b, h_3.c, position, f_3, c_3, d_3, e, pNetworkSettings, h_3.i);
        return new com.ironsource.mediationsdk.adunit.c.c(adInstanceParams, pAdAdapter, this);
    }

}
