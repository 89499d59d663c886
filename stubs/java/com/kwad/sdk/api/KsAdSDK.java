// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served). The network cannot be reached
// here: loads answer as `answer` says — NO_FILL (the default), ERROR, or FILL with a plain ad priced
// `ecpm` (fen); only tests change these. init keeps the app id; loads before it fail.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {

    public enum Answer { NO_FILL, FILL, ERROR }

    public static volatile Answer answer = Answer.NO_FILL;
    public static volatile int ecpm = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static volatile String appId;

    public static boolean init(Context context, String id) {
        appId = id;
        return id != null && !id.isEmpty();
    }

    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    public static String getSDKVersion() {
        return "3.3.60";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
