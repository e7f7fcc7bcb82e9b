// Stand-in for the GDT (Tencent) ad SDK's banner listener.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
    void onADReceive();
}
