/*
 * Defines the cross-process contract of a download service. The interface lists the task, chunk,
 * listener and query operations. Stub turns incoming binder transactions into calls on a local
 * implementation, and Proxy turns method calls into transactions on a remote binder. Callers get
 * an object through Stub.asInterface, which returns the local implementation when the binder lives
 * in the same process and otherwise wraps it in a Proxy. Both sides must agree on each transaction
 * code, the argument order, the 0/1 booleans and the 1/0 marker in front of nullable parcelables.
 */
package app.download.aidl2;

import app.download.service.DownloadServiceImpl;
import app.download.aidl.DownloadAidlTask;
import app.download.aidl.DownloadChunk;
import app.download.aidl.DownloadInfo;
import download.aidl.DownloadConfig;
import download.aidl.ForegroundCallback;
import download.aidl.IDownloadFileProvider;
import download.aidl.IDownloadListener;
import download.aidl.TaskMonitor;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method declares RemoteException because, when it is reached through Stub.Proxy, the call
 * is a binder transaction that can fail if the remote process is gone. A Stub implementation
 * called directly in its own process crosses no binder.
 */
public interface DownloadAidlService extends IInterface {
   /**
    * Sent as transaction 54 with no arguments. The reply carries one int, and the proxy reads any
    * nonzero value as true.
    */
   boolean hasActiveTasks() throws RemoteException;

   /**
    * Transaction 50 sends the task id. The reply carries a binder that the proxy wraps with
    * DownloadConfig.Stub.asInterface, which gives null when the service returned null.
    */
   DownloadConfig getCallback(int taskId) throws RemoteException;

   /**
    * Transaction 51 has the same shape as getCallback, but the returned binder is wrapped as a
    * TaskMonitor.
    */
   TaskMonitor getProcessCallback(int taskId) throws RemoteException;

   /**
    * Transaction 53 returns a binder that is wrapped as an IDownloadFileProvider, or null when a
    * null binder was written.
    */
   IDownloadFileProvider getMonitor(int taskId) throws RemoteException;

   /**
    * Transaction 12 takes one string. The reply is a typed list of DownloadInfo, and it arrives as
    * null when the service returned null, because Parcel writes a null list as count -1.
    */
   List<DownloadInfo> getTasksByName(String name) throws RemoteException;

   /**
    * Transaction 16 uses the same string-in, DownloadInfo-list-out encoding as getTasksByName.
    */
   List<DownloadInfo> getTasksByUrl(String url) throws RemoteException;

   /**
    * Transaction 17 uses the same string-in, DownloadInfo-list-out encoding as getTasksByName.
    */
   List<DownloadInfo> getTasksByTag(String tag) throws RemoteException;

   /**
    * Transaction 18 uses the same encoding as the other DownloadInfo list queries.
    */
   List<DownloadInfo> getFinishedTasks(String tag) throws RemoteException;

   /**
    * Transaction 31 takes its single string argument under the name tag. Its encoding matches the
    * other DownloadInfo list queries.
    */
   List<DownloadInfo> getTasksByStatus(String tag) throws RemoteException;

   /**
    * Transaction 13 takes a task id. The reply is a typed DownloadChunk list, rebuilt through
    * DownloadChunk.CREATOR.
    */
   List<DownloadChunk> getChunks(int taskId) throws RemoteException;

   /**
    * Transaction 11 replies with an int marker: 1 followed by the DownloadInfo fields, or 0 alone.
    * A null result therefore comes back as null rather than as an empty object.
    */
   DownloadInfo getTaskInfo(int taskId) throws RemoteException;

   /**
    * Transaction 35 sends taskId, then the flag as int 1 or 0. For example, (7, true) goes out as
    * 7, 1.
    */
   void setNetworkFlag(int taskId, boolean flag) throws RemoteException;

   /**
    * Transaction 21 uses the same taskId-then-0/1-flag layout as setNetworkFlag.
    */
   void setAllowed(int taskId, boolean flag) throws RemoteException;

   /**
    * Transaction 3 uses the same taskId-then-0/1-flag layout as setNetworkFlag.
    */
   void setTaskFlag(int taskId, boolean flag) throws RemoteException;

   /**
    * Transaction 52 sends the config as a binder reference, not a copy, so the service ends up
    * holding a handle to the object the caller passed. A null config is written as a null binder
    * and arrives as null.
    */
   void setTaskConfig(int taskId, DownloadConfig taskConfig) throws RemoteException;

   /**
    * Transaction 48 passes the callback as a binder reference, and null is carried as a null
    * binder.
    */
   void setForegroundCallback(ForegroundCallback callback) throws RemoteException;

   /**
    * Transaction 29 is sent one-way. The proxy passes no reply parcel and returns without waiting,
    * so nothing the service returns or throws reaches the caller.
    */
   void setLogEnabled(boolean enabled) throws RemoteException;

   /**
    * Transaction 8 replies with a long, so sizes beyond the int range survive the trip.
    */
   long getTaskSize(int taskId) throws RemoteException;

   /**
    * Transaction 9 replies with one int, which the proxy returns unchanged.
    */
   int getTaskStatus(int taskId) throws RemoteException;

   /**
    * Transaction 36 replies with one int.
    */
   int getRetryCount(int taskId) throws RemoteException;

   /**
    * Transaction 4 replies with a 0/1 int.
    */
   boolean isTaskRunning(int taskId) throws RemoteException;

   /**
    * Transaction 10 replies with a 0/1 int.
    */
   boolean isTaskPaused(int taskId) throws RemoteException;

   /**
    * Transaction 39 replies with a 0/1 int.
    */
   boolean isTaskCompleted(int taskId) throws RemoteException;

   /**
    * Transaction 32 replies with a 0/1 int.
    */
   boolean isRangeSupported(int taskId) throws RemoteException;

   /**
    * Transaction 44 replies with a 0/1 int.
    */
   boolean isTaskValid(int taskId) throws RemoteException;

   /**
    * Transaction 38 sends the task behind a 1/0 null marker. The reply int, where nonzero means
    * true, becomes the result.
    */
   boolean updateTask(DownloadInfo downloadTask) throws RemoteException;

   /**
    * Transaction 27 uses the same null-marker request and boolean reply as updateTask.
    */
   boolean insertTask(DownloadInfo downloadTask) throws RemoteException;

   /**
    * Transaction 49 carries two ints in the order taskId, retryCount, and the stub reads them back
    * in that same order.
    */
   void setProgress(int taskId, int retryCount) throws RemoteException;

   /**
    * Transaction 55 writes the delay as a long after the task id.
    */
   void setRetryDelay(int taskId, long retryDelay) throws RemoteException;

   /**
    * Transaction 41 sends taskId and index as ints, then downloadedBytes as a long.
    */
   void updateChunkProgress(int taskId, int index, long downloadedBytes) throws RemoteException;

   /**
    * Transaction 42 sends three ints (taskId, index, segIdx), then totalBytes as a long. All three
    * are plain ints, so swapping two of them on one side only would pass wrong values without any
    * error.
    */
   void updateChunkBytes(int taskId, int index, int segIdx, long totalBytes) throws RemoteException;

   /**
    * Transaction 43 sends all four values as ints, so startOffset and totalBytes are limited to
    * 2147483647, unlike the long byte counts of transactions 41 and 42.
    */
   void updateChunkRange(int taskId, int index, int startOffset, int totalBytes) throws RemoteException;

   /**
    * Transaction 37 sends the chunk behind a 1/0 null marker, so null is allowed on the wire.
    */
   void updateChunk(DownloadChunk chunk) throws RemoteException;

   /**
    * Transaction 2 sends one int. deleteTask has the identical layout, so only the code tells the
    * two apart.
    */
   void removeTask(int taskId) throws RemoteException;

   /**
    * Transaction 33 sends one int, with the same layout as removeTask.
    */
   void deleteTask(int taskId) throws RemoteException;

   /**
    * Transaction 23 sends one int.
    */
   void resumeTask(int taskId) throws RemoteException;

   /**
    * Transaction 40 sends one int.
    */
   void restartTask(int taskId) throws RemoteException;

   /**
    * Transaction 5 sends one int.
    */
   void cancelTask(int taskId) throws RemoteException;

   /**
    * Transaction 6 sends one int.
    */
   void pauseTask(int taskId) throws RemoteException;

   /**
    * Transaction 19 writes the strings with writeStringList, and the stub rebuilds them as an
    * ArrayList. A null list stays null because it is written as count -1.
    */
   void pauseTasks(List<String> tasks) throws RemoteException;

   /**
    * Transaction 20 uses the same string-list encoding as pauseTasks.
    */
   void resumeTasks(List<String> tasks) throws RemoteException;

   /**
    * Transaction 28 is one-way, like setLogEnabled. The notification follows a 1/0 null marker and
    * is rebuilt with Notification.CREATOR in the receiving process.
    */
   void showNotification(int taskId, Notification notification) throws RemoteException;

   /**
    * Transaction 1 passes the task as a binder, so the service holds a live reference into the
    * caller rather than a copy.
    */
   void registerListener(DownloadAidlTask downloadTask) throws RemoteException;

   /**
    * Transaction 25 is written in the order index, id, listener binder, length, isFirst.
    */
   void addChunkAsync(int index, int id, IDownloadListener listener, int length, boolean isFirst) throws RemoteException;

   /**
    * Transaction 26 uses the same layout as addChunkAsync, with isLast appended as one more 0/1
    * int.
    */
   void addChunk(int index, int id, IDownloadListener listener, int length, boolean isFirst, boolean isLast) throws RemoteException;

   /**
    * Transaction 24 uses the same five-field layout as addChunkAsync and differs only in its code,
    * so the two codes must never be swapped on one side alone.
    */
   void addChunkWithCallback(int index, int id, IDownloadListener listener, int length, boolean isFirst) throws RemoteException;

   /**
    * Transaction 47 sends taskId, then the chunks as a typed list, which the stub rebuilds through
    * DownloadChunk.CREATOR.
    */
   void saveChunks(int taskId, List<DownloadChunk> chunks) throws RemoteException;

   /**
    * Transaction 46 uses the same taskId-plus-chunk-list layout as saveChunks.
    */
   void appendChunks(int taskId, List<DownloadChunk> chunks) throws RemoteException;

   /**
    * Transaction 34 takes no arguments and replies with a 0/1 int.
    */
   boolean isAlive() throws RemoteException;

   /**
    * Transaction 7 sends nothing but the interface token.
    */
   void clearAll() throws RemoteException;

   /**
    * Transaction 45 sends nothing but the interface token.
    */
   void stopService() throws RemoteException;

   /**
    * This is the receiving side. A concrete subclass supplies the methods, and the binder
    * framework delivers each incoming remote transaction to onTransact on a binder thread.
    */
   public static abstract class Stub extends Binder implements DownloadAidlService {

      /**
       * Registering this object under the descriptor is what lets queryLocalInterface in
       * asInterface find it, so callers in the same process skip parceling entirely.
       */
      public Stub() {
         this.attachInterface(this, "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
      }

      /**
       * Returns null for a null binder. It returns the object itself when the binder was created
       * in this process and implements this interface, and otherwise a new Proxy, so each remote
       * lookup builds a fresh Proxy unless the caller keeps one.
       */
      public static DownloadAidlService asInterface(IBinder obj) {
         if(obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
            return iin != null && iin instanceof DownloadAidlService?(DownloadAidlService)iin:new Stub.Proxy(obj);
         }
      }

      /**
       * The stub is its own binder, so handing it to another process exposes the onTransact
       * dispatch below.
       */
      public IBinder asBinder() {
         return this;
      }

      /**
       * Dispatches on the code the Proxy chose. Each case checks the interface token, reads the
       * arguments in exactly the order Proxy wrote them, then calls the implementation. For
       * two-way calls it writes the no-exception header before any result, because the proxy reads
       * the header first. Returning true marks the code as handled.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Proxy writes this same string on every call and enforceInterface checks it, so the
         // copies must stay identical or every call fails with a SecurityException.
         String descriptor = "com.ss.android.socialbase.downloader.downloader.IDownloadAidlService";
         switch(code) {
         case 1: {
            data.enforceInterface(descriptor);
            // A null binder from the caller yields a null task, which is passed on unchanged to
            // registerListener.
            DownloadAidlTask task = DownloadAidlTask.Stub.asInterface(data.readStrongBinder());
            this.registerListener(task);
            reply.writeNoException();
            return true;
         }
         case 2: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            this.removeTask(taskId);
            reply.writeNoException();
            return true;
         }
         case 3: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            // Any nonzero int counts as true, which matches the 1 or 0 the proxy writes.
            boolean flag = 0 != data.readInt();
            this.setTaskFlag(taskId, flag);
            reply.writeNoException();
            return true;
         }
         case 4: {
            data.enforceInterface(descriptor);
            // The task id is read inline, and the 0/1 result goes after the header.
            boolean running = this.isTaskRunning(data.readInt());
            reply.writeNoException();
            reply.writeInt(running?1:0);
            return true;
         }
         case 5: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            this.cancelTask(taskId);
            reply.writeNoException();
            return true;
         }
         case 6: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            this.pauseTask(taskId);
            reply.writeNoException();
            return true;
         }
         // There are no arguments beyond the token, and the reply holds only the header.
         case 7:
            data.enforceInterface(descriptor);
            this.clearAll();
            reply.writeNoException();
            return true;
         case 8: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            // The size goes back as a long, matching the proxy's readLong.
            long size = this.getTaskSize(taskId);
            reply.writeNoException();
            reply.writeLong(size);
            return true;
         }
         case 9: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            int status = this.getTaskStatus(taskId);
            reply.writeNoException();
            reply.writeInt(status);
            return true;
         }
         case 10: {
            data.enforceInterface(descriptor);
            boolean paused = this.isTaskPaused(data.readInt());
            reply.writeNoException();
            reply.writeInt(paused?1:0);
            return true;
         }
         case 11: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            DownloadInfo info = this.getTaskInfo(taskId);
            reply.writeNoException();
            // The 1/0 marker lets a null DownloadInfo cross the binder.
            // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is a return value.
            if(info != null) {
               reply.writeInt(1);
               info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
               reply.writeInt(0);
            }

            return true;
         }
         case 12: {
            data.enforceInterface(descriptor);
            String key = data.readString();
            List tasks = this.getTasksByName(key);
            reply.writeNoException();
            // writeTypedList writes the count and then each element, or -1 for a null list, and
            // the proxy's createTypedArrayList turns -1 back into null.
            reply.writeTypedList(tasks);
            return true;
         }
         case 13: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            List chunks = this.getChunks(taskId);
            reply.writeNoException();
            reply.writeTypedList(chunks);
            return true;
         }
         case 14: {
            data.enforceInterface(descriptor);
            String url = data.readString();
            String savePath = data.readString();
            // Codes 14, 15, 22 and 30 call methods declared on DownloadServiceImpl rather than on
            // this interface, reaching them by casting this. They therefore succeed only when the
            // stub object is a DownloadServiceImpl. This case reads url then savePath and answers
            // with an int.
            int _result = ((DownloadServiceImpl)this).findTaskId(url, savePath);
            reply.writeNoException();
            reply.writeInt(_result);
            return true;
         }
         case 15: {
            data.enforceInterface(descriptor);
            String url = data.readString();
            String savePath = data.readString();
            // Takes the same two strings as code 14, but the reply is a nullable DownloadInfo
            // behind a 1/0 marker.
            DownloadInfo info = ((DownloadServiceImpl)this).findTask(url, savePath);
            reply.writeNoException();
            if(info != null) {
               reply.writeInt(1);
               info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
               reply.writeInt(0);
            }

            return true;
         }
         case 16: {
            data.enforceInterface(descriptor);
            String key = data.readString();
            List tasks = this.getTasksByUrl(key);
            reply.writeNoException();
            reply.writeTypedList(tasks);
            return true;
         }
         case 17: {
            data.enforceInterface(descriptor);
            String key = data.readString();
            List tasks = this.getTasksByTag(key);
            reply.writeNoException();
            reply.writeTypedList(tasks);
            return true;
         }
         case 18: {
            data.enforceInterface(descriptor);
            String key = data.readString();
            List tasks = this.getFinishedTasks(key);
            reply.writeNoException();
            reply.writeTypedList(tasks);
            return true;
         }
         case 19: {
            data.enforceInterface(descriptor);
            // createStringArrayList rebuilds the list the proxy wrote with writeStringList, and
            // gives null when a null list was sent.
            ArrayList names = data.createStringArrayList();
            this.pauseTasks(names);
            reply.writeNoException();
            return true;
         }
         case 20: {
            data.enforceInterface(descriptor);
            ArrayList names = data.createStringArrayList();
            this.resumeTasks(names);
            reply.writeNoException();
            return true;
         }
         case 21: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            boolean flag = 0 != data.readInt();
            this.setAllowed(taskId, flag);
            reply.writeNoException();
            return true;
         }
         // Reads a task id and a 0/1 flag like code 21, but hands them to
         // DownloadServiceImpl.setTaskOption through the same cast as code 14.
         case 22: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            boolean flag = 0 != data.readInt();
            ((DownloadServiceImpl)this).setTaskOption(taskId, flag);
            reply.writeNoException();
            return true;
         }
         case 23: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            this.resumeTask(taskId);
            reply.writeNoException();
            return true;
         }
         case 24: {
            data.enforceInterface(descriptor);
            int index = data.readInt();
            int id = data.readInt();
            // The listener arrives as a binder and is wrapped with
            // IDownloadListener.Stub.asInterface, so a remote listener becomes a proxy and a
            // same-process listener is used directly.
            IDownloadListener listener = IDownloadListener.Stub.asInterface(data.readStrongBinder());
            // The read order index, id, listener, length, isFirst must match the proxy's write
            // order. Reading length before the binder would misparse the rest of the parcel.
            int length = data.readInt();
            boolean isFirst = 0 != data.readInt();
            this.addChunkWithCallback(index, id, listener, length, isFirst);
            reply.writeNoException();
            return true;
         }
         case 25: {
            data.enforceInterface(descriptor);
            int index = data.readInt();
            int id = data.readInt();
            IDownloadListener listener = IDownloadListener.Stub.asInterface(data.readStrongBinder());
            int length = data.readInt();
            boolean isFirst = 0 != data.readInt();
            this.addChunkAsync(index, id, listener, length, isFirst);
            reply.writeNoException();
            return true;
         }
         case 26: {
            data.enforceInterface(descriptor);
            int index = data.readInt();
            int id = data.readInt();
            IDownloadListener listener = IDownloadListener.Stub.asInterface(data.readStrongBinder());
            int length = data.readInt();
            boolean isFirst = 0 != data.readInt();
            // Code 26 alone carries this extra 0/1 int after isFirst.
            boolean isLast = 0 != data.readInt();
            this.addChunk(index, id, listener, length, isFirst, isLast);
            reply.writeNoException();
            return true;
         }
         case 27: {
            data.enforceInterface(descriptor);
            DownloadInfo info;
            // The marker is read first, because only a nonzero marker is followed by DownloadInfo
            // fields. Running the creator on a 0 marker would consume bytes that were never
            // written.
            if(0 != data.readInt()) {
               info = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
               info = null;
            }

            boolean inserted = this.insertTask(info);
            reply.writeNoException();
            reply.writeInt(inserted?1:0);
            return true;
         }
         // The proxy sends this call one-way and waits for no reply, so nothing is written back,
         // not even the exception header.
         case 28: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            Notification n;
            if(0 != data.readInt()) {
               n = Notification.CREATOR.createFromParcel(data);
            } else {
               n = null;
            }

            this.showNotification(taskId, n);
            return true;
         }
         // This is also a one-way call, so the case only reads the flag and writes no reply.
         case 29: {
            data.enforceInterface(descriptor);
            boolean enabled = 0 != data.readInt();
            this.setLogEnabled(enabled);
            return true;
         }
         case 30: {
            data.enforceInterface(descriptor);
            // Reads no arguments and answers through DownloadServiceImpl.isRunning as a 0/1 int,
            // using the same cast as code 14.
            boolean running = ((DownloadServiceImpl)this).isRunning();
            reply.writeNoException();
            reply.writeInt(running?1:0);
            return true;
         }
         case 31: {
            data.enforceInterface(descriptor);
            String key = data.readString();
            List tasks = this.getTasksByStatus(key);
            reply.writeNoException();
            reply.writeTypedList(tasks);
            return true;
         }
         case 32: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            boolean supported = this.isRangeSupported(taskId);
            reply.writeNoException();
            reply.writeInt(supported?1:0);
            return true;
         }
         case 33: {
            data.enforceInterface(descriptor);
            // Reads the task id and answers with a 0/1 int after the header.
            int taskId = data.readInt();
            this.deleteTask(taskId);
            reply.writeNoException();
            return true;
         }
         case 34: {
            data.enforceInterface(descriptor);
            boolean alive = this.isAlive();
            reply.writeNoException();
            reply.writeInt(alive?1:0);
            return true;
         }
         case 35: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            boolean flag = 0 != data.readInt();
            this.setNetworkFlag(taskId, flag);
            reply.writeNoException();
            return true;
         }
         case 36: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            int retryCount = this.getRetryCount(taskId);
            reply.writeNoException();
            reply.writeInt(retryCount);
            return true;
         }
         case 37: {
            data.enforceInterface(descriptor);
            DownloadChunk chunk;
            // Uses the same 1/0 marker check as code 27 before rebuilding the chunk.
            if(0 != data.readInt()) {
               chunk = DownloadChunk.CREATOR.createFromParcel(data);
            } else {
               chunk = null;
            }

            this.updateChunk(chunk);
            reply.writeNoException();
            return true;
         }
         case 38: {
            data.enforceInterface(descriptor);
            DownloadInfo info;
            if(0 != data.readInt()) {
               info = DownloadInfo.CREATOR.createFromParcel(data);
            } else {
               info = null;
            }

            boolean updated = this.updateTask(info);
            reply.writeNoException();
            reply.writeInt(updated?1:0);
            return true;
         }
         case 39: {
            data.enforceInterface(descriptor);
            boolean completed = this.isTaskCompleted(data.readInt());
            reply.writeNoException();
            reply.writeInt(completed?1:0);
            return true;
         }
         case 40: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            this.restartTask(taskId);
            reply.writeNoException();
            return true;
         }
         case 41: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            int index = data.readInt();
            long downloadedBytes = data.readLong();
            this.updateChunkProgress(taskId, index, downloadedBytes);
            reply.writeNoException();
            return true;
         }
         case 42: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            // The two ints index and segIdx follow taskId, and the long comes last, mirroring
            // updateChunkBytes in the proxy.
            int index = data.readInt();
            int segIdx = data.readInt();
            long totalBytes = data.readLong();
            this.updateChunkBytes(taskId, index, segIdx, totalBytes);
            reply.writeNoException();
            return true;
         }
         case 43: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            int index = data.readInt();
            int startOffset = data.readInt();
            // All four values are ints here, so the stub cannot receive a length above 2147483647
            // through this code.
            int totalBytes = data.readInt();
            this.updateChunkRange(taskId, index, startOffset, totalBytes);
            reply.writeNoException();
            return true;
         }
         case 44: {
            data.enforceInterface(descriptor);
            boolean valid = this.isTaskValid(data.readInt());
            reply.writeNoException();
            reply.writeInt(valid?1:0);
            return true;
         }
         case 45:
            data.enforceInterface(descriptor);
            this.stopService();
            reply.writeNoException();
            return true;
         case 46: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            // createTypedArrayList reads the count and rebuilds each chunk with
            // DownloadChunk.CREATOR. A count of -1 gives null.
            ArrayList chunks = data.createTypedArrayList(DownloadChunk.CREATOR);
            this.appendChunks(taskId, chunks);
            reply.writeNoException();
            return true;
         }
         case 47: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            ArrayList chunks = data.createTypedArrayList(DownloadChunk.CREATOR);
            this.saveChunks(taskId, chunks);
            reply.writeNoException();
            return true;
         }
         case 48: {
            data.enforceInterface(descriptor);
            // A null binder becomes a null callback, which is passed on to setForegroundCallback
            // as is.
            ForegroundCallback callback = ForegroundCallback.Stub.asInterface(data.readStrongBinder());
            this.setForegroundCallback(callback);
            reply.writeNoException();
            return true;
         }
         case 49: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            int retryCount = data.readInt();
            this.setProgress(taskId, retryCount);
            reply.writeNoException();
            return true;
         }
         case 50: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            DownloadConfig config = this.getCallback(taskId);
            reply.writeNoException();
            // A null config goes back as a null binder. Otherwise its binder is written, so the
            // caller receives a reference to the object rather than a copy.
            reply.writeStrongBinder(config != null?config.asBinder():null);
            return true;
         }
         case 51: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            TaskMonitor monitor = this.getProcessCallback(taskId);
            reply.writeNoException();
            reply.writeStrongBinder(monitor != null?monitor.asBinder():null);
            return true;
         }
         case 52: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            // The incoming binder is wrapped as a DownloadConfig, which is a proxy when it comes
            // from another process.
            DownloadConfig config = DownloadConfig.Stub.asInterface(data.readStrongBinder());
            this.setTaskConfig(taskId, config);
            reply.writeNoException();
            return true;
         }
         case 53: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            IDownloadFileProvider provider = this.getMonitor(taskId);
            reply.writeNoException();
            reply.writeStrongBinder(provider != null?provider.asBinder():null);
            return true;
         }
         case 54: {
            data.enforceInterface(descriptor);
            boolean active = this.hasActiveTasks();
            reply.writeNoException();
            reply.writeInt(active?1:0);
            return true;
         }
         case 55: {
            data.enforceInterface(descriptor);
            int taskId = data.readInt();
            long retryDelay = data.readLong();
            this.setRetryDelay(taskId, retryDelay);
            reply.writeNoException();
            return true;
         }
         // Answers the framework's descriptor query with the same string that enforceInterface
         // checks. No token is checked for this code.
         case IBinder.INTERFACE_TRANSACTION:
            reply.writeString(descriptor);
            return true;
         default:
            // Codes not listed fall through to Binder.onTransact, which handles the framework's
            // own codes and returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Always returns null. Each proxy method calls it when transact returns false.
       */
      public static DownloadAidlService getDefaultImpl() {
         return null;
      }

      /**
       * This is the client side. Each method writes its arguments into a pooled Parcel, sends it
       * through mRemote and unpacks the reply. It keeps no state besides the binder and obtains
       * fresh parcels on every call.
       */
      public static class Proxy implements DownloadAidlService {
         /**
          * This is the service's binder, possibly in another process, and every call goes through
          * it.
          */
         public IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         /**
          * Returns the wrapped remote binder, not the proxy, so passing a proxy on to another
          * process forwards the original service reference.
          */
         public IBinder asBinder() {
            return this.mRemote;
         }

         /**
          * Each two-way method below follows the same sequence: obtain data and reply parcels,
          * write the token and arguments, then transact with flags 0 so the call blocks until the
          * service answers. Finally it reads the exception header and then the result.
          */
         public boolean hasActiveTasks() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               // The token must be written first, because the stub's enforceInterface reads it
               // before any argument.
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               if(!this.mRemote.transact(54, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               // Rethrows an exception the service recorded in the reply. It has to come before
               // reading the result, because the header precedes the result in the parcel.
               _reply.readException();
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public DownloadConfig getCallback(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            DownloadConfig _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(50, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // The binder is read and wrapped before the reply is recycled. The wrapper holds
               // the binder, not the parcel, so it stays valid after the finally block.
               _result = DownloadConfig.Stub.asInterface(_reply.readStrongBinder());
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public TaskMonitor getProcessCallback(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            TaskMonitor _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(51, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // A null binder in the reply gives null from TaskMonitor.Stub.asInterface, so
               // callers have to handle a null monitor.
               _result = TaskMonitor.Stub.asInterface(_reply.readStrongBinder());
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public IDownloadFileProvider getMonitor(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            IDownloadFileProvider _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(53, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Same read-and-wrap step as getCallback, but wrapped as an IDownloadFileProvider.
               _result = IDownloadFileProvider.Stub.asInterface(_reply.readStrongBinder());
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public List<DownloadInfo> getTasksByName(String name) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            ArrayList _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeString(name);
               if(!this.mRemote.transact(12, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // createTypedArrayList builds a new list on every call. For the count -1 written
               // for a null list it returns null, so the result is not always a list.
               _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public List<DownloadInfo> getTasksByUrl(String url) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            ArrayList _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // A null url is allowed. writeString marks null distinctly, and the stub's
               // readString gives null back.
               _data.writeString(url);
               if(!this.mRemote.transact(16, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public List<DownloadInfo> getTasksByTag(String tag) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            ArrayList _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeString(tag);
               if(!this.mRemote.transact(17, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Same reply decoding as getTasksByName, so a null list from the service arrives
               // here as null.
               _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public List<DownloadInfo> getFinishedTasks(String tag) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            ArrayList _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeString(tag);
               if(!this.mRemote.transact(18, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Elements come from DownloadInfo.CREATOR, so they match the declared element type
               // even though the raw ArrayList is returned.
               _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public List<DownloadInfo> getTasksByStatus(String tag) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            ArrayList _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeString(tag);
               if(!this.mRemote.transact(31, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Decoded exactly like the other DownloadInfo list replies.
               _result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public List<DownloadChunk> getChunks(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            ArrayList _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(13, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Chunks are rebuilt through DownloadChunk.CREATOR, so this list holds new objects,
               // not references to the service's chunks.
               _result = _reply.createTypedArrayList(DownloadChunk.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public DownloadInfo getTaskInfo(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            DownloadInfo _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(11, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // A zero marker means the service had no DownloadInfo and nothing follows it, so
               // the creator runs only when the marker is nonzero.
               _result = 0 != _reply.readInt() ? DownloadInfo.CREATOR.createFromParcel(_reply) : null;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         /**
          * This call returns nothing, but the reply is still read so that an exception thrown by
          * the service surfaces here.
          */
         public void setNetworkFlag(int taskId, boolean flag) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Booleans go out as 1 or 0, and the stub treats any nonzero value as true.
               _data.writeInt(flag?1:0);
               if(!this.mRemote.transact(35, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void setAllowed(int taskId, boolean flag) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Same taskId-then-flag layout as setNetworkFlag, under code 21.
               _data.writeInt(flag?1:0);
               if(!this.mRemote.transact(21, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void setTaskFlag(int taskId, boolean flag) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Same two-int layout again, under code 3.
               _data.writeInt(flag?1:0);
               if(!this.mRemote.transact(3, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void setTaskConfig(int taskId, DownloadConfig taskConfig) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Only the config's binder is sent. A null config becomes a null binder, which the
               // stub wraps back to null.
               _data.writeStrongBinder(taskConfig != null?taskConfig.asBinder():null);
               if(!this.mRemote.transact(52, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void setForegroundCallback(ForegroundCallback callback) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // The callback crosses as a binder, so the service can call back into this process
               // through it.
               _data.writeStrongBinder(callback != null?callback.asBinder():null);
               if(!this.mRemote.transact(48, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         /**
          * This is one-way, so no reply parcel is obtained and only _data needs recycling.
          */
         public void setLogEnabled(boolean enabled) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(enabled?1:0);
               // FLAG_ONEWAY with a null reply makes transact return once the data is handed off,
               // so neither a result nor an exception from the service is seen here.
               if(!this.mRemote.transact(29, _data, null, IBinder.FLAG_ONEWAY)) {
                  Stub.getDefaultImpl();
               }
            } finally {
               _data.recycle();
            }

         }

         public long getTaskSize(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            long _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(8, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Read as a long to match the stub's writeLong. Reading with a different width
               // would misread the reply.
               _result = _reply.readLong();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public int getTaskStatus(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(9, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // The status int is passed through unchanged, and its values are set by the service
               // implementation.
               _result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public int getRetryCount(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(36, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Read as an int, matching the stub's writeInt for code 36.
               _result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean isTaskRunning(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(4, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Nonzero is true, mirroring the 1 or 0 the stub writes.
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean isTaskPaused(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(10, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Same 0/1 decoding as isTaskRunning, for code 10.
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean isTaskCompleted(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(39, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Same 0/1 decoding, for code 39.
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean isRangeSupported(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(32, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Same 0/1 decoding, for code 32.
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean isTaskValid(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(!this.mRemote.transact(44, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               // Same 0/1 decoding, for code 44.
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean updateTask(DownloadInfo downloadTask) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // Writes 1 followed by the fields, or just 0, so a null task can be sent. Flags 0
               // mark the object as an ordinary argument rather than a return value.
               if(downloadTask != null) {
                  _data.writeInt(1);
                  downloadTask.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               if(!this.mRemote.transact(38, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public boolean insertTask(DownloadInfo downloadTask) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // Identical to updateTask apart from the transaction code, so the stub's case 27
               // must decode it with the same 1/0 marker.
               if(downloadTask != null) {
                  _data.writeInt(1);
                  downloadTask.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               if(!this.mRemote.transact(27, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void setProgress(int taskId, int retryCount) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Written after taskId, and the stub reads the two ints back in that order.
               // Swapping them on one side only would swap their values on the other.
               _data.writeInt(retryCount);
               if(!this.mRemote.transact(49, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void setRetryDelay(int taskId, long retryDelay) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // The long follows the int, and the stub reads int then long for code 55.
               _data.writeLong(retryDelay);
               if(!this.mRemote.transact(55, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void updateChunkProgress(int taskId, int index, long downloadedBytes) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               _data.writeInt(index);
               // The long is written last, so the stub reads two ints and then a long. For
               // example, (3, 0, 1048576) goes out as 3, 0, 1048576L.
               _data.writeLong(downloadedBytes);
               if(!this.mRemote.transact(41, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void updateChunkBytes(int taskId, int index, int segIdx, long totalBytes) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               _data.writeInt(index);
               _data.writeInt(segIdx);
               // Three ints precede this long, matching the stub's reads for code 42.
               _data.writeLong(totalBytes);
               if(!this.mRemote.transact(42, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void updateChunkRange(int taskId, int index, int startOffset, int totalBytes) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               _data.writeInt(index);
               _data.writeInt(startOffset);
               // This is an int, so a caller holding a long byte count must narrow it before
               // calling.
               _data.writeInt(totalBytes);
               if(!this.mRemote.transact(43, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void updateChunk(DownloadChunk chunk) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // Uses the same 1/0 null marker as updateTask, here for a DownloadChunk.
               if(chunk != null) {
                  _data.writeInt(1);
                  chunk.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               if(!this.mRemote.transact(37, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void removeTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Code 2. deleteTask writes the same single int under code 33, so only the code
               // separates the two calls.
               if(!this.mRemote.transact(2, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void deleteTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Code 33 carries the same single-int payload as removeTask.
               if(!this.mRemote.transact(33, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void resumeTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Code 23, one int, and the call blocks until the service returns.
               if(!this.mRemote.transact(23, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void restartTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Code 40, one int.
               if(!this.mRemote.transact(40, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void cancelTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Code 5, one int.
               if(!this.mRemote.transact(5, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void pauseTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Code 6, one int.
               if(!this.mRemote.transact(6, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void pauseTasks(List<String> tasks) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // writeStringList writes the size and then each string, or -1 for a null list.
               _data.writeStringList(tasks);
               if(!this.mRemote.transact(19, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void resumeTasks(List<String> tasks) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // Same string-list encoding as pauseTasks, under code 20.
               _data.writeStringList(tasks);
               if(!this.mRemote.transact(20, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         /**
          * This is one-way like setLogEnabled: no reply parcel is used, and the notification is
          * written behind a 1/0 marker so that null is allowed.
          */
         public void showNotification(int taskId, Notification n) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               if(n != null) {
                  _data.writeInt(1);
                  n.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               // The call returns without waiting, so a failure inside the service's
               // showNotification is not reported to this caller.
               if(!this.mRemote.transact(28, _data, null, IBinder.FLAG_ONEWAY)) {
                  Stub.getDefaultImpl();
               }
            } finally {
               _data.recycle();
            }

         }

         public void registerListener(DownloadAidlTask downloadTask) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // Writes the task's binder. A local DownloadAidlTask stub passed here lets the
               // service call back into this process through it.
               _data.writeStrongBinder(downloadTask != null?downloadTask.asBinder():null);
               if(!this.mRemote.transact(1, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void addChunkAsync(int index, int id, IDownloadListener listener, int length, boolean isFirst) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(index);
               _data.writeInt(id);
               // A null listener becomes a null binder, and the stub then passes null on to
               // addChunkAsync.
               _data.writeStrongBinder(listener != null?listener.asBinder():null);
               _data.writeInt(length);
               _data.writeInt(isFirst?1:0);
               if(!this.mRemote.transact(25, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void addChunk(int index, int id, IDownloadListener listener, int length, boolean isFirst, boolean isLast) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(index);
               _data.writeInt(id);
               _data.writeStrongBinder(listener != null?listener.asBinder():null);
               _data.writeInt(length);
               _data.writeInt(isFirst?1:0);
               // The extra isLast int is what separates this layout from codes 24 and 25.
               _data.writeInt(isLast?1:0);
               if(!this.mRemote.transact(26, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void addChunkWithCallback(int index, int id, IDownloadListener listener, int length, boolean isFirst) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(index);
               _data.writeInt(id);
               _data.writeStrongBinder(listener != null?listener.asBinder():null);
               _data.writeInt(length);
               _data.writeInt(isFirst?1:0);
               // The fields are the same as addChunkAsync, but sent as code 24.
               if(!this.mRemote.transact(24, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void saveChunks(int taskId, List<DownloadChunk> chunks) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // The typed list is written after taskId, and the stub reads the int first and then
               // rebuilds the list.
               _data.writeTypedList(chunks);
               if(!this.mRemote.transact(47, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void appendChunks(int taskId, List<DownloadChunk> chunks) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               _data.writeInt(taskId);
               // Same layout as saveChunks, under code 46.
               _data.writeTypedList(chunks);
               if(!this.mRemote.transact(46, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public boolean isAlive() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // Blocking call with no arguments. If the service process has died, transact throws
               // a RemoteException such as DeadObjectException rather than returning false.
               if(!this.mRemote.transact(34, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
               _result = 0 != _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void clearAll() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // Flags 0 make this wait until the service has handled the call before
               // readException runs.
               if(!this.mRemote.transact(7, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void stopService() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.ss.android.socialbase.downloader.downloader.IDownloadAidlService");
               // Like clearAll, this waits for the service to handle code 45, so any exception it
               // records is rethrown by the readException below.
               if(!this.mRemote.transact(45, _data, _reply, 0)) {
                  Stub.getDefaultImpl();
               }
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }
}
