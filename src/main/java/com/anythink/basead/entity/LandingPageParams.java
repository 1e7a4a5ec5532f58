package com.anythink.basead.entity;

import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.NetworkInfo2;

/**
 * What the in-app landing page opens: the offer, its request and the URL.
 */
public final class LandingPageParams {
    public AdInfo3 offer;
    public NetworkInfo2 request;
    public String url;
}
