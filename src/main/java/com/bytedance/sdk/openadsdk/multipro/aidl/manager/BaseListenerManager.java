/*
 * Implements the AIDL listener-manager stub with empty bodies for three listener kinds. Each kind
 * has a register method keyed by a string and a matching execute or broadcast method.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.manager;

import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;

import android.os.RemoteException;

/** The listener-manager binder; each manager handles its own kind of listener and ignores the rest. */
public class BaseListenerManager extends IListenerManager.Stub {
    /**
     * Empty defaults: a call for a kind that the subclass does not override returns quietly,
     * storing no listener and throwing no RemoteException.
     */
    @Override
    public void registerRewardVideoListener(String key, IRewardAdInteractionListener listener) throws RemoteException {
    }

    @Override
    public void executeRewardVideoCallback(String key, String event, boolean rewardVerify, int rewardAmount, String rewardName) throws RemoteException {
    }

    @Override
    public void registerFullVideoListener(String key, IFullScreenVideoAdInteractionListener listener) throws RemoteException {
    }

    @Override
    public void executeFullVideoCallback(String key, String event) throws RemoteException {
    }

    @Override
    public void registerPermissionListener(String key, ICommonPermissionListener listener) throws RemoteException {
    }

    /**
     * A subclass may override only some pairs, and the rest keep these no-op bodies.
     */
    @Override
    public void broadcastPermissionListener(String key, String permission) throws RemoteException {
    }
}
