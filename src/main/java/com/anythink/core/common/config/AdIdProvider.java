/*
 * Fetches an advertising identifier and a limit-tracking flag from a remote service over Binder
 * IPC. fetchAdIdInfo first confirms that a package is installed, then binds to a service with an
 * explicit package. It waits on AdIdConnection for the binder and uses AdIdProxy to make two raw
 * transactions, unbinding when they finish or fail.
 */
package com.anythink.core.common.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.app.resources.strings.StringDecoder;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import lombok.SneakyThrows;

public final class AdIdProvider {

    // Binds to the remote service and blocks for its reply, so it must not run on the main thread.
    @SneakyThrows
    public final AdIdInfo fetchAdIdInfo(Context context) {

        // This check comes first, so a main-thread call is rejected before any binding happens.
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException(StringDecoder.resolve(""));
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and it is
            // rethrown unchanged. @SneakyThrows lets such checked exceptions escape without a
            // throws clause.
            context.getPackageManager().getPackageInfo(StringDecoder.resolve(""), 0);
        } catch (Exception e) {
            throw e;
        }
        AdIdConnection conn = new AdIdConnection();
        Intent intent = new Intent(StringDecoder.resolve(""));
        intent.setPackage(StringDecoder.resolve(""));
        // If bindService returns false, no binding was made and the IOException below is thrown.
        // On success, unbindService runs in finally even when a transaction fails.
        if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            try {
                AdIdProxy proxy = new AdIdProxy(conn.awaitBinder());
                // Both transactions use the same binder before it is unbound.
                return new AdIdInfo(proxy.getRemoteId(), proxy.getRemoteLimited());
            } catch (Exception e) {
                throw e;
            } finally {
                context.unbindService(conn);
            }
        }
        throw new IOException(StringDecoder.resolve(""));
    }

    public final class AdIdInfo {
        private final String adId;
        private final boolean limitTracking;

        public AdIdInfo(String adId, boolean limitTracking) {
            this.adId = adId;
            this.limitTracking = limitTracking;
        }

        private boolean isLimited() {
            return limitTracking;
        }

        public final String getAdId() {
            return adId;
        }
    }

    public final class AdIdConnection implements ServiceConnection {
        /**
         * Capacity 1: it carries the single binder handed over from onServiceConnected to the
         * waiting caller.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue;
        public boolean connected;

        private AdIdConnection() {
            connected = false;
            this.binderQueue = new LinkedBlockingQueue(1);
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }

        /**
         * One-shot: a second call throws IllegalStateException. take() blocks with no timeout
         * until onServiceConnected supplies the binder.
         */
        public final IBinder awaitBinder() throws InterruptedException {
            if (this.connected) {
                throw new IllegalStateException();
            }
            this.connected = true;
            return this.binderQueue.take();
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // ServiceConnection callbacks run on the main thread, which is why the waiting
                // caller must be on a different thread.
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }
    }

    public final class AdIdProxy implements IInterface {
        private IBinder remote;

        public AdIdProxy(IBinder binder) {
            this.remote = binder;
        }

        public final String getRemoteId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.resolve(""));
                // Transaction code 1 with flags 0 is a synchronous call. readException rethrows
                // any remote exception before the string is read.
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        public final boolean getRemoteLimited() throws RemoteException {
            // Starts as true, so only a reply of exactly 0 clears it, and any nonzero int means
            // limited.
            boolean limited = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.resolve(""));
                // An extra int argument is written after the interface token as part of this
                // request.
                data.writeInt(1);
                this.remote.transact(2, data, reply, 0);
                reply.readException();
                if (reply.readInt() == 0) {
                    limited = false;
                }
                return limited;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
