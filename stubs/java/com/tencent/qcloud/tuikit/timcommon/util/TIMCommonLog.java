// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): logging to logcat.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.util.Log;

public class TIMCommonLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

}
