// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): the device and app values sent
// with requests, read from the context.
package com.youdao.sdk.other;

import android.content.Context;
import android.os.Build;

public class DeviceInfo {

    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) instance = new DeviceInfo(context == null ? null : context.getApplicationContext());
        return instance;
    }

    public String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getSdkVersion() {
        return "4.4.2";
    }
}
