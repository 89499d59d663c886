// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree). No ad server can be
// reached here: a load answers as `answer` says — NO_FILL (the default), ERROR, FILL with plain
// ads priced `ecpm` (in fen), or TIMEOUT (the server does not answer: the load fails with a timeout
// once the slot's fetch timeout has passed, and gets no answer when the slot sets none); only
// tests change these. Init succeeds once a config is given; every
// callback arrives on the main thread.
package com.priritix.sdk.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMSdk {

    public enum Answer { NO_FILL, FILL, ERROR, TIMEOUT }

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

    /** Delivers a load's answer: at once, or for TIMEOUT after the slot's fetch timeout (never without one). */
    static void answer(AMAdLoadSlot slot, Runnable runnable) {
        if (answer != Answer.TIMEOUT || config == null) {
            MAIN.post(runnable);
        } else if (slot.getFetchTimeOut() > 0) {
            MAIN.postDelayed(runnable, slot.getFetchTimeOut());
        }
    }

    /** The answer a load gets now: null for a fill, otherwise the error. */
    static AMError loadError() {
        if (config == null) return new AMError(AMError.CODE_INIT, "sdk not initialized");
        switch (answer) {
            case FILL:
                return null;
            case ERROR:
                return new AMError(AMError.CODE_REQUEST, "request error");
            case TIMEOUT:
                return new AMError(AMError.CODE_TIMEOUT, "fetch timeout");
            default:
                return new AMError(AMError.CODE_NO_FILL, "no ad fill");
        }
    }
}
