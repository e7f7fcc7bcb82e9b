/*
 * Carries one call, which resolves a URL string and a name string to a Uri, across a Binder
 * boundary. A caller gets an implementation from Stub.asInterface. Proxy writes the descriptor
 * token and both strings into a Parcel and sends transaction code 1. On the receiving side,
 * Stub.onTransact checks the token, reads the strings back in the same order, calls the concrete
 * resolveUri and writes the result. A null result travels as a 0 marker with no Uri body, so both
 * sides read a presence flag before any Uri.
 */
package download.aidl;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IDownloadFileProvider extends IInterface {
    Uri resolveUri(String url, String name) throws RemoteException;

    /** 远程端实现类 */
    public static abstract class Stub extends Binder implements IDownloadFileProvider {
        /** 构造函数 */
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it,
            // which is how asInterface hands same-process callers the object itself instead of a
            // proxy.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
        }

        public static IDownloadFileProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
            // A binder from another process yields null here, and a local object of some other
            // interface fails the instanceof test; both cases fall through to a Proxy.
            if (iInterface != null && iInterface instanceof IDownloadFileProvider) {
                return (IDownloadFileProvider) iInterface;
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
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                    // Java evaluates arguments left to right, so url is read before name, matching
                    // the order Proxy writes them; swapping the order on either side would swap
                    // the two arguments.
                    Uri uri = this.resolveUri(data.readString(), data.readString());
                    // The no-exception header must come before the payload, because Proxy calls
                    // readException before it reads the presence flag.
                    reply.writeNoException();
                    if (uri != null) {
                        // 1 marks a present Uri and 0 a null one; Proxy reads this int first and
                        // unparcels a Uri only when it is nonzero.
                        reply.writeInt(1);
                        uri.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // interface descriptor query
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Returns null, so no fallback implementation is supplied by this code.
         */
        public static IDownloadFileProvider getDefaultImpl() {
            return null;
        }

        public static class Proxy implements IDownloadFileProvider {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Uri resolveUri(String url, String name) throws RemoteException {
                Uri uri = null;
                // Both parcels come from the shared pool and go back to it in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                    data.writeString(url);
                    data.writeString(name);
                    // Flags 0 makes this a blocking two-way call, so the reply is filled in before
                    // transact returns.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        IDownloadFileProvider.Stub.getDefaultImpl();
                    }
                    // Rethrows any exception the remote side wrote into the reply header, before
                    // the flag and Uri are read.
                    reply.readException();
                    // Example: if the remote resolveUri returned null, the reply holds the header
                    // and then 0, so uri stays null and null is returned.
                    if (reply.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(reply);
                    }

                    return uri;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
