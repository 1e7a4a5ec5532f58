/*
 * Binder interface that pairs each listener kind (rewarded video, full-screen video, permission)
 * with a register call and a dispatch call. Both take a string key, which ties a dispatched event
 * to a listener registered with it. Stub attaches itself under DESCRIPTOR, so asInterface can
 * return it within the process.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Registers the ad listeners of one process and relays the ads' events to them. */
public interface IListenerManager extends IInterface {
    void registerRewardVideoListener(String key, IRewardAdInteractionListener listener) throws RemoteException;

    /**
     * Besides the key and event name, this carries the reward outcome: whether it was verified,
     * its amount and its name.
     */
    void executeRewardVideoCallback(String key, String event, boolean rewardVerify, int rewardAmount, String rewardName) throws RemoteException;

    void registerFullVideoListener(String key, IFullScreenVideoAdInteractionListener listener) throws RemoteException;

    void executeFullVideoCallback(String key, String event) throws RemoteException;

    void registerPermissionListener(String key, ICommonPermissionListener listener) throws RemoteException;

    /**
     * Takes the permission's name with the key, matching the listener's onDenied argument.
     */
    void broadcastPermissionListener(String key, String permission) throws RemoteException;

    /** The local binder of the listener. */
    abstract class Stub extends Binder implements IListenerManager {
        private static final String DESCRIPTOR = "com.bytedance.sdk.openadsdk.IListenerManager";

        public Stub() {
            // Without this attachInterface call, asInterface could never find the local object.
            attachInterface(this, DESCRIPTOR);
        }

        public static IListenerManager asInterface(IBinder binder) {
            // A null binder, or one from another process, gives null.
            return binder == null ? null : (IListenerManager) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
