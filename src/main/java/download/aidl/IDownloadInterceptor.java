/*
 * Lets a remote party answer one yes-or-no question, shouldIntercept, over Binder. asInterface
 * returns the local Stub when the binder lives in the same process, and otherwise wraps the binder
 * in a Proxy. Proxy sends transaction code 1 carrying only the descriptor token. Stub.onTransact
 * verifies the token, calls the concrete shouldIntercept and replies with the no-exception header
 * followed by an int flag.
 */
package download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDownloadInterceptor extends IInterface {
    boolean shouldIntercept() throws RemoteException;

    /** 远程端实现类 */
    public static abstract class Stub extends Binder implements IDownloadInterceptor {
        /** 构造函数 */
        public Stub() {
            // Attaching the descriptor is what lets asInterface find this object through
            // queryLocalInterface and skip the proxy.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
        }

        public static IDownloadInterceptor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // For a binder owned by another process this returns null, which leads to the Proxy
            // branch below.
            IInterface iInterface = iBinder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
            if (iInterface != null && iInterface instanceof IDownloadInterceptor) {
                return (IDownloadInterceptor) iInterface;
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
                    // enforceInterface rejects a parcel whose token differs from this descriptor,
                    // so a mismatched caller fails before shouldIntercept runs.
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
                    boolean shouldIntercept = this.shouldIntercept();
                    reply.writeNoException();
                    // The boolean travels as an int: true becomes 1 and false becomes 0, and Proxy
                    // turns any nonzero value back into true.
                    reply.writeInt(shouldIntercept ? 1 : 0);
                    return true;
                // interface descriptor query
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query with the same string the token
                    // checks use.
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static IDownloadInterceptor getDefaultImpl() {
            return null;
        }

        public static class Proxy implements IDownloadInterceptor {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean shouldIntercept() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlInterceptor");
                    // Flags 0 makes this a two-way call that waits for the reply before
                    // continuing.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        IDownloadInterceptor.Stub.getDefaultImpl();
                    }
                    reply.readException();
                    // Example: a reply holding the header and then 1 yields true; a reply holding
                    // the header and then 0 yields false.
                    return reply.readInt() != 0;
                } finally {
                    // Recycling happens after the return value has been read, because the finally
                    // block runs only once the int is out of the reply.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
