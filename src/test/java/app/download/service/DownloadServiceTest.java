/*
 * Checks DownloadServiceImpl's task and chunk bookkeeping, both directly on the impl field and
 * through a Proxy over the binder that DownloadService returns. Tasks are DownloadInfo records
 * keyed by id, chunks are added or saved per task, and each test reads back status, sizes,
 * progress or listener events, with Recorder keeping the exact order of callbacks.
 */
package app.download.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.aidl.DownloadAidlTask;
import app.download.aidl.DownloadChunk;
import app.download.aidl.DownloadInfo;
import app.download.aidl2.DownloadAidlService;
import download.aidl.IDownloadFileProvider;
import download.aidl.IDownloadListener;
import download.aidl.TaskMonitor;
import vendor.sdk.lib.download.core.exception.DownloadException;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * JUnit creates a fresh instance for every test method, so this impl never carries tasks from
     * one test into the next.
     */
    private final DownloadServiceImpl impl = new DownloadServiceImpl(null);

    /** Records the names of the events it is told. */
    static class Recorder extends IDownloadListener.Stub {
        final List<String> events = new ArrayList<>();
        public int getStatus() { return 0; }
        public void onStart(DownloadInfo i) { events.add("onStart"); }
        public void onPause(DownloadInfo i) { events.add("onPause"); }
        public void onCancel(DownloadInfo i) { events.add("onCancel"); }
        public void onComplete(DownloadInfo i) { events.add("onComplete"); }
        public void onRetry(DownloadInfo i) { events.add("onRetry"); }
        public void onError(DownloadInfo i, DownloadException e) { events.add("onError"); }
        public void onPrepare(DownloadInfo i) { events.add("onPrepare"); }
        public void onSuccess(DownloadInfo i) { events.add("onSuccess"); }
        public void onFinish(DownloadInfo i) { events.add("onFinish"); }
        public void onWarn(DownloadInfo i, DownloadException e) { events.add("onWarn"); }
        public void onPartialError(DownloadInfo i, DownloadException e) { events.add("onPartialError"); }
        public void onRestart(DownloadInfo i) { events.add("onRestart"); }
    }

    private static DownloadInfo task(int id, String name) {
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        info.name = name;
        info.url = "http://host/" + name + id;
        info.savePath = "/sdcard/" + name + id;
        return info;
    }

    private static DownloadChunk chunk(int taskId, int index, long downloaded) {
        DownloadChunk chunk = new DownloadChunk();
        chunk.taskId = taskId;
        chunk.index = index;
        chunk.downloadedBytes = downloaded;
        return chunk;
    }

    @Test
    public void clientRecordsFindsAndControlsTasksThroughTheBinder() throws Exception {
        // Starts DownloadService under Robolectric and takes its bound IBinder; the Proxy then
        // sends every call through parcels and onTransact, as a client in another process would.
        IBinder binder = Robolectric.buildService(DownloadService.class).create().get().onBind(new Intent());
        DownloadAidlService client = new DownloadAidlService.Stub.Proxy(binder);

        assertTrue(client.insertTask(task(1, "game")));
        assertTrue(client.insertTask(task(2, "video")));
        assertEquals(2, client.getTasksByUrl("http://host/video2").get(0).id);
        List<DownloadInfo> games = client.getTasksByName("game");
        assertEquals(1, games.size());
        assertEquals(1, games.get(0).id);

        Recorder listener = new Recorder();
        // Adds a single 100-byte chunk for task 1, which is where the size of 100 below comes
        // from; this listener is the one that pause and resume report to.
        client.addChunk(0, 1, listener, 100, true, true);
        client.pauseTask(1);
        assertTrue(client.isTaskPaused(1));
        client.resumeTask(1);
        assertTrue(client.isTaskRunning(1));
        // Pause and resume reach the listener as onPause and then onStart; nothing else is
        // recorded, so addChunk fired no event to it.
        assertEquals(Arrays.asList("onPause", "onStart"), listener.events);
        assertEquals(100, client.getTaskSize(1));
        assertTrue(client.hasActiveTasks());
    }

    @Test
    public void insertTakesOnlyNewIdsAndUpdateOnlyKnownOnes() {
        assertTrue(impl.insertTask(task(1, "game")));
        // Insert and update split on whether the id exists: id 1 is taken, so the second insert
        // fails, and id 9 is unknown, so its update fails.
        assertFalse(impl.insertTask(task(1, "other")));
        assertFalse(impl.updateTask(task(9, "game")));
        assertTrue(impl.updateTask(task(1, "renamed")));
        assertEquals("renamed", impl.getTaskInfo(1).name);

        // Unknown ids get neutral answers instead of exceptions: status -1, size 0, null info and
        // not valid.
        assertEquals(-1, impl.getTaskStatus(9));
        assertEquals(0, impl.getTaskSize(9));
        assertNull(impl.getTaskInfo(9));
        assertFalse(impl.isTaskValid(9));
    }

    @Test
    public void chunksFollowEachOtherAndFullProgressCompletesTheTask() {
        impl.insertTask(task(1, "game"));
        Recorder listener = new Recorder();
        // Chunk 5 with 999 bytes is recorded only so that the next call, marked isFirst, can show
        // it gets discarded; the chunk count and size below leave it out.
        impl.addChunk(5, 1, listener, 999, false, false);
        // isFirst drops the stale chunk, so the first one starts at 0
        impl.addChunk(0, 1, listener, 40, true, false);
        impl.addChunk(1, 1, listener, 60, false, true);

        List<DownloadChunk> chunks = impl.getChunks(1);
        assertEquals(2, chunks.size());
        assertEquals(0, chunks.get(0).startOffset);
        // Offsets run on, so the second chunk begins where the first chunk's 40 bytes end, giving
        // 0 and then 40.
        assertEquals(40, chunks.get(1).startOffset);
        // The size is the sum of the kept chunks, 40 + 60 = 100; the dropped 999 is not counted.
        assertEquals(100, impl.getTaskSize(1));
        assertTrue(impl.isRangeSupported(1));

        impl.updateChunkProgress(1, 0, 40);
        assertEquals(40, impl.getTaskInfo(1).curBytes);
        assertFalse(impl.isTaskCompleted(1));
        impl.updateChunkProgress(1, 1, 60);
        assertTrue(impl.isTaskCompleted(1));
        // Reaching 100 of 100 fires exactly one onComplete; adding chunks and partial progress
        // fire nothing to this listener.
        assertEquals(Collections.singletonList("onComplete"), listener.events);
    }

    @Test
    public void restartZeroesProgressAndPauseTasksGoesByName() {
        impl.insertTask(task(1, "game"));
        impl.insertTask(task(2, "video"));
        impl.insertTask(task(3, "game"));
        impl.saveChunks(1, Arrays.asList(chunk(1, 0, 30), chunk(1, 1, 20)));
        // saveChunks sets curBytes to the sum of the chunks' downloadedBytes, 30 + 20 = 50.
        assertEquals(50, impl.getTaskInfo(1).curBytes);

        // restartTask zeroes the task's curBytes and the chunks' downloadedBytes (checked here on
        // chunk 1), and leaves the task running.
        impl.restartTask(1);
        assertEquals(0, impl.getTaskInfo(1).curBytes);
        assertEquals(0, impl.getChunks(1).get(1).downloadedBytes);
        assertTrue(impl.isTaskRunning(1));

        // pauseTasks matches tasks by name, so both tasks named game pause while video keeps its
        // state.
        impl.pauseTasks(Collections.singletonList("game"));
        assertTrue(impl.isTaskPaused(1));
        assertTrue(impl.isTaskPaused(3));
        assertFalse(impl.isTaskPaused(2));
    }

    @Test
    public void removeTaskKeepsChunksWhileDeleteTaskDropsThem() {
        impl.insertTask(task(1, "game"));
        impl.insertTask(task(2, "video"));
        impl.appendChunks(1, Collections.singletonList(chunk(1, 0, 10)));
        impl.appendChunks(2, Collections.singletonList(chunk(2, 0, 10)));

        // removeTask drops only the task record, so its chunk list keeps its one entry; deleteTask
        // drops both, and getChunks then returns null rather than an empty list.
        impl.removeTask(1);
        assertNull(impl.getTaskInfo(1));
        assertEquals(1, impl.getChunks(1).size());
        impl.deleteTask(2);
        assertNull(impl.getTaskInfo(2));
        assertNull(impl.getChunks(2));
    }

    @Test
    public void registeredTaskAnswersCallbacksAndStopServiceEndsAlive() throws Exception {
        TaskMonitor monitor = new TaskMonitor.Stub() {};
        IDownloadFileProvider provider = new IDownloadFileProvider.Stub() {
            public Uri resolveUri(String url, String name) { return null; }
        };
        // Registering a DownloadAidlTask marks the task from its getDownloadInfo as running and
        // keeps its callback and file provider, which are returned by id; the unknown id 2 gives
        // null.
        impl.registerListener(new DownloadAidlTask.Stub() {
            public DownloadInfo getDownloadInfo() { return task(1, "game"); }
            public TaskMonitor getProcessCallback() { return monitor; }
            public IDownloadFileProvider getMonitor() { return provider; }
        });
        assertTrue(impl.isTaskRunning(1));
        assertSame(monitor, impl.getProcessCallback(1));
        assertSame(provider, impl.getMonitor(1));
        assertNull(impl.getMonitor(2));

        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        DownloadServiceImpl hosted = (DownloadServiceImpl) service.onBind(new Intent());
        assertSame(hosted, service.onBind(new Intent()));
        assertTrue(hosted.isAlive());
        // stopService clears isAlive and makes the service stop itself, which the shadow records.
        hosted.stopService();
        assertFalse(hosted.isAlive());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
