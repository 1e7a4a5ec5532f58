/*
 * Keeps one permission listener per key for callers in other processes and delivers a single
 * grant-or-deny result to it. registerPermissionListener stores a fresh RemoteCallbackList under
 * the key. broadcastPermissionListener takes that list out of the map, calls onGranted or onDenied
 * on its items, and then kills it, so each registration receives at most one result.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.manager;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.app.resources.StringResolver;

import java.util.HashMap;

public class PermissionListenerManager extends BaseListenerManager {
    /**
     * Keyed by the caller's string; a later registration under the same key replaces the earlier
     * list.
     */
    private static HashMap<String, RemoteCallbackList<ICommonPermissionListener>> listeners = new HashMap<>();
    private static volatile PermissionListenerManager instance = null;

    public static PermissionListenerManager getInstance() {
        if (instance == null) {
            synchronized (PermissionListenerManager.class) {
                if (instance == null) {
                    instance = new PermissionListenerManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void registerPermissionListener(String key, ICommonPermissionListener listener) throws RemoteException {
        // A null listener is dropped before anything is stored, so the key keeps whatever list it
        // already had.
        if (listener == null) {
            return;
        }
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        RemoteCallbackList<ICommonPermissionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(listener);
        listeners.put(key, remoteCallbackList);
    }

    // A null permission means granted; otherwise the listeners are told it was denied.
    @Override
    public void broadcastPermissionListener(String key, String permission) throws RemoteException {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + key + StringResolver.resolve("") + permission);
        // Removing rather than reading makes delivery one-shot: a second broadcast for the same
        // key finds null and returns without calling anyone.
        RemoteCallbackList<ICommonPermissionListener> callbacks = listeners.remove(key);
        if (callbacks == null) {
            return;
        }
        // The count from beginBroadcast bounds the loop, and finishBroadcast below must close it
        // before kill.
        int beginBroadcast = callbacks.beginBroadcast();
        for (int i = 0; i < beginBroadcast; i++) {
            ICommonPermissionListener broadcastItem = callbacks.getBroadcastItem(i);
            if (broadcastItem != null) {
                LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + key + StringResolver.resolve("") + permission);
                if (permission == null) {
                    broadcastItem.onGranted();
                } else {
                    broadcastItem.onDenied(permission);
                }
            }
        }
        callbacks.finishBroadcast();
        // kill unregisters the listeners of a list that is no longer reachable from the map.
        callbacks.kill();
    }
}
