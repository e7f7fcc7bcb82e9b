package org.apache.tt.comm;

import android.view.Gravity;

import org.apache.tt.view.SplashActivity;

public class Control {

    public static final int SPLASH_STATUS = 3 << 12 | 2;//开屏的状态
    public static final int SPLASH_TT_HIDE = 8 << 12 | 2;//开屏的状态
    public static final int SPLASH_TX_HIDE = 9 << 12 | 1;//开屏的状态
    public static final int SPLASH_KS_HIDE = 17 << 12 | 2;//开屏的状态
    public static int READ_COUNT = 1;//读了几次
    public final static int INTERACTION_LOCATION = Gravity.TOP;//插屏的位置
    public final static int INSTER_LOCATION = Gravity.BOTTOM;//插屏的位置

    public final static int INTERACTION_WIDTH = -1;//插屏的大小
    public final static int INTERACTION_HEIGHT = 400;//插屏的大小

    public final static int INTERACTION_IS_HIDE = 1 << 12 | 1;//插屏是否隐藏
    public final static String TX_INSTER_CLASS = "BlackActivity,HomeActivity";//插屏出现的页面

    public final static int BANNER_LOCATION = Gravity.BOTTOM;//banner的位置
    public final static int BANNER_WIDTH = -1;//banner的大小
    public final static int BANNER_HEIGHT = 180;//banner的大小
    public final static int BANNER_IS_HIDE = 2 << 12 | 1;//banner是否隐藏
    public final static int BANNER_STATUS = 5 << 12 | 2;//banner是否隐藏
    public final static String TT_BANNER_CLASS = "BlackActivity,HomeActivity";//banner出现的页面

    public final static int BANNER_TX_LOCATION = Gravity.BOTTOM;//banner的位置
    public final static int BANNER_TX_IS_HIDE = 2 << 12 | 1;//banner是否隐藏
    public final static String TX_BANNER_CLASS = "BlackActivity,HomeActivity";//banner出现的页面

    public static final String CLICK_ADS = "您已点击广告，稍后将获得VIP特权";
    public static final String READ_TEXT = "只有点击广告并安装试玩2分钟，可获得VIP权限，立即进入应用";
    public static final String READ_NUMBER ="您已观看{0}次广告，再观看{1}次可立即进入应用";
    public static final int LOOK_COUNT = 3;//要观看几次广告
    public static final String READ_OVER = "恭喜您已完成任务，已获得永久免广告";
    public static final int START_SERVICE_TIME = 1000* 60;//启动一次service的时间间隔

    public static final Class MAIN_ACTIVITY = SplashActivity.class;//主界面


    public final static int LUA_REWARD_VIDEO = 16 << 12 | 1;//激励视频
    public final static int FULLSCREEN_VIDEO_STATUS = 4 << 12 | 2;//全屏视频

    public final static int SERVICE_LUA_AD = 7 << 12 | 2;


}
