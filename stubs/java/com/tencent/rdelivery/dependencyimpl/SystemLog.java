// Stand-in for RDelivery's system log (com.tencent.rdelivery, not served): an IRLog that writes to
// android.util.Log.
package com.tencent.rdelivery.dependencyimpl;

import android.util.Log;

import com.tencent.raft.standard.log.IRLog;

public class SystemLog implements IRLog {
    @Override
    public void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        Log.v(tag, String.valueOf(msg), throwable);
    }

    @Override
    public void d(String tag, String msg, Throwable throwable) {
        Log.d(tag, String.valueOf(msg), throwable);
    }

    @Override
    public void i(String tag, String msg, Throwable throwable) {
        Log.i(tag, String.valueOf(msg), throwable);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Log.w(tag, String.valueOf(msg), throwable);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
