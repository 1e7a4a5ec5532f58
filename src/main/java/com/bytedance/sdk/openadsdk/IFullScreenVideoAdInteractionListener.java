/*
 * Binder interface with one method per full-screen video ad event: show, video bar click, close,
 * completion, skip and destroy. Stub registers itself under DESCRIPTOR when it is built, so
 * asInterface can hand the same object back within the process.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Hears a full-screen video ad's events across processes. */
public interface IFullScreenVideoAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdVideoBarClick() throws RemoteException;

    void onAdClose() throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onSkippedVideo() throws RemoteException;

    void onDestroy() throws RemoteException;

    /** The local binder of the listener. */
    abstract class Stub extends Binder implements IFullScreenVideoAdInteractionListener {
        private static final String DESCRIPTOR = "com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener";

        public Stub() {
            // attachInterface links this object to DESCRIPTOR; without it, queryLocalInterface
            // would find nothing and asInterface would return null.
            attachInterface(this, DESCRIPTOR);
        }

        public static IFullScreenVideoAdInteractionListener asInterface(IBinder binder) {
            // Gives null for a null binder, and also for a binder from another process, where no
            // local interface exists.
            return binder == null ? null : (IFullScreenVideoAdInteractionListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
