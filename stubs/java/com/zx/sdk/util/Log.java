// Stand-in for the ZX ad SDK's log helper (com.zx.sdk.util.Log, not in the tree): writes to
// android.util.Log under a "ZxAd-" tag prefix.
package com.zx.sdk.util;

public final class Log {

    private static final String PREFIX = "ZxAd-";

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        android.util.Log.w(PREFIX + tag, msg, t);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(PREFIX + tag, msg, t);
    }
}
