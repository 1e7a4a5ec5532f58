/*
 * Keeps a process-wide map from ad identifier to tracking info and turns later results for those
 * ads into numbered AdActionHandler dispatches. Callers store an ad with addAd, then call
 * sendEvent18, sendEvent19, sendEvent20 or removeAd with the same identifier and a result string;
 * identifiers not in the map are ignored. registerReceiver installs a single ActionReceiver on
 * BroadcastDispatcher for four actions, and removeAd unregisters it once the map is empty. The
 * concurrent map lets adds, lookups and removals come from different threads.
 */
package com.anythink.basead.click;

import android.content.Context;
import android.content.IntentFilter;

import com.anythink.basead.model.ClickParams;
import com.anythink.basead.model.EventMessage;
import com.anythink.core.common.BroadcastDispatcher;
import com.anythink.core.common.model.AdTrackingInfo;
import com.app.resources.StringResolver;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告事件中转器
 */
public final class AdEventHub {

    /**
     * Created lazily in getInstance; later calls ignore their Context argument, so the first
     * caller's Context is the one kept.
     */
    private static AdEventHub instance;

    /**
     * Non-null only while registered with BroadcastDispatcher; it is reset to null on unregister
     * so a later registerReceiver call installs a fresh one.
     */
    public ActionReceiver receiver;

    private Context context;

    /**
     * Keyed by ad identifier; adding the same identifier again replaces the earlier tracking info.
     */
    private ConcurrentHashMap<String, AdTrackingInfo> adMap;

    private AdEventHub(Context context) {
        this.context = context;
        adMap = new ConcurrentHashMap<>();
    }

    /**
     * synchronized so two threads calling first at the same time still share one instance.
     */
    public synchronized static AdEventHub getInstance(Context c) {
        if (instance == null) {
            instance = new AdEventHub(c);
        }
        return instance;
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            BroadcastDispatcher.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public final void registerReceiver() {
        // With no context there is no dispatcher to register with, so the call does nothing.
        if (context == null) {
            return;
        }
        // The null check makes repeated calls harmless: only one receiver is registered at a time.
        if (receiver == null) {
            receiver = new ActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringResolver.resolve(""));
            filter.addAction(StringResolver.resolve(""));
            filter.addAction(StringResolver.resolve(""));
            filter.addAction(StringResolver.resolve(""));
            BroadcastDispatcher.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    /**
     * ConcurrentHashMap throws NullPointerException for a null key or value, so both arguments
     * must be non-null.
     */
    public final void addAd(String adIdentifier, AdTrackingInfo adInfo) {
        adMap.put(adIdentifier, adInfo);
    }

    /**
     * Reads without removing, so the same ad can get event 18 any number of times; jssResult
     * travels as ClickParams.value of a new EventMessage.
     */
    public final void sendEvent18(String adIdentifier, String jssResult) {
        AdTrackingInfo adInfo = adMap.get(adIdentifier);
        if (adInfo != null) {
            EventMessage message = new EventMessage("", "");
            message.clickParams = new ClickParams();
            message.clickParams.value = jssResult;
            AdActionHandler.dispatch(18, adInfo, message);
        }
    }

    public final void sendEvent19(String adIdentifier, String jssResult) {
        AdTrackingInfo adInfo = adMap.get(adIdentifier);
        if (adInfo != null) {
            EventMessage message = new EventMessage("", "");
            message.clickParams = new ClickParams();
            message.clickParams.value = jssResult;
            AdActionHandler.dispatch(19, adInfo, message);
        }
    }

    public final void sendEvent20(String adIdentifier, String jssResult) {
        AdTrackingInfo adInfo = adMap.get(adIdentifier);
        if (adInfo != null) {
            EventMessage message = new EventMessage("", "");
            message.clickParams = new ClickParams();
            message.clickParams.value = jssResult;
            AdActionHandler.dispatch(20, adInfo, message);
        }
    }

    /**
     * Unlike the send methods this removes the entry, so later events for the identifier are
     * dropped; code 21 is dispatched only if the ad was present.
     */
    public final void removeAd(String adIdentifier, String jssResult) {
        AdTrackingInfo adInfo = adMap.remove(adIdentifier);
        if (adInfo != null) {
            EventMessage message = new EventMessage("", "");
            message.clickParams = new ClickParams();
            message.clickParams.value = jssResult;
            AdActionHandler.dispatch(21, adInfo, message);
        }
        // Checked even when the identifier was unknown; once no ads remain the receiver goes away,
        // and registerReceiver must be called again to listen.
        if (adMap.size() == 0) {
            if (receiver != null) {
                BroadcastDispatcher.getInstance(context).unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

}
