package org.apache.tt.comm;

public class Constant {

    public static String TT_KEY = "YOUR_TT_APP_ID";
    public static String SPLASH_KEY = "YOUR_SPLASH_CODE_ID";
    public static String BANNER_KEY = "YOUR_BANNER_CODE_ID";
    public static String REWARD_VIDEO_KEY = "YOUR_REWARD_VIDEO_CODE_ID";
    public static String INTERACTION_KEY = "YOUR_INTERACTION_CODE_ID";


}
