/*
 * Makes a failure Parcelable so that it can cross a binder; CREATOR rebuilds it through the
 * constructor from the same two values that writeToParcel wrote. Only the code and the message
 * survive the trip, because neither a cause nor a stack trace is written.
 */
package vendor.sdk.lib.download.core.exception;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download failure with its error code; code and message travel in that order.
 */
public class DownloadException extends Exception implements Parcelable {
    public final int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(getMessage());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<DownloadException> CREATOR = new Creator<DownloadException>() {
        @Override
        public DownloadException createFromParcel(Parcel in) {
            return new DownloadException(in.readInt(), in.readString());
        }

        @Override
        public DownloadException[] newArray(int size) {
            return new DownloadException[size];
        }
    };
}
