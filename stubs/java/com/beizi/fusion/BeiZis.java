// Stand-in for the AdScope/BeiZi ad SDK (com.beizi.fusion, not served). The network cannot be
// reached here: loads answer as `answer` says — NO_FILL (the default), ERROR, or FILL with a plain
// ad priced `ecpm` (fen); only tests change these. init keeps the app id; loads before it fail.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BeiZis {

    public enum Answer { NO_FILL, FILL, ERROR }

    public static volatile Answer answer = Answer.NO_FILL;
    public static volatile int ecpm = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    public static String getSdkVersion() {
        return "4.90";
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
