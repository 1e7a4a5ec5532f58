/*
 * Binder interface with one method per rewarded video ad event: show, bar click, close,
 * completion, video error, reward check, skip and destroy. Stub attaches itself under DESCRIPTOR
 * when it is built, which lets asInterface return it within the same process.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Hears a rewarded video ad's events across processes. */
public interface IRewardAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdVideoBarClick() throws RemoteException;

    void onAdClose() throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onVideoError() throws RemoteException;

    /**
     * Delivers the outcome of the reward check: the verified flag, the amount and the reward's
     * name.
     */
    void onRewardVerify(boolean verified, int amount, String name) throws RemoteException;

    void onSkippedVideo() throws RemoteException;

    void onDestroy() throws RemoteException;

    /** The local binder of the listener. */
    abstract class Stub extends Binder implements IRewardAdInteractionListener {
        private static final String DESCRIPTOR = "com.bytedance.sdk.openadsdk.IRewardAdInteractionListener";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface can find it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRewardAdInteractionListener asInterface(IBinder binder) {
            // Null for a null binder, and null for a binder from another process, since no local
            // interface is found there.
            return binder == null ? null : (IRewardAdInteractionListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
