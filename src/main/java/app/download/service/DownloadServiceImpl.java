/*
 * Serves download bookkeeping over a binder, holding task infos, chunk lists, listener lists,
 * registered task objects and configs in concurrent maps keyed by task id. Callers insert or
 * register a DownloadInfo, describe its byte ranges through the chunk methods and report progress.
 * Chunk changes funnel through chunksChanged, which recomputes curBytes and may mark the task
 * completed. Status changes go through setStatus and tell, which notify the task's listeners with
 * the stored info. Nothing is persisted, and lookups for unknown ids give null, 0, -1 or false
 * instead of throwing.
 */
package app.download.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.aidl.DownloadAidlTask;
import app.download.aidl.DownloadChunk;
import app.download.aidl.DownloadInfo;
import app.download.aidl2.DownloadAidlService;
import download.aidl.DownloadConfig;
import download.aidl.ForegroundCallback;
import download.aidl.IDownloadFileProvider;
import download.aidl.IDownloadListener;
import download.aidl.TaskMonitor;

/**
 * The download service behind the binder, kept in memory: tasks, their chunks, listeners,
 * registered tasks and configs, all by task id.
 */
public class DownloadServiceImpl extends DownloadAidlService.Stub {
    private static final String TAG = "DownloadService";

    /**
     * This is the hosting service, used for the notification manager and stopSelf; both of those
     * methods check it for null.
     */
    private final Service service;
    /**
     * The stored values are the same DownloadInfo objects callers handed in, and the setters below
     * change them in place.
     */
    private final Map<Integer, DownloadInfo> tasks = new ConcurrentHashMap<>();
    /**
     * Every value is a CopyOnWriteArrayList, so a loop such as the one in chunksChanged iterates a
     * snapshot while other binder threads add chunks.
     */
    private final Map<Integer, List<DownloadChunk>> chunks = new ConcurrentHashMap<>();
    private final Map<Integer, List<IDownloadListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Holds the task objects from registerListener, which getProcessCallback and getMonitor later
     * ask for their callbacks.
     */
    private final Map<Integer, DownloadAidlTask> registered = new ConcurrentHashMap<>();
    private final Map<Integer, DownloadConfig> configs = new ConcurrentHashMap<>();
    /**
     * Volatile because binder calls arrive on different threads; each use is a single read or
     * write.
     */
    private volatile ForegroundCallback foregroundCallback;
    private volatile boolean logEnabled;
    private volatile boolean notificationShown;
    private volatile boolean alive = true;

    /** One listener call, so every event goes through tell(). */
    private interface Event {
        void send(IDownloadListener listener, DownloadInfo info) throws RemoteException;
    }

    public DownloadServiceImpl(Service service) {
        this.service = service;
    }

    /**
     * Formats the arguments only when logging is on; Arrays.toString prints the varargs, e.g.
     * log("pauseTask", 7) logs pauseTask[7].
     */
    private void log(String call, Object... args) {
        if (logEnabled) {
            Log.d(TAG, call + Arrays.toString(args));
        }
    }

    /** Tells every listener of the task; one that fails is logged and skipped. */
    private void tell(int id, Event event) {
        List<IDownloadListener> list = listeners.get(id);
        if (list == null) {
            return;
        }
        // The info is read once and the same object goes to every listener; it is null when
        // addChunk kept listeners for an id that has no task.
        DownloadInfo info = tasks.get(id);
        // Iterates a copy-on-write snapshot, so a listener added during this loop is not told
        // about this event.
        for (IDownloadListener listener : list) {
            try {
                event.send(listener, info);
            } catch (RemoteException e) {
                Log.w(TAG, "listener of task " + id + " failed", e);
            }
        }
    }

    /**
     * Sets the status and then notifies; an unknown id changes nothing and tells no one.
     */
    private void setStatus(int id, int status, Event event) {
        DownloadInfo info = tasks.get(id);
        if (info != null) {
            info.status = status;
            tell(id, event);
        }
    }

    private void keepListener(int id, IDownloadListener listener) {
        if (listener == null) {
            return;
        }
        List<IDownloadListener> list = listeners.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        // Compares by asBinder identity rather than by the listener object, so two wrappers of one
        // binder count as one listener.
        for (IDownloadListener known : list) {
            if (known.asBinder() == listener.asBinder()) {
                return;
            }
        }
        list.add(listener);
    }

    private List<DownloadChunk> chunkList(int id) {
        // Creates and stores an empty copy-on-write list on first use, so callers can add to it
        // without a null check.
        return chunks.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
    }

    /**
     * A linear scan that returns the first chunk with a matching index, or null when the task has
     * no list or no chunk has that index.
     */
    private DownloadChunk findChunk(int id, int index) {
        List<DownloadChunk> list = chunks.get(id);
        if (list != null) {
            for (DownloadChunk chunk : list) {
                if (chunk.index == index) {
                    return chunk;
                }
            }
        }
        return null;
    }

    /** After any chunk change: curBytes is the sum of the chunks; reaching totalBytes completes. */
    private void chunksChanged(int id) {
        DownloadInfo info = tasks.get(id);
        if (info == null) {
            return;
        }
        // For example, chunks with 400 and 600 downloaded bytes on a task whose totalBytes is 1000
        // give curBytes 1000 and move the task to completed with onComplete.
        long sum = 0;
        for (DownloadChunk chunk : chunks.getOrDefault(id, Collections.emptyList())) {
            sum += chunk.downloadedBytes;
        }
        info.curBytes = sum;
        // The status check keeps onComplete from firing again when a finished task's chunks are
        // updated later.
        if (info.totalBytes > 0 && sum >= info.totalBytes && info.status != DownloadInfo.STATUS_COMPLETED) {
            setStatus(id, DownloadInfo.STATUS_COMPLETED, IDownloadListener::onComplete);
        }
    }

    /**
     * A null text filter or a negative status matches everything; text is compared with equals, so
     * a task with a null field matches only a null filter.
     */
    private List<DownloadInfo> select(String name, String url, String tag, int status) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : tasks.values()) {
            if ((name == null || name.equals(info.name)) && (url == null || url.equals(info.url))
                    && (tag == null || tag.equals(info.tag)) && (status < 0 || info.status == status)) {
                result.add(info);
            }
        }
        return result;
    }

    private List<DownloadInfo> tasksOfNames(List<String> names) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : tasks.values()) {
            // A null list matches nothing, and each task is taken at most once, however often its
            // name repeats.
            if (names != null && names.contains(info.name)) {
                result.add(info);
            }
        }
        return result;
    }

    // Tasks

    @Override
    public boolean insertTask(DownloadInfo info) {
        log("insertTask", info == null ? null : info.id);
        // putIfAbsent makes the insert fail for an id already present and leaves the stored object
        // untouched; a null info also gives false.
        return info != null && tasks.putIfAbsent(info.id, info) == null;
    }

    @Override
    public boolean updateTask(DownloadInfo info) {
        log("updateTask", info == null ? null : info.id);
        // replace succeeds only for an existing id, so an update never creates a task.
        return info != null && tasks.replace(info.id, info) != null;
    }

    @Override
    public void registerListener(DownloadAidlTask task) throws RemoteException {
        // Makes one binder call to the task for its info; a RemoteException from that call
        // propagates to this method's caller.
        DownloadInfo info = task == null ? null : task.getDownloadInfo();
        log("registerListener", info == null ? null : info.id);
        if (info == null) {
            return;
        }
        // Unlike insertTask, this overwrites any stored task with the same id, then marks it
        // running and sends onStart.
        tasks.put(info.id, info);
        registered.put(info.id, task);
        setStatus(info.id, DownloadInfo.STATUS_RUNNING, IDownloadListener::onStart);
    }

    @Override
    public DownloadInfo getTaskInfo(int id) {
        log("getTaskInfo", id);
        return tasks.get(id);
    }

    /**
     * Objects.equals lets a null url or savePath match tasks whose field is null; with several
     * matches, the result depends on the map's iteration order.
     */
    public DownloadInfo findTask(String url, String savePath) {
        log("findTask", url, savePath);
        for (DownloadInfo info : tasks.values()) {
            if (Objects.equals(url, info.url) && Objects.equals(savePath, info.savePath)) {
                return info;
            }
        }
        return null;
    }

    public int findTaskId(String url, String savePath) {
        DownloadInfo info = findTask(url, savePath);
        // Gives 0 when findTask finds no task.
        return info == null ? 0 : info.id;
    }

    @Override
    public List<DownloadInfo> getTasksByName(String name) {
        log("getTasksByName", name);
        // A null name yields a new empty list instead of reaching select, where null would match
        // every task.
        return name == null ? new ArrayList<>() : select(name, null, null, -1);
    }

    @Override
    public List<DownloadInfo> getTasksByUrl(String url) {
        log("getTasksByUrl", url);
        return url == null ? new ArrayList<>() : select(null, url, null, -1);
    }

    @Override
    public List<DownloadInfo> getTasksByTag(String tag) {
        log("getTasksByTag", tag);
        return tag == null ? new ArrayList<>() : select(null, null, tag, -1);
    }

    @Override
    public List<DownloadInfo> getFinishedTasks(String tag) {
        log("getFinishedTasks", tag);
        // Selects tasks that carry this tag and have completed status.
        return tag == null ? new ArrayList<>() : select(null, null, tag, DownloadInfo.STATUS_COMPLETED);
    }

    @Override
    public List<DownloadInfo> getTasksByStatus(String tag) {
        log("getTasksByStatus", tag);
        // Selects tasks that carry this tag and have running status.
        return tag == null ? new ArrayList<>() : select(null, null, tag, DownloadInfo.STATUS_RUNNING);
    }

    @Override
    public void pauseTask(int id) {
        log("pauseTask", id);
        setStatus(id, DownloadInfo.STATUS_PAUSED, IDownloadListener::onPause);
    }

    @Override
    public void resumeTask(int id) {
        log("resumeTask", id);
        setStatus(id, DownloadInfo.STATUS_RUNNING, IDownloadListener::onStart);
    }

    @Override
    public void cancelTask(int id) {
        log("cancelTask", id);
        setStatus(id, DownloadInfo.STATUS_CANCELLED, IDownloadListener::onCancel);
    }

    @Override
    public void restartTask(int id) {
        log("restartTask", id);
        DownloadInfo info = tasks.get(id);
        if (info == null) {
            return;
        }
        // Zeroes progress on the info and on every stored chunk before marking the task running,
        // so the next chunksChanged sums from zero.
        info.curBytes = 0;
        for (DownloadChunk chunk : chunks.getOrDefault(id, Collections.emptyList())) {
            chunk.downloadedBytes = 0;
        }
        setStatus(id, DownloadInfo.STATUS_RUNNING, IDownloadListener::onRestart);
    }

    @Override
    public void pauseTasks(List<String> names) {
        log("pauseTasks", names);
        // Each matching task goes through pauseTask, so each one gets its own log line and
        // onPause.
        for (DownloadInfo info : tasksOfNames(names)) {
            pauseTask(info.id);
        }
    }

    @Override
    public void resumeTasks(List<String> names) {
        log("resumeTasks", names);
        for (DownloadInfo info : tasksOfNames(names)) {
            resumeTask(info.id);
        }
    }

    @Override
    public void removeTask(int id) {
        log("removeTask", id);
        // Keeps the chunk list and the config for the id; deleteTask also drops the chunks, and a
        // config stays until setTaskConfig receives null or clearAll runs.
        tasks.remove(id);
        listeners.remove(id);
        registered.remove(id);
    }

    @Override
    public void deleteTask(int id) {
        log("deleteTask", id);
        removeTask(id);
        chunks.remove(id);
    }

    @Override
    public void clearAll() {
        log("clearAll");
        tasks.clear();
        chunks.clear();
        listeners.clear();
        registered.clear();
        configs.clear();
    }

    // State of one task

    @Override
    public int getTaskStatus(int id) {
        log("getTaskStatus", id);
        DownloadInfo info = tasks.get(id);
        // -1 marks an unknown id and differs from every STATUS_ constant.
        return info == null ? -1 : info.status;
    }

    @Override
    public long getTaskSize(int id) {
        log("getTaskSize", id);
        DownloadInfo info = tasks.get(id);
        return info == null ? 0 : info.totalBytes;
    }

    @Override
    public int getRetryCount(int id) {
        log("getRetryCount", id);
        DownloadInfo info = tasks.get(id);
        return info == null ? 0 : info.retryCount;
    }

    @Override
    public boolean isTaskRunning(int id) {
        // An unknown id gives -1, so this check and the two below it all answer false.
        return getTaskStatus(id) == DownloadInfo.STATUS_RUNNING;
    }

    @Override
    public boolean isTaskPaused(int id) {
        return getTaskStatus(id) == DownloadInfo.STATUS_PAUSED;
    }

    @Override
    public boolean isTaskCompleted(int id) {
        return getTaskStatus(id) == DownloadInfo.STATUS_COMPLETED;
    }

    @Override
    public boolean isTaskValid(int id) {
        log("isTaskValid", id);
        DownloadInfo info = tasks.get(id);
        // TextUtils.isEmpty treats null and the empty string alike, so both fields must be
        // non-empty.
        return info != null && !TextUtils.isEmpty(info.url) && !TextUtils.isEmpty(info.savePath);
    }

    @Override
    public boolean hasActiveTasks() {
        log("hasActiveTasks");
        for (DownloadInfo info : tasks.values()) {
            // Only running status counts; pending or paused tasks leave the answer false.
            if (info.status == DownloadInfo.STATUS_RUNNING) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProgress(int id, int retryCount) {
        log("setProgress", id, retryCount);
        DownloadInfo info = tasks.get(id);
        if (info != null) {
            // The value is stored as retryCount, and the task's listeners then receive onRetry.
            info.retryCount = retryCount;
            tell(id, IDownloadListener::onRetry);
        }
    }

    @Override
    public void setRetryDelay(int id, long retryDelay) {
        log("setRetryDelay", id, retryDelay);
        DownloadInfo info = tasks.get(id);
        if (info != null) {
            // This setter and the flag setters below only write a field and send no event; an
            // unknown id is ignored.
            info.retryDelay = retryDelay;
        }
    }

    @Override
    public void setNetworkFlag(int id, boolean flag) {
        log("setNetworkFlag", id, flag);
        DownloadInfo info = tasks.get(id);
        if (info != null) {
            info.networkFlag = flag;
        }
    }

    @Override
    public void setAllowed(int id, boolean flag) {
        log("setAllowed", id, flag);
        DownloadInfo info = tasks.get(id);
        if (info != null) {
            info.allowed = flag;
        }
    }

    @Override
    public void setTaskFlag(int id, boolean flag) {
        log("setTaskFlag", id, flag);
        DownloadInfo info = tasks.get(id);
        if (info != null) {
            info.taskFlag = flag;
        }
    }

    public void setTaskOption(int id, boolean flag) {
        log("setTaskOption", id, flag);
        DownloadInfo info = tasks.get(id);
        if (info != null) {
            info.taskOption = flag;
        }
    }

    // Chunks

    @Override
    public void saveChunks(int id, List<DownloadChunk> list) {
        log("saveChunks", id);
        // Copies the chunks into a fresh copy-on-write list that replaces any previous one, and
        // null clears them; the chunk objects themselves are shared, not copied.
        chunks.put(id, list == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(list));
        chunksChanged(id);
    }

    @Override
    public void appendChunks(int id, List<DownloadChunk> list) {
        log("appendChunks", id);
        if (list != null) {
            // Chunks whose index is already present are added as separate entries, and findChunk
            // then returns the earlier one.
            chunkList(id).addAll(list);
        }
        chunksChanged(id);
    }

    @Override
    public List<DownloadChunk> getChunks(int id) {
        log("getChunks", id);
        List<DownloadChunk> list = chunks.get(id);
        // Returns a copy, so callers cannot change the stored list, and returns null rather than
        // an empty list when the task has no chunk list.
        return list == null ? null : new ArrayList<>(list);
    }

    @Override
    public void updateChunk(DownloadChunk chunk) {
        if (chunk == null) {
            return;
        }
        log("updateChunk", chunk.taskId, chunk.index);
        List<DownloadChunk> list = chunkList(chunk.taskId);
        DownloadChunk old = findChunk(chunk.taskId, chunk.index);
        if (old != null) {
            // Replaces the chunk at its position, so the order that newChunk uses for offsets
            // stays stable; a new index is appended at the end.
            list.set(list.indexOf(old), chunk);
        } else {
            list.add(chunk);
        }
        chunksChanged(chunk.taskId);
    }

    @Override
    public void updateChunkProgress(int id, int index, long downloadedBytes) {
        log("updateChunkProgress", id, index, downloadedBytes);
        // An unknown task or index is ignored and triggers no recount.
        DownloadChunk chunk = findChunk(id, index);
        if (chunk != null) {
            chunk.downloadedBytes = downloadedBytes;
            chunksChanged(id);
        }
    }

    @Override
    public void updateChunkBytes(int id, int index, int segIdx, long totalBytes) {
        log("updateChunkBytes", id, index, segIdx, totalBytes);
        DownloadChunk chunk = findChunk(id, index);
        if (chunk != null) {
            chunk.segIdx = segIdx;
            chunk.totalBytes = totalBytes;
            chunksChanged(id);
        }
    }

    @Override
    public void updateChunkRange(int id, int index, int startOffset, int totalBytes) {
        log("updateChunkRange", id, index, startOffset, totalBytes);
        DownloadChunk chunk = findChunk(id, index);
        if (chunk != null) {
            // The int arguments widen into the long fields, so ranges set here stay within int
            // range.
            chunk.startOffset = startOffset;
            chunk.totalBytes = totalBytes;
            chunksChanged(id);
        }
    }

    @Override
    public boolean isRangeSupported(int id) {
        log("isRangeSupported", id);
        List<DownloadChunk> list = chunks.get(id);
        // Only more than one chunk counts as supported; a list of size 1, or no list, gives false.
        return list != null && list.size() > 1;
    }

    /** Adds chunk index after the task's last chunk (at 0 when isFirst) and keeps the listener. */
    private void newChunk(int index, int id, IDownloadListener listener, int length, boolean isFirst) {
        List<DownloadChunk> list = chunkList(id);
        if (isFirst) {
            // isFirst drops all earlier chunks of the task, so the new chunk starts at offset 0.
            list.clear();
        }
        DownloadChunk chunk = new DownloadChunk();
        chunk.taskId = id;
        chunk.index = index;
        chunk.totalBytes = length;
        if (!list.isEmpty()) {
            DownloadChunk last = list.get(list.size() - 1);
            // For example, a last chunk at offset 0 with totalBytes 500 places this one at 500;
            // with an empty list, startOffset stays 0.
            chunk.startOffset = last.startOffset + last.totalBytes;
        }
        list.add(chunk);
        keepListener(id, listener);
    }

    @Override
    public void addChunk(int index, int id, IDownloadListener listener, int length, boolean isFirst, boolean isLast) {
        log("addChunk", index, id, length, isFirst, isLast);
        newChunk(index, id, listener, length, isFirst);
        DownloadInfo info = tasks.get(id);
        // totalBytes is set only on the last chunk, to the sum of the chunk lengths, e.g. 500 +
        // 300 gives 800; the chunksChanged that follows can then complete the task.
        if (isLast && info != null) {
            long total = 0;
            for (DownloadChunk chunk : chunkList(id)) {
                total += chunk.totalBytes;
            }
            info.totalBytes = total;
        }
        chunksChanged(id);
    }

    @Override
    public void addChunkAsync(int index, int id, IDownloadListener listener, int length, boolean isFirst) {
        log("addChunkAsync", index, id, length, isFirst);
        newChunk(index, id, listener, length, isFirst);
        chunksChanged(id);
    }

    @Override
    public void addChunkWithCallback(int index, int id, IDownloadListener listener, int length, boolean isFirst) {
        log("addChunkWithCallback", index, id, length, isFirst);
        newChunk(index, id, listener, length, isFirst);
        chunksChanged(id);
        // onPrepare goes only to the listener passed in, not to every listener of the task, and it
        // receives null if the task is unknown.
        if (listener != null) {
            try {
                listener.onPrepare(tasks.get(id));
            } catch (RemoteException e) {
                Log.w(TAG, "listener of task " + id + " failed", e);
            }
        }
    }

    // Callbacks registered by the client

    @Override
    public void setTaskConfig(int id, DownloadConfig config) {
        log("setTaskConfig", id);
        // A null config removes the entry, so getCallback returns null again.
        if (config == null) {
            configs.remove(id);
        } else {
            configs.put(id, config);
        }
    }

    @Override
    public DownloadConfig getCallback(int id) {
        log("getCallback", id);
        return configs.get(id);
    }

    @Override
    public TaskMonitor getProcessCallback(int id) throws RemoteException {
        log("getProcessCallback", id);
        DownloadAidlTask task = registered.get(id);
        // Forwards to the registered task object through a binder call that may throw
        // RemoteException; an unregistered id gives null.
        return task == null ? null : task.getProcessCallback();
    }

    @Override
    public IDownloadFileProvider getMonitor(int id) throws RemoteException {
        log("getMonitor", id);
        DownloadAidlTask task = registered.get(id);
        return task == null ? null : task.getMonitor();
    }

    @Override
    public void setForegroundCallback(ForegroundCallback callback) {
        log("setForegroundCallback");
        foregroundCallback = callback;
    }

    // The service itself

    @Override
    public void showNotification(int id, Notification notification) {
        log("showNotification", id);
        // Without a service or a notification nothing happens, and notificationShown stays as it
        // was.
        if (service == null || notification == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
        // Set when a notification is shown and never cleared here, so isRunning reports whether
        // any notification has been shown.
        notificationShown = true;
    }

    public boolean isRunning() {
        log("isRunning");
        return notificationShown;
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        // The flag is set before logging, so turning logs on records this call and turning them
        // off does not.
        logEnabled = enabled;
        log("setLogEnabled", enabled);
    }

    @Override
    public boolean isAlive() {
        log("isAlive");
        return alive;
    }

    @Override
    public void stopService() {
        log("stopService");
        // From here on isAlive reports false; nothing in this class sets it back to true.
        alive = false;
        if (service != null) {
            service.stopSelf();
        }
    }
}
