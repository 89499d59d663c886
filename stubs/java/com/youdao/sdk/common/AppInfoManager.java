// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): reads the host app's name and
// version once.
package com.youdao.sdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppInfoManager {

    private static final AppInfoManager INSTANCE = new AppInfoManager();
    private String appVersion;

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }

    public void loadAppInfo() {
        Context context = YoudaoSDK.getAppContext();
        if (context == null) return;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (Exception ignored) {
        }
    }

    public String getAppVersion() {
        return appVersion;
    }
}
