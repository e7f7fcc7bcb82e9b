/*
 * Defines a three-call binder interface for one download task and the two sides that carry it
 * across processes. A caller holding an IBinder goes through Stub.asInterface, which returns the
 * local object when the binder lives in the same process and otherwise wraps it in Proxy. Proxy
 * writes the interface token, sends a transaction code and reads the reply. Stub.onTransact checks
 * the token, calls the matching method on the concrete subclass and writes the result in the
 * layout Proxy reads. Both sides must agree on the codes, the descriptor string and the
 * presence-int layout for DownloadInfo.
 */
package app.download.aidl;

import download.aidl.IDownloadFileProvider;
import download.aidl.TaskMonitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder contract for one running task: getDownloadInfo 1, getProcessCallback 2, getMonitor 3.
 * The info travels as a parcelable, the two callbacks as binders.
 */
public interface DownloadAidlTask extends IInterface {
    DownloadInfo getDownloadInfo() throws RemoteException;

    TaskMonitor getProcessCallback() throws RemoteException;

    IDownloadFileProvider getMonitor() throws RemoteException;

    /** 远程端实现类 */
    public static abstract class Stub extends Binder implements DownloadAidlTask {
        /** 构造函数 */
        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it, so callers in the same process skip parceling entirely.
            this.attachInterface(this, "app.download.aidl.DownloadAidlTask");
        }

        /**
         * Returns null for a null binder, the local object when one with this descriptor exists in
         * this process, and a new Proxy otherwise; the instanceof check keeps a different local
         * interface under the same descriptor from being cast.
         */
        public static DownloadAidlTask asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("app.download.aidl.DownloadAidlTask");
            if (iInterface != null && iInterface instanceof DownloadAidlTask) {
                return (DownloadAidlTask) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** 传输数据 */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface reads the token that Proxy wrote first, so a call carrying
                    // a different descriptor fails before the method runs.
                    data.enforceInterface("app.download.aidl.DownloadAidlTask");
                    DownloadInfo info = this.getDownloadInfo();
                    // The no-exception header must come before any payload, because Proxy calls
                    // readException before reading anything else.
                    reply.writeNoException();
                    // A presence int precedes the info: 1 means it follows, 0 means null.
                    if (info != null) {
                        reply.writeInt(1);
                        info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("app.download.aidl.DownloadAidlTask");
                    TaskMonitor monitor = this.getProcessCallback();
                    reply.writeNoException();
                    // The binder itself is sent, so the caller reaches the same object.
                    reply.writeStrongBinder(monitor != null ? monitor.asBinder() : null);
                    return true;
                case 3:
                    data.enforceInterface("app.download.aidl.DownloadAidlTask");
                    IDownloadFileProvider provider = this.getMonitor();
                    reply.writeNoException();
                    reply.writeStrongBinder(provider != null ? provider.asBinder() : null);
                    return true;
                // interface descriptor query
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("app.download.aidl.DownloadAidlTask");
                    return true;
                default:
                    // Any other code falls back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Returns null in every case.
         */
        public static DownloadAidlTask getDefaultImpl() {
            return null;
        }

        /**
         * On the client side, each call obtains two parcels and writes only the interface token as
         * its argument. It transacts synchronously with flags 0 and recycles both parcels in
         * finally, even when readException throws.
         */
        public static class Proxy implements DownloadAidlTask {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this, so a Proxy passed back across a
                // process boundary sends the binder it wraps.
                return this.remote;
            }

            @Override
            public DownloadInfo getDownloadInfo() throws RemoteException {
                DownloadInfo info = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("app.download.aidl.DownloadAidlTask");
                    if (!this.remote.transact(1, data, reply, 0)) {
                        DownloadAidlTask.Stub.getDefaultImpl();
                    }
                    // readException rethrows an exception that the Stub side wrote in place of
                    // writeNoException, so the payload is read only on success.
                    reply.readException();
                    // Mirrors Stub's presence int: 0 leaves info null, and any other value means
                    // the parcelable follows, e.g. 1 and then the fourteen DownloadInfo fields.
                    if (reply.readInt() != 0) {
                        info = DownloadInfo.CREATOR.createFromParcel(reply);
                    }
                    return info;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public TaskMonitor getProcessCallback() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("app.download.aidl.DownloadAidlTask");
                    if (!this.remote.transact(2, data, reply, 0)) {
                        DownloadAidlTask.Stub.getDefaultImpl();
                    }
                    reply.readException();
                    // The reply holds a single binder, possibly null, which
                    // TaskMonitor.Stub.asInterface turns into a TaskMonitor on this side.
                    return TaskMonitor.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IDownloadFileProvider getMonitor() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("app.download.aidl.DownloadAidlTask");
                    if (!this.remote.transact(3, data, reply, 0)) {
                        DownloadAidlTask.Stub.getDefaultImpl();
                    }
                    reply.readException();
                    // The same single-binder reply as getProcessCallback, converted through
                    // IDownloadFileProvider.Stub.asInterface.
                    return IDownloadFileProvider.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
