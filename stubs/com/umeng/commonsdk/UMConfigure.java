// Stand-in for the Umeng analytics SDK: no network, it only logs what it is given.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + deviceType);
    }
}
