// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree). No ad server can be
// reached here: a load answers as `answer` says — NO_FILL (the default), ERROR, or FILL with plain
// ads priced `ecpm` (in fen); only tests change these. Init succeeds once a config is given; every
// callback arrives on the main thread.
package com.priritix.sdk.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMSdk {

    public enum Answer { NO_FILL, FILL, ERROR }

    public static volatile Answer answer = Answer.NO_FILL;
    public static volatile int ecpm = 0;

    public interface InitListener {
        void onSuccess();

        void onFailed(AMError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile AMAdConfig config;
    private static volatile Context appContext;

    public static void init(Context context, AMAdConfig adConfig) {
        init(context, adConfig, null);
    }

    public static void init(Context context, AMAdConfig adConfig, InitListener listener) {
        final boolean ok = context != null && adConfig != null;
        if (ok) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            config = adConfig;
        }
        MAIN.post(() -> {
            if (listener == null) return;
            if (ok) listener.onSuccess();
            else listener.onFailed(new AMError(AMError.CODE_INIT, "no context or config"));
        });
    }

    public static boolean isInit() {
        return config != null;
    }

    public static AMAdConfig getAdConfig() {
        return config;
    }

    public static String getSDKVersion() {
        return "2.5.10";
    }

    public static AMAdLoader makeAdLoader(AMAdLoadSlot slot) {
        return slot == null ? null : new AMAdLoader(slot);
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** The answer a load gets now: null for a fill, otherwise the error. */
    static AMError loadError() {
        if (config == null) return new AMError(AMError.CODE_INIT, "sdk not initialized");
        switch (answer) {
            case FILL:
                return null;
            case ERROR:
                return new AMError(AMError.CODE_REQUEST, "request error");
            default:
                return new AMError(AMError.CODE_NO_FILL, "no ad fill");
        }
    }
}
