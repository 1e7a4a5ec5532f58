package com.mopub.mobileads;

import android.graphics.Point;

/** Stand-in for the com.mopub ad SDK (not its real code): an inline ad view with its controller. */
public interface MoPubAd {
    AdViewController getAdViewController();

    Point resolveAdSize();
}
