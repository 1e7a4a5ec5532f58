package com.anythink.basead.model;

import com.anythink.core.common.model.i;
import com.anythink.core.common.model.p;

/**
 * What the full-screen ad ({@link com.anythink.basead.ui.BaseAdActivity}) is started with: the ad type, the cache
 * key, the offer, the key of the listener its show reports to, the orientation and the network info.
 */
public final class a {
    public int a;
    public String b;
    public p c;
    public String d;
    public int e;
    public i g;
}
