/*
 * Places ad banners and shows reward videos for an activity. Both banner paths first lay a
 * FrameLayout over the page with addBannerContainer and then load an ad into it: showBannerAd goes
 * through TTAdSdk's banner express load, and showBannerAdTX goes through a UnifiedBannerView.
 * showRewardVideoAd needs AdService.currentActivity to be set, because it both loads and shows the
 * video on that activity.
 */
package sdk.ads.core.util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.apache.tt.comm.Constant;
import org.apache.tt.comm.Control;
import org.apache.tt.service.AdService;

import java.util.List;

public class AdHelper {

    //banner的容器，盖在页面内容之上
    public static FrameLayout addBannerContainer(Activity activity, int gravity) {
        FrameLayout container = new FrameLayout(activity);
        // addContentView stacks the container on top of the existing content instead of replacing
        // it; its size is Control.BANNER_WIDTH by BANNER_HEIGHT, and gravity picks the edge it
        // sits on.
        activity.addContentView(container, new FrameLayout.LayoutParams(Control.BANNER_WIDTH, Control.BANNER_HEIGHT, gravity));
        return container;
    }

    public static void showBannerAd(final Activity activity, int gravity) {
        final FrameLayout container = addBannerContainer(activity, gravity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.BANNER_KEY)
                .setExpressViewAcceptedSize(Control.BANNER_WIDTH, Control.BANNER_HEIGHT)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Shows only the first ad in the list the listener receives.
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }

    public static void showBannerAdTX(Activity activity, int gravity) {
        FrameLayout container = addBannerContainer(activity, gravity);
        UnifiedBannerView bannerView = new UnifiedBannerView(activity, org.apache.tx.comm.Constant.BANNER_KEY, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                DownloadCallback.log("tx banner received");
            }
        });
        // The banner view is placed in the container before loadAD is called; onADReceive only
        // logs and adds nothing further.
        container.addView(bannerView);
        bannerView.loadAD();
    }

    public static void showRewardVideoAd(String userId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.REWARD_VIDEO_KEY)
                .setUserID(userId)
                .build();
        // AdService.currentActivity is read twice, once at load and again when the ad arrives, so
        // the video shows on whichever activity is current by then.
        TTAdSdk.getAdManager().createAdNative(AdService.currentActivity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.showRewardVideoAd(AdService.currentActivity);
            }
        });
    }
}
