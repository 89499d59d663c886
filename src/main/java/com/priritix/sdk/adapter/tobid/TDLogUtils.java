/*
 * Static helpers that join the tag, "---" and the message, then log the result through SigmobLog
 * at error or info level.
 */
package com.priritix.sdk.adapter.tobid;

import com.czhj.sdk.logger.SigmobLog;

/**
 * Priritix log封装
 */
public class TDLogUtils {

    public static void e(String tag, String msg) {
        SigmobLog.e(
                tag +
                        "---" +
                        msg);
    }

    public static void i(String tag, String msg) {
        SigmobLog.i(
                tag +
                        "---" +
                        msg);
    }

}
