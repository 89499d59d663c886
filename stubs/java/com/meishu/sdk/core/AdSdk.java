// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served). No ad network can be reached here:
// a load answers as `answer` says — NO_FILL (the default), ERROR, or FILL with a plain ad whose
// price is `ecpm`; only tests change these. A shown plain ad reports exposure, reward (reward
// videos) and close, in that order, on the main thread.
package com.meishu.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meishu.sdk.core.utils.AdErrorInfo;

public class AdSdk {

    public enum Answer { NO_FILL, FILL, ERROR }

    public static volatile Answer answer = Answer.NO_FILL;
    public static volatile String ecpm = "0";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static MSAdConfig config;

    public static void init(Context context, MSAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static MSAdConfig getAdConfig() {
        return config;
    }

    public static String getVersionName() {
        return "5.0.0";
    }

    /** The load outcome: null for a fill, otherwise the error to report. */
    public static AdErrorInfo loadError() {
        if (config == null) return new AdErrorInfo(-1, "sdk not initialized");
        switch (answer) {
            case FILL:
                return null;
            case ERROR:
                return new AdErrorInfo(-2, "request error");
            default:
                return new AdErrorInfo(20001, "no ad fill");
        }
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
