// Stand-in for the Sigmob SDK's log (com.czhj.sdk, not served): writes to android.util.Log.
package com.czhj.sdk.logger;

import android.util.Log;

public class SigmobLog {

    private static final String TAG = "Sigmob";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, String.valueOf(message), t);
    }
}
