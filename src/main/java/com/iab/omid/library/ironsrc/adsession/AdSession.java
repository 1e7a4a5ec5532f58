/*
 * Base of a measurement session. createAdSession calls e.a(), passes both arguments to e.a, then
 * builds an a.
 */
package com.iab.omid.library.ironsrc.adsession;

import android.view.View;

import com.iab.omid.library.ironsrc.d.e;

/** A measurement session for one ad. */
public abstract class AdSession {

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        e.a();
        e.a(configuration, "AdSessionConfiguration is null");
        e.a(context, "AdSessionContext is null");
        return new a(configuration, context);
    }

    public abstract void registerAdView(View adView);

    public abstract void start();

    public abstract void finish();
}
