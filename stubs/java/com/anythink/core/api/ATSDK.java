// Stand-in for the Taku (TopOn/AnyThink) mediation host (com.anythink, not served): the host's entry. It keeps
// the app id and key and the device info the app gives; start() marks it started.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    private static volatile Context context;
    private static volatile String appId;
    private static volatile String appKey;
    private static volatile boolean started;
    private static volatile boolean networkLogDebug;
    private static volatile ATUserDeviceInfo userDeviceInfo;

    public static void init(Context ctx, String id, String key) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appId = id;
        appKey = key;
    }

    public static void start() {
        started = appId != null && !appId.isEmpty();
    }

    public static boolean isStarted() {
        return started;
    }

    public static String getAppId() {
        return appId;
    }

    public static Context getContext() {
        return context;
    }

    public static void integrationChecking(Context ctx) {
    }

    public static void setATUserDeviceInfo(ATUserDeviceInfo info) {
        userDeviceInfo = info;
    }

    public static ATUserDeviceInfo getATUserDeviceInfo() {
        return userDeviceInfo;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }

    public static String getSDKVersionName() {
        return "6.3.0";
    }
}
