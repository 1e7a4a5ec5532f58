/*
 * Routes named full-screen video ad events to listeners that other processes register under a
 * string key. A registration stores a fresh RemoteCallbackList per key in a static synchronized
 * map. executeFullVideoCallback passes through to dispatchFullVideoEvent, which finds the list,
 * calls the matching listener method on every item, and for one resolved event name also removes
 * and kills the entry. Registration and dispatch both lock the single shared instance, so they
 * never interleave.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.manager;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.app.resources.StringResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FullScreenVideoCallbackManager extends BaseListenerManager {

    /**
     * Static, so entries outlive any single caller; each key maps to its own callback list.
     */
    private static Map<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>> listeners = Collections.synchronizedMap(new HashMap());
    private static volatile FullScreenVideoCallbackManager instance = null;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static FullScreenVideoCallbackManager getInstance() {
        if (instance == null) {
            synchronized (FullScreenVideoCallbackManager.class) {
                if (instance == null) {
                    instance = new FullScreenVideoCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void registerFullVideoListener(String key, IFullScreenVideoAdInteractionListener listener) throws RemoteException {
        // A new list is built on each call, so registering again under an existing key replaces
        // the earlier list and its listener in the map.
        RemoteCallbackList<IFullScreenVideoAdInteractionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(listener);
        listeners.put(key, remoteCallbackList);
    }

    @Override
    public void executeFullVideoCallback(String key, String event) throws RemoteException {
        dispatchFullVideoEvent(key, event);
    }

    private synchronized void dispatchFullVideoEvent(String key, String event) {
        try {
            if (listeners == null) {
                return;
            }
            // For one resolved event name the entry is taken out of the map instead of read, so
            // later events for that key find null and return early.
            RemoteCallbackList<IFullScreenVideoAdInteractionListener> remoteCallbackList = StringResolver.resolve("").equals(event) ? listeners.remove(key) : listeners.get(key);
            if (remoteCallbackList == null) {
                return;
            }
            // beginBroadcast returns the number of items to loop over and must be matched by
            // finishBroadcast before this list can broadcast again.
            int beginBroadcast = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < beginBroadcast; i++) {
                try {
                    IFullScreenVideoAdInteractionListener broadcastItem = remoteCallbackList.getBroadcastItem(i);
                    if (broadcastItem != null) {
                        // The first resolved name that equals the event picks the method; an event
                        // matching none reaches no listener, but the broadcast still finishes.
                        if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onAdShow();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onAdClose();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onVideoComplete();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onSkippedVideo();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onAdVideoBarClick();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onDestroy();
                        }
                    }
                } catch (Throwable e) {
                    // Catching per item keeps one failing listener, such as one in a dead process,
                    // from stopping delivery to the rest.
                    LogUtils.error(StringResolver.resolve(""), StringResolver.resolve("") + event + StringResolver.resolve(""), e);
                }
            }
            remoteCallbackList.finishBroadcast();
            // kill unregisters every callback and runs only after finishBroadcast has closed the
            // broadcast.
            if (StringResolver.resolve("").equals(event)) {
                remoteCallbackList.kill();
            }
        } catch (Throwable e) {
            LogUtils.error(StringResolver.resolve(""), StringResolver.resolve("") + event + StringResolver.resolve(""), e);
        }
    }
}
