package org.apache.tt.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import sdk.ads.core.util.AdHelper;
import sdk.ads.core.util.DownloadCallback;

import org.apache.tt.comm.Control;

public class AdService extends Service {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public final Handler handler = new Handler();

    public AdService() {
        // Created but never posted or run
        new Runnable() {
            @Override
            public void run() {
                stopService(new Intent(appContext, AdService.class));
            }
        };
    }

    public static Activity setCurrentActivity(AdService service, Activity activity) {
        service.currentActivity = activity;
        return activity;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplication();
        // Started with startForegroundService, so it has to go to the foreground
        NotificationChannel channel = new NotificationChannel("AdService", "AdService", NotificationManager.IMPORTANCE_LOW);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        startForeground(1, new Notification.Builder(this, channel.getId()).setSmallIcon(android.R.drawable.sym_def_app_icon).build());
        registerLifecycleCallbacks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public final void registerLifecycleCallbacks() {
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
                String componentName = activity.getClass().getSimpleName();

                DownloadCallback.log(componentName);

                showAdForActivity(componentName, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public void showAdForActivity(String componentName, Activity activity) {
        String[] ttClasses = Control.TT_BANNER_CLASS.split(",");
        if (ttClasses.length > 0) {
            for (String cls : ttClasses) {
                if (componentName.equals(cls)) {
                    showBannerAd(activity);

                }
            }
        }

        String[] txClasses = Control.TX_BANNER_CLASS.split(",");
        if (txClasses.length > 0) {
            for (String cls : txClasses) {
                if (componentName.equals(cls)) {
                    showBannerAdTx(activity);
                }
            }
        }



    }

    public final void showBannerAd(final Activity activity) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdHelper.showBannerAd(activity, Control.BANNER_LOCATION);
            }
        },100);

    }

    public final void showBannerAdTx(final Activity activity) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdHelper.showBannerAdTX(activity, Control.BANNER_LOCATION);
            }
        },200);

    }


}
