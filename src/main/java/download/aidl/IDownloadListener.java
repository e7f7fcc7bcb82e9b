/*
 * Sends download lifecycle events, plus one status query, from one process to a listener in
 * another over Binder. asInterface picks the in-process Stub or wraps a remote binder in a Proxy.
 * Each Proxy method writes the descriptor token, then each argument as a presence int followed by
 * the object's own parcel form when the flag is nonzero, and sends a fixed transaction code.
 * Stub.onTransact reads the same token, flags and objects in the same order, calls the matching
 * method on the concrete subclass and writes the no-exception header. The codes run from 1 for
 * getStatus through 13 for onRestart in declaration order, and both sides must keep them in step.
 */
package download.aidl;

import vendor.sdk.lib.download.core.exception.DownloadException;
import app.download.aidl.DownloadInfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDownloadListener extends IInterface {
    /**
     * This is the only method that returns data; its int travels back in the reply after the
     * no-exception header, while every event method's reply carries only the header.
     */
    int getStatus() throws RemoteException;

    void onStart(DownloadInfo info) throws RemoteException;

    void onPause(DownloadInfo info) throws RemoteException;

    void onCancel(DownloadInfo info) throws RemoteException;

    void onComplete(DownloadInfo info) throws RemoteException;

    void onRetry(DownloadInfo info) throws RemoteException;

    /**
     * The three two-argument events, onError, onWarn and onPartialError, write the info flag and
     * body before the exception flag and body, and the Stub reads them back in that order.
     */
    void onError(DownloadInfo info, DownloadException exception) throws RemoteException;

    void onPrepare(DownloadInfo info) throws RemoteException;

    void onSuccess(DownloadInfo info) throws RemoteException;

    void onFinish(DownloadInfo info) throws RemoteException;

    void onWarn(DownloadInfo info, DownloadException exception) throws RemoteException;

    void onPartialError(DownloadInfo info, DownloadException exception) throws RemoteException;

    void onRestart(DownloadInfo info) throws RemoteException;

    /** 远程端实现类 */
    public static abstract class Stub extends Binder implements IDownloadListener {
        /** 构造函数 */
        public Stub() {
            // Attaching the descriptor lets queryLocalInterface return this object, so in-process
            // callers invoke the listener directly without parceling anything.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
        }

        public static IDownloadListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A remote binder returns null here, and so does a local binder registered under
            // another descriptor; both lead to a new Proxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (iInterface != null && iInterface instanceof IDownloadListener) {
                return (IDownloadListener) iInterface;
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
                    // The token check runs before any argument is read, so a parcel built for
                    // another interface is rejected before the listener is called.
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    int status = this.getStatus();
                    reply.writeNoException();
                    // Whatever getStatus returned is written unchanged; this method puts no range
                    // or meaning on the value.
                    reply.writeInt(status);
                    return true;
                case 2:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo startInfo = null;
                    // A zero flag means the caller passed null and no DownloadInfo body follows; a
                    // nonzero flag means DownloadInfo.CREATOR reads the body from the current
                    // position.
                    if (data.readInt() != 0) {
                        startInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    // The listener is called even when startInfo is null, so an implementation
                    // receives null rather than a skipped event.
                    this.onStart(startInfo);
                    // Void events still write the header, because the Proxy side calls
                    // readException on every reply.
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo pauseInfo = null;
                    // Same layout as the start event: token, presence int, then the optional
                    // DownloadInfo body.
                    if (data.readInt() != 0) {
                        pauseInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    this.onPause(pauseInfo);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo cancelInfo = null;
                    if (data.readInt() != 0) {
                        cancelInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    // Cancellation reaches the listener whether or not the caller attached an info
                    // object.
                    this.onCancel(cancelInfo);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    // The completion event uses code 5 and, like the other single-argument events,
                    // carries at most one DownloadInfo.
                    DownloadInfo completeInfo = null;
                    if (data.readInt() != 0) {
                        completeInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    this.onComplete(completeInfo);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo retryInfo = null;
                    // Code 6 shares the layout of codes 2 to 5; only the listener method it calls
                    // differs.
                    if (data.readInt() != 0) {
                        retryInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    this.onRetry(retryInfo);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo errorInfo = null;
                    // The info body is consumed in full before the exception flag is read; if
                    // DownloadInfo's parcel form differed between the two sides, the exception
                    // flag would be read from the wrong offset.
                    if (data.readInt() != 0) {
                        errorInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    DownloadException errorException = null;
                    if (data.readInt() != 0) {
                        // DownloadException is itself parcelable, and its CREATOR reads its body
                        // from the position right after its presence flag.
                        errorException = DownloadException.CREATOR.createFromParcel(data);
                    }

                    // Example: Proxy.onError(info, null) writes the token, 1, the info body and
                    // then 0, so here errorInfo is rebuilt and errorException stays null.
                    this.onError(errorInfo, errorException);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo prepareInfo = null;
                    // The prepare event is code 8, so it comes after the error code even though
                    // its name suggests an earlier stage; only the numeric code links the two
                    // sides.
                    if (data.readInt() != 0) {
                        prepareInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    this.onPrepare(prepareInfo);
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo successInfo = null;
                    if (data.readInt() != 0) {
                        successInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    // Success and finish are separate codes, 9 and 10, and each triggers only its
                    // own listener method.
                    this.onSuccess(successInfo);
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo finishInfo = null;
                    if (data.readInt() != 0) {
                        finishInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    this.onFinish(finishInfo);
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo warnInfo = null;
                    // The warning event has the same two-part layout as the error event, so a null
                    // info followed by a present exception arrives as 0, then 1 and the exception
                    // body.
                    if (data.readInt() != 0) {
                        warnInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    DownloadException warnException = null;
                    if (data.readInt() != 0) {
                        warnException = DownloadException.CREATOR.createFromParcel(data);
                    }

                    this.onWarn(warnInfo, warnException);
                    reply.writeNoException();
                    return true;
                case 12:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo partialErrorInfo = null;
                    if (data.readInt() != 0) {
                        partialErrorInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    DownloadException partialErrorException = null;
                    // A zero flag here leaves partialErrorException null, and no bytes are
                    // consumed for it.
                    if (data.readInt() != 0) {
                        partialErrorException = DownloadException.CREATOR.createFromParcel(data);
                    }

                    this.onPartialError(partialErrorInfo, partialErrorException);
                    reply.writeNoException();
                    return true;
                case 13:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    DownloadInfo restartInfo = null;
                    if (data.readInt() != 0) {
                        // Code 13 is the highest code handled here; an event added later needs the
                        // next free code on both sides.
                        restartInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    }

                    this.onRestart(restartInfo);
                    reply.writeNoException();
                    return true;
                // interface descriptor query
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query with the same string the token
                    // checks use.
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    return true;
                default:
                    // Codes not listed above go to Binder.onTransact, which handles its own system
                    // codes and reports false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static IDownloadListener getDefaultImpl() {
            return null;
        }

        public static class Proxy implements IDownloadListener {
            /**
             * Every transact call goes through this binder, and asBinder returns it instead of the
             * proxy.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getStatus() throws RemoteException {
                // Both parcels are taken from the pool here and returned in the finally block,
                // even when the call throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    // Flags 0 makes this a blocking two-way call, so the reply holds the status
                    // before readInt runs.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                    // The int is returned as received, after readException has rethrown any
                    // exception the remote getStatus wrote.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStart(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    // Null is written as a lone 0 so the Stub can tell it apart from a present
                    // object; writeToParcel with flags 0 then writes the body right after the 1.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Code 2 must match case 2 in onTransact, or the remote side would call a
                    // different listener method.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    // Even void events wait for the reply and check it, so an exception the remote
                    // listener wrote into the reply is rethrown here to the caller.
                    reply.readException();
                } finally {
                    // The reply is recycled before data; both are recycled after readException, so
                    // nothing is read from a returned parcel.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPause(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 pairs with the pause case on the Stub side.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancel(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 4 pairs with the cancel case on the Stub side.
                    if (!this.remote.transact(4, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onComplete(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 5 pairs with the complete case on the Stub side.
                    if (!this.remote.transact(5, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRetry(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 6 pairs with the retry case on the Stub side.
                    if (!this.remote.transact(6, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(DownloadInfo info, DownloadException exception)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The exception goes after the info, mirroring the read order in case 7;
                    // reversing the two blocks would make the Stub parse an exception as
                    // DownloadInfo.
                    if (exception != null) {
                        data.writeInt(1);
                        exception.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 7 carries both objects, so the request parcel holds two presence flags.
                    if (!this.remote.transact(7, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPrepare(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 8 pairs with the prepare case on the Stub side.
                    if (!this.remote.transact(8, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 9 pairs with the success case on the Stub side.
                    if (!this.remote.transact(9, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinish(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 10 pairs with the finish case on the Stub side.
                    if (!this.remote.transact(10, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onWarn(DownloadInfo info, DownloadException exception) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The warning writes its exception in the same position as onError, after the
                    // info body, so case 11 can read both in order.
                    if (exception != null) {
                        data.writeInt(1);
                        exception.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(11, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPartialError(DownloadInfo info, DownloadException exception)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null exception costs only the 0 flag; the Stub then passes null as the
                    // second argument.
                    if (exception != null) {
                        data.writeInt(1);
                        exception.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 12 pairs with the partial-error case on the Stub side.
                    if (!this.remote.transact(12, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRestart(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 13 pairs with the restart case on the Stub side, the last code in the
                    // table.
                    if (!this.remote.transact(13, data, reply, 0)) {
                        IDownloadListener.Stub.getDefaultImpl();
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
