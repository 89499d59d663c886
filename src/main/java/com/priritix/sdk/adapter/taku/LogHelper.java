/*
 * Sends info and error messages to Android's Log only while the mediation SDK reports network
 * debug logging as on, so all adapter logging stays silent otherwise.
 */
package com.priritix.sdk.adapter.taku;

import android.util.Log;

import com.anythink.core.api.ATSDK;

public class LogHelper {
    public static void i(String TAG, String msg) {
        if (ATSDK.isNetworkLogDebug()) {
            logi(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (ATSDK.isNetworkLogDebug()) {
            loge(TAG, msg);
        }
    }

    private static void logi(String TAG, String msg) {
        Log.i(TAG, msg);
    }

    private static void loge(String TAG, String msg) {
        Log.e(TAG, msg);
    }
}
