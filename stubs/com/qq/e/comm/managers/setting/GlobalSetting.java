// Stand-in for the GDT (Tencent) ad SDK's global settings: it only logs the setting.
package com.qq.e.comm.managers.setting;

import android.util.Log;

public class GlobalSetting {
    public static void setEnableMediationTool(boolean enable) {
        Log.i("GDTAdSdk", "mediation tool " + (enable ? "on" : "off"));
    }
}
