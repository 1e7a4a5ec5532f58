/*
 * Binder interface for the answer to a permission request, granted or denied with the permission's
 * name. Stub attaches itself under DESCRIPTOR when it is built, so asInterface can find it.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Hears the answer to a permission request across processes. */
public interface ICommonPermissionListener extends IInterface {
    void onGranted() throws RemoteException;

    void onDenied(String permission) throws RemoteException;

    /** The local binder of the listener. */
    abstract class Stub extends Binder implements ICommonPermissionListener {
        private static final String DESCRIPTOR = "com.bytedance.sdk.openadsdk.ICommonPermissionListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonPermissionListener asInterface(IBinder binder) {
            // Null in, null out. For a binder from another process, queryLocalInterface returns
            // null, so this does too.
            return binder == null ? null : (ICommonPermissionListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
