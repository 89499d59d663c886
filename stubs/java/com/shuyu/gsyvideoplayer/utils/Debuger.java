// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer, not served): switchable logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static void printfLog(String log) {
        if (enabled && log != null) {
            Log.i("GSYVideoPlayer", log);
        }
    }
}
