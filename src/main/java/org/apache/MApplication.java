package org.apache;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import sdk.ads.core.util.DownloadCallback;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.commonsdk.UMConfigure;

import org.apache.tt.service.AdService;
import org.apache.tx.comm.Constant;

public class MApplication extends Application {

    public static void callInitAdSdks(MApplication application) {
        application.initAdSdks();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundService(new Intent(this, AdService.class));
        initUmengSdk();
        initAdSdks();
    }

    public final void initUmengSdk(){
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "1000");
        UMConfigure.init(getApplicationContext(), 1, "");
    }

    public final void initAdSdks() {
        //tx
        GDTAdSdk.init(this, Constant.TX_KEY);
        GlobalSetting.setEnableMediationTool(true);
        //tt
        TTAdSdk.init(getApplicationContext(), new TTAdConfig.Builder()
                        .appId(org.apache.tt.comm.Constant.TT_KEY)
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("master")
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .needClearTaskReset()
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                        .supportMultiProcess(true)//是否支持多进程，true支持
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        DownloadCallback.log("初始化成功");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        DownloadCallback.log("初始化失败");
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callInitAdSdks(MApplication.this);
                            }
                        }, 5000);
                    }
                });



    }

}
