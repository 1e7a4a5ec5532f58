/*
 * Holds the full-screen ads now on screen. The copy-on-write set lets callers add, remove and
 * clear from different threads, and adding an ad that is already present leaves one entry.
 */
package com.applovin.impl.adview;

import com.applovin.sdk.AppLovinAd;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The full-screen ads on screen now.
 */
public class ShownAds {
    private final Set<AppLovinAd> a = new CopyOnWriteArraySet<>();

    public void a(AppLovinAd ad) {
        a.add(ad);
    }

    public void b(AppLovinAd ad) {
        a.remove(ad);
    }

    public void a() {
        a.clear();
    }
}
