// Stand-in for the RichAuth carrier one-tap login SDK (com.rich.oauth, not served). One-tap login
// asks the mobile carrier for the number over mobile data, which this machine does not have, so
// it answers as for a user without carrier login: init succeeds, preLogin and login fail, and the
// app falls back to its other login ways. getOperatorType reads the SIM's carrier ("1" China
// Mobile, "2" China Unicom, "3" China Telecom, null for none or another).
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {

    private static final String NO_CARRIER_LOGIN = "carrier login is not available: no mobile data network";
    private static RichAuth instance;

    public static synchronized RichAuth getInstance() {
        if (instance == null) {
            instance = new RichAuth();
        }
        return instance;
    }

    public void init(Context context, String appId, InitCallback callback) {
        post(callback::onInitSuccess);
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        post(() -> callback.onPreLoginFailure(NO_CARRIER_LOGIN));
    }

    public void login(Activity activity, UIConfigBuild uiConfig, TokenCallback callback) {
        post(() -> callback.onTokenFailureResult(NO_CARRIER_LOGIN));
    }

    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return null;
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return null;
        }
    }

    /** The authorisation page is never opened here, so there is nothing to close. */
    public void closeOauthPage() {
    }

    /** Releases what init took for context; init keeps nothing here. */
    public void delscrip(Context context) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
