/*
 * Holds the state of one download task and carries it between processes. The Parcel constructor
 * and writeToParcel must keep the same sequence of fourteen fields: the id, four strings, the
 * status, the two byte counts, the retry count and delay, then the four flags. The service stores
 * these objects by id and changes their fields in place, so every holder of the same object within
 * the process sees each change.
 */
package app.download.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One download task as it travels through the binder contract. Fields are written and read in
 * one order; the four flags travel as ints, 1 for true.
 */
public class DownloadInfo implements Parcelable {
    /**
     * These are the codes kept in status. The service's getTaskStatus returns -1 for an unknown
     * id, which is outside this range.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_CANCELLED = 4;

    public int id;
    public String name;
    public String url;
    public String savePath;
    public String tag;
    public int status;
    /**
     * The service recomputes curBytes as the sum of the chunks' downloadedBytes, and a totalBytes
     * of 0 keeps it from ever marking the task completed.
     */
    public long curBytes;
    public long totalBytes;
    public int retryCount;
    public long retryDelay;
    public boolean networkFlag;
    public boolean allowed;
    public boolean taskFlag;
    public boolean taskOption;

    public DownloadInfo() {
    }

    public DownloadInfo(Parcel in) {
        id = in.readInt();
        // Null strings survive the round trip, and the service's filters compare with null in
        // mind.
        name = in.readString();
        url = in.readString();
        savePath = in.readString();
        tag = in.readString();
        status = in.readInt();
        curBytes = in.readLong();
        totalBytes = in.readLong();
        retryCount = in.readInt();
        retryDelay = in.readLong();
        networkFlag = in.readInt() != 0;
        allowed = in.readInt() != 0;
        taskFlag = in.readInt() != 0;
        taskOption = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(savePath);
        dest.writeString(tag);
        dest.writeInt(status);
        dest.writeLong(curBytes);
        dest.writeLong(totalBytes);
        dest.writeInt(retryCount);
        dest.writeLong(retryDelay);
        dest.writeInt(networkFlag ? 1 : 0);
        dest.writeInt(allowed ? 1 : 0);
        dest.writeInt(taskFlag ? 1 : 0);
        dest.writeInt(taskOption ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
