package com.anythink.core.common.model;

import com.anythink.core.common.e.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cached ads of one ad source, oldest first.
 */
public class ae {

    private final List<b> ads = new CopyOnWriteArrayList<>();

    public void add(b ad) {
        ads.add(ad);
    }

    /** The first ad that is not used up, or null; used-up ads are dropped. */
    public b a() {
        for (b ad : ads) {
            if (!ad.d()) {
                return ad;
            }
            ads.remove(ad);
        }
        return null;
    }
}
