// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): its debug log.
package com.youdao.sdk.common.logging;

import android.util.Log;

public class YouDaoLog {
    public static void debug(String message) {
        Log.d("YouDaoAd", String.valueOf(message));
    }
}
