/*
 * Carries one chunk of a download between processes as a parcelable, identified by its task id and
 * its index within that task. The Parcel constructor reads the six fields in exactly the order
 * writeToParcel writes them, so changing one order without the other shifts every later field.
 * DownloadServiceImpl finds chunks by index, places a new chunk at the previous chunk's
 * startOffset plus totalBytes, and sums downloadedBytes into the task's progress.
 */
package app.download.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One byte range of a task: it starts at startOffset, is totalBytes long and holds
 * downloadedBytes so far.
 */
public class DownloadChunk implements Parcelable {
    public int taskId;
    public int index;
    public int segIdx;
    public long startOffset;
    public long totalBytes;
    public long downloadedBytes;

    public DownloadChunk() {
    }

    public DownloadChunk(Parcel in) {
        taskId = in.readInt();
        index = in.readInt();
        segIdx = in.readInt();
        startOffset = in.readLong();
        totalBytes = in.readLong();
        downloadedBytes = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeInt(index);
        dest.writeInt(segIdx);
        dest.writeLong(startOffset);
        dest.writeLong(totalBytes);
        dest.writeLong(downloadedBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadChunk> CREATOR = new Creator<DownloadChunk>() {
        @Override
        public DownloadChunk createFromParcel(Parcel in) {
            return new DownloadChunk(in);
        }

        @Override
        public DownloadChunk[] newArray(int size) {
            return new DownloadChunk[size];
        }
    };
}
