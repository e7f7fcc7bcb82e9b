/*
 * Gives a task's progress callback a binder identity under the descriptor string, with no methods
 * to call through it. A Stub subclass is the in-process object; asInterface returns it directly
 * when queryLocalInterface finds it, and otherwise wraps the IBinder in a Proxy that only hands
 * that binder back.
 */
package download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder handle for a task's progress callback; it carries no calls, only its identity as a binder.
 */
public interface TaskMonitor extends IInterface {

    /** 远程端实现类 */
    public static abstract class Stub extends Binder implements TaskMonitor {
        /** 构造函数 */
        public Stub() {
            // attachInterface has to run before asInterface can find this object locally; without
            // it every lookup would produce a Proxy.
            this.attachInterface(this, "download.aidl.TaskMonitor");
        }

        public static TaskMonitor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("download.aidl.TaskMonitor");
            if (iInterface != null && iInterface instanceof TaskMonitor) {
                return (TaskMonitor) iInterface;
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
                    // Answering the descriptor query lets the other side check which contract the
                    // binder speaks.
                    reply.writeString("download.aidl.TaskMonitor");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Returns null unconditionally, so there is no fallback implementation to consult.
         */
        public static TaskMonitor getDefaultImpl() {
            return null;
        }

        public static class Proxy implements TaskMonitor {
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
