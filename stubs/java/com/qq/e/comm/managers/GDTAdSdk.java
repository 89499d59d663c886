// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served). The network cannot be reached here:
// initWithoutStart keeps the app id and start reports success on the main thread once an app id
// is set (failure otherwise). Ad loads answer as `answer` says — NO_FILL (the default), ERROR, or
// FILL with a plain ad priced `ecpm`; only tests change these.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class GDTAdSdk {

    public enum Answer { NO_FILL, FILL, ERROR }

    public static volatile Answer answer = Answer.NO_FILL;
    public static volatile int ecpm = 0;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appId;
    private static boolean started;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        final boolean ok = !TextUtils.isEmpty(appId);
        started = ok;
        MAIN.post(() -> {
            if (listener == null) return;
            if (ok) listener.onStartSuccess();
            else listener.onStartFailed(new IllegalStateException("initWithoutStart was not called with an app id"));
        });
    }

    public static boolean isStarted() {
        return started;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The bidding identity the SDK reports: known only once started. */
    public static class GDTAdManager {
        public String getBuyerId(Map<String, Object> map) {
            return started ? appId : null;
        }

        public String getSDKInfo(String placementId) {
            return started && !TextUtils.isEmpty(placementId) ? "{\"posId\":\"" + placementId + "\"}" : null;
        }
    }
}
