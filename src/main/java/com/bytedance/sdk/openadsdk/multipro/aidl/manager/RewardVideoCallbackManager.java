/*
 * Routes named rewarded-video ad events, plus reward details, to listeners that other processes
 * register under a string key. registerRewardVideoListener stores a fresh RemoteCallbackList per
 * key in a static synchronized map. executeRewardVideoCallback forwards everything to
 * dispatchRewardEvent, which finds the list, calls the matching listener method on every item, and
 * for one resolved event name also removes and kills the entry. Both paths lock the single shared
 * instance, so registration and dispatch do not interleave.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.manager;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.app.resources.StringResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoCallbackManager extends BaseListenerManager {

    /**
     * Static, so entries survive across calls; one callback list per key.
     */
    private static Map<String, RemoteCallbackList<IRewardAdInteractionListener>> listeners = Collections.synchronizedMap(new HashMap());
    private static volatile RewardVideoCallbackManager instance = null;

    /**
     * Double-checked locking; volatile makes the constructed instance visible to threads that skip
     * the synchronized block.
     */
    public static RewardVideoCallbackManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoCallbackManager.class) {
                if (instance == null) {
                    instance = new RewardVideoCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void registerRewardVideoListener(String key, IRewardAdInteractionListener listener) throws RemoteException {
        // Each call makes a new list, so re-registering a key replaces the old list and its
        // listener in the map.
        RemoteCallbackList<IRewardAdInteractionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(listener);
        listeners.put(key, remoteCallbackList);
    }

    @Override
    public void executeRewardVideoCallback(String key, String event, boolean rewardVerify, int rewardAmount, String rewardName) throws RemoteException {
        dispatchRewardEvent(key, event, rewardVerify, rewardAmount, rewardName);
    }

    private synchronized void dispatchRewardEvent(String key, String event, boolean rewardVerify, int rewardAmount,
                                                  String rewardName) {
        try {
            if (listeners == null) {
                return;
            }
            // For one resolved event name the list is removed instead of read, so any later event
            // for the key finds null and returns before broadcasting.
            RemoteCallbackList<IRewardAdInteractionListener> remoteCallbackList = StringResolver.resolve("").equals(event) ? listeners.remove(key) : listeners.get(key);
            if (remoteCallbackList == null) {
                return;
            }
            // The count from beginBroadcast bounds the loop and must be paired with
            // finishBroadcast below.
            int beginBroadcast = remoteCallbackList.beginBroadcast();
            for (int index = 0; index < beginBroadcast; index++) {
                try {
                    IRewardAdInteractionListener broadcastItem = remoteCallbackList.getBroadcastItem(index);
                    if (broadcastItem != null) {
                        // The first resolved name equal to the event selects the method; an
                        // unmatched event calls nothing, yet the broadcast is still finished.
                        if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onAdShow();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onAdClose();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onVideoComplete();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onVideoError();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onAdVideoBarClick();
                        } else if (StringResolver.resolve("").equals(event)) {
                            // Only this branch uses rewardVerify, rewardAmount and rewardName;
                            // every other event ignores them.
                            broadcastItem.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onSkippedVideo();
                        } else if (StringResolver.resolve("").equals(event)) {
                            broadcastItem.onDestroy();
                        }
                    }
                } catch (Throwable e) {
                    // A failure from one listener is logged and the loop moves on, so the
                    // remaining listeners still get the event.
                    LogUtils.error(StringResolver.resolve(""), StringResolver.resolve("") + event + StringResolver.resolve(""), e);
                }
            }
            remoteCallbackList.finishBroadcast();
            // kill unregisters every callback in the list, after finishBroadcast has ended the
            // broadcast.
            if (StringResolver.resolve("").equals(event)) {
                remoteCallbackList.kill();
            }
        } catch (Throwable e) {
            LogUtils.error(StringResolver.resolve(""), StringResolver.resolve("") + event + StringResolver.resolve(""), e);
        }
    }
}
