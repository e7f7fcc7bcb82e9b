/*
 * Wraps a binder under the descriptor string so that the service side can hold it as a
 * ForegroundCallback. Stub registers itself as the local object; asInterface returns that object
 * when the binder lives in this process and a Proxy over the raw IBinder otherwise.
 */
package download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder handle the service keeps for foreground callbacks; it carries no calls.
 */
public interface ForegroundCallback extends IInterface {

    /** 远程端实现类 */
    public static abstract class Stub extends Binder implements ForegroundCallback {
        /** 构造函数 */
        public Stub() {
            this.attachInterface(this, "download.aidl.ForegroundCallback");
        }

        public static ForegroundCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                // A null binder yields null rather than a Proxy, so callers must check the result.
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("download.aidl.ForegroundCallback");
            if (iInterface != null && iInterface instanceof ForegroundCallback) {
                return (ForegroundCallback) iInterface;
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
                // interface descriptor query
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("download.aidl.ForegroundCallback");
                    return true;
                default:
                    // Codes other than the descriptor query go to Binder's own handling, because
                    // this contract defines no transactions of its own.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static ForegroundCallback getDefaultImpl() {
            return null;
        }

        public static class Proxy implements ForegroundCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than the Proxy, so passing it on sends
                // the original handle.
                return this.remote;
            }
        }
    }
}
