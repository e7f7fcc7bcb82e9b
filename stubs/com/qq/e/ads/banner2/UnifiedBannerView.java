// Stand-in for the GDT (Tencent) ad SDK's unified banner: an empty view that answers every load
// with received, with no network and no ad content.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setContentDescription(posId);
    }

    public void loadAD() {
        listener.onADReceive();
    }
}
