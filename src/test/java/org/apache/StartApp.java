/*
 * Brings the app up in the order the system would: it first runs the service the Application
 * queued, then opens the launcher activity named in the manifest. After letting the main looper
 * catch up, it prints the content view tree depth-first and then every captured log line.
 */
package org.apache;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.apache.tt.service.AdService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, the way the system does, and prints what the screen holds.
 * A launcher, not a test: it asserts nothing, and surefire runs it only when named
 * (mvn -q test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric has already created the Application that the manifest names.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records startService calls, so the queued intent is replayed here by
        // hand: onCreate, then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(AdService.class, started).create().startCommand(0, 1);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the manifest's launch intent; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advances the main looper clock 300 ms and runs tasks due by then, so posted work such as
        // ad loads shows up before printing.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        System.out.println("== screen of " + launcher.getSimpleName());
        // Starting at android.R.id.content leaves out the window decor and prints only the app's
        // views.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // These are raw layout-param values, so -1 means MATCH_PARENT and -2 means WRAP_CONTENT,
        // for example "FrameLayout -1x-2".
        line.append(' ').append(view.getLayoutParams().width).append('x').append(view.getLayoutParams().height);
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            line.append(" gravity=").append(((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            // The mask drops alpha, e.g. 0xFF336699 prints as #336699.
            line.append(String.format(" background=#%06X", 0xFFFFFF & ((GradientDrawable) background).getColor().getDefaultColor()));
        } else if (background != null) {
            // Other drawables are named by the resource entry Robolectric recorded when it
            // inflated them.
            line.append(" background=").append(view.getResources().getResourceEntryName(shadowOf(background).getCreatedFromResId()));
        }
        if (view.getContentDescription() != null) {
            // The ad views set this to their code or position id.
            line.append(" for=").append(view.getContentDescription());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
