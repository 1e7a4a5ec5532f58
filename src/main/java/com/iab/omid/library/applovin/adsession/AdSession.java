/*
 * Declares one measurement session's life. A factory checks its arguments and builds the package's
 * session class from a configuration and a context. Abstract calls then register the ad view, add
 * or clear friendly obstructions, report errors, and start and finish the session.
 */
package com.iab.omid.library.applovin.adsession;

import android.view.View;

import com.iab.omid.library.applovin.d.e;

/**
 * A measurement session for one ad. Call it on the main thread.
 */
public abstract class AdSession {
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        e.a();
        e.a(configuration, "AdSessionConfiguration is null");
        e.a(context, "AdSessionContext is null");
        return new a(configuration, context);
    }

    public abstract void registerAdView(View view);

    public abstract void removeAllFriendlyObstructions();

    public abstract void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason);

    public abstract void error(ErrorType type, String message);

    public abstract void start();

    public abstract void finish();
}
