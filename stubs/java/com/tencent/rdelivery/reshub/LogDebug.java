// Stand-in for ResHub's log (com.tencent.rdelivery.reshub.LogDebug, not in the tree): writes to the
// IRLog set through ResHubCenter.setLogDelegate, or to android.util.Log.
package com.tencent.rdelivery.reshub;

import android.util.Log;

import com.tencent.raft.standard.log.IRLog;

public final class LogDebug {

    private static volatile IRLog delegate;

    private LogDebug() {
    }

    public static void setDelegate(IRLog log) {
        delegate = log;
    }

    public static void d(String tag, String msg) {
        IRLog log = delegate;
        if (log != null) log.d(tag, msg);
        else Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        IRLog log = delegate;
        if (log != null) log.i(tag, msg);
        else Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        IRLog log = delegate;
        if (log != null) log.w(tag, msg);
        else Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        IRLog log = delegate;
        if (log != null) log.e(tag, msg, t);
        else Log.e(tag, String.valueOf(msg), t);
    }
}
