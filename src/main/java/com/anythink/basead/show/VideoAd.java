/*
 * Video form of BaseAd2 that shows an ad by starting BaseAdActivity. a(Map) reads a cache key and
 * an orientation from params and registers an anonymous CallbackRegistry.Callback under a key made
 * for this show. It passes that key to the activity in a launch-params object, so events on the
 * activity side can be routed back. The registered callback logs and forwards each event to the e
 * set with setCallback, and it removes itself on close. Failures before launch are reported
 * through onVideoShowFailed.
 */
package com.anythink.basead.show;

import android.content.Context;

import com.anythink.basead.model.a;
import com.anythink.basead.model.f;
import com.anythink.basead.model.g;
import com.anythink.basead.callback.CallbackRegistry;
import com.anythink.basead.callback.e;
import com.anythink.basead.ui.BaseAdActivity;
import com.anythink.core.common.model.i;
import com.app.resources.StringResolver;

import java.util.Map;

public class VideoAd extends BaseAd2 {

    public static final String TAG = "";

    /**
     * Optional; every forward checks it for null, so events are dropped while it is unset.
     */
    private e callback;

    public VideoAd(Context context, i adInfo, String placementId, boolean autoLoad) {
        super(context, adInfo, placementId, autoLoad);
    }

    public final void setCallback(e callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Map<String,Object> params) {
        try {
            if (context == null) {
                if (callback != null) {
                    callback.onVideoShowFailed(g.a(StringResolver.resolve(""), StringResolver.resolve("")));
                }
                return;
            }

            params.get(StringResolver.resolve(""));
            // A missing cache-key entry throws NullPointerException here, which the catch reports
            // as a show failure.
            final String cacheKey = params.get(StringResolver.resolve("")).toString();
            // The orientation must be stored as an Integer; a missing value fails on unboxing and
            // another type throws ClassCastException, and both end in onVideoShowFailed.
            final int orientation = (Integer)params.get(StringResolver.resolve(""));
            // The key is network id, placement id and the current time in milliseconds, so "n1",
            // "p1" and 123 give "n1p1123". Repeated shows of one placement therefore get separate
            // registry entries.
            final String callbackKey = adInfo.b + placementId + System.currentTimeMillis();

            CallbackRegistry.getInstance().setListener(callbackKey, new CallbackRegistry.Callback() {

                @Override
                public void onFailed(f adError) {
                    com.anythink.core.common.j.e.a(TAG, StringResolver.resolve("") + adError.c());

                    if (callback != null) {
                        callback.onVideoShowFailed(adError);
                    }
                }

                @Override
                public void onShow() {
                    com.anythink.core.common.j.e.a(TAG, StringResolver.resolve(""));
                    if (callback != null) {
                        callback.onAdShow();
                    }
                }

                @Override
                public void onClick() {
                    com.anythink.core.common.j.e.a(TAG, StringResolver.resolve(""));
                    if (callback != null) {
                        callback.onAdClick();
                    }
                }

                @Override
                public void onClosed() {
                    com.anythink.core.common.j.e.a(TAG, StringResolver.resolve(""));
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                    // This is the only place the entry is removed, so a show that never closes
                    // leaves it in the registry.
                    CallbackRegistry.getInstance().removeListener(callbackKey);
                }

                @Override
                public void onPlayStart() {
                    com.anythink.core.common.j.e.a(TAG, StringResolver.resolve(""));
                    if (callback != null) {
                        callback.onVideoAdPlayStart();
                    }
                }

                @Override
                public void onPlayEnd() {
                    com.anythink.core.common.j.e.a(TAG, StringResolver.resolve(""));
                    if (callback != null) {
                        callback.onVideoAdPlayEnd();
                    }
                }

                // Play events are not forwarded to the callback.
                @Override
                public void onPlayEvent() {
                }

                @Override
                public void onDeeplink(boolean isSucc) {
                    com.anythink.core.common.j.e.a(TAG, StringResolver.resolve("") + isSucc);
                    if (callback != null) {
                        callback.onDeeplinkCallback(isSucc);
                    }
                }

            });

            // The launch object carries the offer, the registry key, the fixed value 3, the
            // network info, the orientation and the cache key to the activity.
            a launchParams = new a();
            launchParams.c = getOffer();
            launchParams.d = callbackKey;
            launchParams.a = 3;
            launchParams.g = adInfo;
            launchParams.e = orientation;
            launchParams.b = cacheKey;
            // The listener is registered before launch, so it is already in place by the time the
            // activity can report events under that key.
            BaseAdActivity.a(context, launchParams);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onVideoShowFailed(g.a(StringResolver.resolve(""), e.getMessage()));
            }
        }
    }

}
