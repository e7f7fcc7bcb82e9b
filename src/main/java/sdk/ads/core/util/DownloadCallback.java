/*
 * Writes info-level log lines under the tag DownloadCallback.
 */
package sdk.ads.core.util;

import android.util.Log;

public class DownloadCallback {

    public static void log(String msg) {
        Log.i("DownloadCallback", msg);
    }
}
