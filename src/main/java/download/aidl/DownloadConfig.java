/*
 * Lets one process pass another a binder object that is typed only by its descriptor string, with
 * Stub as the local object and Proxy wrapping a remote IBinder. asInterface picks between them: a
 * binder that lives in this process gives back its own Stub, and any other binder is wrapped in a
 * new Proxy.
 */
package download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder handle for a task's configuration; it carries no calls, only its identity as a binder.
 */
public interface DownloadConfig extends IInterface {

    /** 远程端实现类 */
    public static abstract class Stub extends Binder implements DownloadConfig {
        /** 构造函数 */
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface on the same
            // binder finds it; without this, asInterface would wrap even an in-process Stub in a
            // Proxy.
            this.attachInterface(this, "download.aidl.DownloadConfig");
        }

        public static DownloadConfig asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("download.aidl.DownloadConfig");
            // The instanceof check also turns away a local object registered under this descriptor
            // but of another type, which then falls through to a Proxy.
            if (iInterface != null && iInterface instanceof DownloadConfig) {
                return (DownloadConfig) iInterface;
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
                    reply.writeString("download.aidl.DownloadConfig");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static DownloadConfig getDefaultImpl() {
            return null;
        }

        public static class Proxy implements DownloadConfig {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
