/*
 * Sends calls through each contract's Proxy into a Stub in the same process, so arguments and
 * results go through parcels in both directions. The assert helpers compare field by field because
 * objects rebuilt from parcels are new instances. The info and chunk builders fill every field
 * with distinct values, including byte counts above the int range, so that a field read at the
 * wrong width or out of order would not match.
 */
package download.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import app.download.aidl.DownloadAidlTask;
import app.download.aidl.DownloadChunk;
import app.download.aidl.DownloadInfo;
import app.download.aidl2.DownloadAidlService;
import app.download.service.DownloadServiceImpl;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vendor.sdk.lib.download.core.exception.DownloadException;

/** Each contract's calls go Proxy -> Stub -> Proxy through parcels, as across processes. */
@RunWith(RobolectricTestRunner.class)
public class BinderContractTest {

    @Test
    public void listenerCarriesInfoAndException_presentOrNull() throws Exception {
        Recorder stub = new Recorder();
        // Building Stub.Proxy directly on the Stub sends each call through transact and onTransact
        // rather than through a direct method call.
        IDownloadListener proxy = new IDownloadListener.Stub.Proxy(stub);

        proxy.onError(info(7, "apk"), new DownloadException(1004, "disk full"));
        // The info arrives as a new DownloadInfo that matches field by field, and the exception
        // keeps code 1004 and its message.
        assertInfo(info(7, "apk"), stub.info);
        assertEquals(1004, stub.error.errorCode);
        assertEquals("disk full", stub.error.getMessage());

        // With both arguments null, the Stub must receive nulls rather than blank objects.
        proxy.onWarn(null, null);
        assertNull(stub.info);
        assertNull(stub.error);
    }

    @Test
    public void fileProviderAndInterceptorAnswerThroughProxies() throws Exception {
        // Captures the arguments the Stub saw, to show that url and name crossed in the right
        // order.
        final String[] args = new String[2];
        final Uri uri = Uri.parse("content://downloads/files/7");
        IDownloadFileProvider provider = new IDownloadFileProvider.Stub.Proxy(new IDownloadFileProvider.Stub() {
            @Override
            public Uri resolveUri(String url, String name) {
                args[0] = url;
                args[1] = name;
                return uri;
            }
        });
        assertEquals(uri, provider.resolveUri("https://h/a.apk", "a.apk"));
        assertEquals(Arrays.asList("https://h/a.apk", "a.apk"), Arrays.asList(args));

        // The answer is read from the array on each call, so flipping it shows that the result
        // comes fresh from the Stub every time.
        final boolean[] answer = {true};
        IDownloadInterceptor interceptor = new IDownloadInterceptor.Stub.Proxy(new IDownloadInterceptor.Stub() {
            @Override
            public boolean shouldIntercept() {
                return answer[0];
            }
        });
        assertTrue(interceptor.shouldIntercept());
        answer[0] = false;
        assertFalse(interceptor.shouldIntercept());
    }

    @Test
    public void taskGettersAnswerThroughProxy() throws Exception {
        final TaskMonitor monitor = new TaskMonitor.Stub() {};
        final IDownloadFileProvider files = new IDownloadFileProvider.Stub() {
            @Override
            public Uri resolveUri(String url, String name) {
                return null;
            }
        };
        // Binder-typed results come back as the very objects returned, since they live in this
        // process; the plain info comes back as an equal copy.
        DownloadAidlTask task = new DownloadAidlTask.Stub.Proxy(new DownloadAidlTask.Stub() {
            @Override
            public DownloadInfo getDownloadInfo() {
                return info(3, "task");
            }

            @Override
            public TaskMonitor getProcessCallback() {
                return monitor;
            }

            @Override
            public IDownloadFileProvider getMonitor() {
                return files;
            }
        });
        assertInfo(info(3, "task"), task.getDownloadInfo());
        assertSame(monitor, task.getProcessCallback());
        assertSame(files, task.getMonitor());
    }

    @Test
    public void serviceCarriesTaskAndChunkLists() throws Exception {
        // This Proxy wraps a DownloadServiceImpl directly, so the lists cross a parcel without the
        // service being started.
        DownloadAidlService service = new DownloadAidlService.Stub.Proxy(new DownloadServiceImpl(null));

        assertTrue(service.insertTask(info(5, "game")));
        assertTrue(service.insertTask(info(6, "other")));
        // Only task 5 is named game, so the list holds one entry, and that entry survives the
        // parcel with all of its fields.
        List<DownloadInfo> tasks = service.getTasksByName("game");
        assertEquals(1, tasks.size());
        assertInfo(info(5, "game"), tasks.get(0));

        // Chunks are saved for id 9 without any task being inserted, and they come back in saved
        // order with every field intact.
        service.saveChunks(9, Arrays.asList(chunk(9, 0, 0L), chunk(9, 1, 4096L)));
        List<DownloadChunk> chunks = service.getChunks(9);
        assertEquals(2, chunks.size());
        assertChunk(chunk(9, 0, 0L), chunks.get(0));
        assertChunk(chunk(9, 1, 4096L), chunks.get(1));
    }

    private static DownloadInfo info(int id, String name) {
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        info.name = name;
        info.url = "https://h/" + name + ".apk";
        info.savePath = "/sdcard/" + name;
        info.tag = "tag-" + name;
        info.status = DownloadInfo.STATUS_PAUSED;
        // Five and nine billion lie beyond the int range, so a long written or read as an int
        // would not compare equal.
        info.curBytes = 5_000_000_000L;
        info.totalBytes = 9_000_000_000L;
        info.retryCount = 3;
        info.retryDelay = 1500L;
        info.networkFlag = true;
        info.allowed = true;
        info.taskFlag = true;
        info.taskOption = true;
        return info;
    }

    private static DownloadChunk chunk(int taskId, int index, long start) {
        DownloadChunk chunk = new DownloadChunk();
        chunk.taskId = taskId;
        chunk.index = index;
        // segIdx and downloadedBytes differ between chunks, so swapped chunks or fields would fail
        // the comparison; chunk 1 has segIdx 3 and 1001 bytes downloaded.
        chunk.segIdx = index + 2;
        chunk.startOffset = start;
        chunk.totalBytes = 4096L;
        chunk.downloadedBytes = 1000L + index;
        return chunk;
    }

    private static void assertInfo(DownloadInfo e, DownloadInfo a) {
        // Compares the listed fields in one assertEquals, so a failure shows both full field lists
        // side by side.
        assertEquals(Arrays.asList(e.id, e.name, e.url, e.savePath, e.tag, e.status, e.curBytes,
                        e.totalBytes, e.retryCount, e.retryDelay, e.networkFlag, e.allowed, e.taskFlag, e.taskOption),
                Arrays.asList(a.id, a.name, a.url, a.savePath, a.tag, a.status, a.curBytes,
                        a.totalBytes, a.retryCount, a.retryDelay, a.networkFlag, a.allowed, a.taskFlag, a.taskOption));
    }

    private static void assertChunk(DownloadChunk e, DownloadChunk a) {
        assertEquals(Arrays.asList(e.taskId, e.index, e.segIdx, e.startOffset, e.totalBytes, e.downloadedBytes),
                Arrays.asList(a.taskId, a.index, a.segIdx, a.startOffset, a.totalBytes, a.downloadedBytes));
    }

    /** Keeps what the last onError or onWarn delivered; starts non-null so a null arrival shows. */
    private static class Recorder extends IDownloadListener.Stub {
        DownloadInfo info = new DownloadInfo();
        DownloadException error = new DownloadException(0, "unset");

        @Override public int getStatus() { return 0; }
        @Override public void onStart(DownloadInfo i) {}
        @Override public void onPause(DownloadInfo i) {}
        @Override public void onCancel(DownloadInfo i) {}
        @Override public void onComplete(DownloadInfo i) {}
        @Override public void onRetry(DownloadInfo i) {}
        @Override public void onError(DownloadInfo i, DownloadException e) { info = i; error = e; }
        @Override public void onPrepare(DownloadInfo i) {}
        @Override public void onSuccess(DownloadInfo i) {}
        @Override public void onFinish(DownloadInfo i) {}
        @Override public void onWarn(DownloadInfo i, DownloadException e) { info = i; error = e; }
        @Override public void onPartialError(DownloadInfo i, DownloadException e) {}
        @Override public void onRestart(DownloadInfo i) {}
    }
}
