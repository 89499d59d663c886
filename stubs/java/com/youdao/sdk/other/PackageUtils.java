// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): whether an app is installed.
package com.youdao.sdk.other;

import android.content.Context;

public class PackageUtils {
    public static boolean isAppInstalled(String packageName, Context context) {
        if (context == null || packageName == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
