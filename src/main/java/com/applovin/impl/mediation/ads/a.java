package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAdListener;

/**
 * The full-screen mediated ads' base; {@link a_2} is the listener a load reports to.
 */
public abstract class a {
    public interface a_2 extends MaxAdListener {
    }
}
