// Stand-in for the TT (Pangle) ad SDK's reward video: showing it writes one log line and plays
// nothing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {
    private final AdSlot adSlot;

    public TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void showRewardVideoAd(Activity activity) {
        Log.i("TTAdSdk", "reward video " + adSlot.codeId + " for user '" + adSlot.userId + "' shown on "
                + activity.getClass().getSimpleName());
    }
}
