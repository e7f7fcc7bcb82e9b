/*
 * Runs the app's start-up under Robolectric: the Application is expected to start AdService, and
 * start() creates that service from the recorded intent before it sets up an activity. The tests
 * then read log output through ShadowLog and the activity's content view to check the SDK init
 * order, which activities get banners, and how BlackActivity's buttons and back key behave.
 */
package org.apache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.denachina.aurora.R;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.apache.tt.comm.Constant;
import org.apache.tt.service.AdService;
import org.apache.tt.view.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Creates AdService for the intent the Application started it with, then the activity. */
    static <T extends Activity> T start(Class<T> activityClass) {
        // Takes the intent that the Application recorded at start-up, so the service is created
        // just as it was started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AdService.class, started).create();
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    static String logs() {
        StringBuilder out = new StringBuilder();
        // Joins every log entry into tag: msg lines, so an expected sequence can be matched with a
        // single contains check.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            out.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return out.toString();
    }

    /** Lets the init progress thread run to its end, so that it outlives no test. */
    static ProgressDialog awaitInitProgress() throws InterruptedException {
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Waits at most 100 × 50 ms = 5 s, pumping the main looper on each pass so that work
        // posted to it can run and close the dialog.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return dialog;
    }

    static ViewGroup content(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Test
    public void applicationStartsAdServiceAndInitsSdks() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AdService.class.getName(), started.getComponent().getClassName());
        AdService service = Robolectric.buildService(AdService.class, started).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The expected text is one block, so the logs must appear in exactly this order: the
        // preInit and init lines first, then the GDTAdSdk init and mediation lines, then the
        // TTAdSdk init followed by the success line.
        assertTrue(logs(), logs().contains("UMConfigure: preInit YOUR_UMENG_APP_KEY 1000\nUMConfigure: init 1\n"
                + "GDTAdSdk: init YOUR_TX_APP_ID\nGDTAdSdk: mediation tool on\n"
                + "TTAdSdk: init YOUR_TT_APP_ID\nDownloadCallback: 初始化成功\n"));
    }

    @Test
    public void listedActivityGetsTtBannerThenTxBanner() throws InterruptedException {
        BlackActivity activity = start(BlackActivity.class);
        ViewGroup content = content(activity);
        // Right after setup, only the activity's own layout is in content; the banners come later,
        // on the looper.
        assertEquals(1, content.getChildCount());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(2, content.getChildCount());
        FrameLayout tt = (FrameLayout) content.getChildAt(1);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tt.getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        // -1 is MATCH_PARENT, so the container spans the full width and is 180 pixels tall at the
        // bottom.
        assertEquals(-1, lp.width);
        assertEquals(180, lp.height);
        // The loaded ad view's content description is the slot code id, which ties this container
        // to the Constant.BANNER_KEY request.
        assertEquals(Constant.BANNER_KEY, tt.getChildAt(0).getContentDescription());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        FrameLayout tx = (FrameLayout) content.getChildAt(2);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) tx.getLayoutParams()).gravity);
        assertTrue(tx.getChildAt(0) instanceof UnifiedBannerView);
        assertTrue(logs().contains("DownloadCallback: tx banner received"));
        awaitInitProgress();
    }

    @Test
    public void unlistedActivityGetsNoBanner() {
        SplashActivity activity = start(SplashActivity.class);
        // Half a second covers both of the 100 ms banner steps seen above, so an empty content
        // view means no banner was ever added.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, content(activity).getChildCount());
    }

    @Test
    public void blackActivityAcceleratesStartsRewardVideoAndSwallowsBack() throws InterruptedException {
        BlackActivity activity = start(BlackActivity.class);
        ViewGroup root = (ViewGroup) content(activity).getChildAt(0);
        assertEquals(R.drawable.tt_black_bg, shadowOf(root.getChildAt(0).getBackground()).getCreatedFromResId());

        // accelerateButton and startButton are static fields, so they refer to the views of the
        // most recently created BlackActivity.
        BlackActivity.accelerateButton.performClick();
        assertEquals("已加速", BlackActivity.accelerateButton.getText().toString());
        assertEquals(Color.GRAY, ((GradientDrawable) BlackActivity.accelerateButton.getBackground()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#577FF7"), ((GradientDrawable) BlackActivity.startButton.getBackground()).getColor().getDefaultColor());

        BlackActivity.startButton.performClick();
        assertTrue(logs().contains("TTAdSdk: reward video " + Constant.REWARD_VIDEO_KEY + " for user '' shown on BlackActivity"));

        // A true return from dispatchKeyEvent means the back key was consumed, so the activity
        // does not finish.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        ProgressDialog dialog = awaitInitProgress();
        // The dialog ends at progress 100 and is closed once the thread completes.
        assertEquals(100, dialog.getProgress());
        assertFalse(dialog.isShowing());
    }
}
