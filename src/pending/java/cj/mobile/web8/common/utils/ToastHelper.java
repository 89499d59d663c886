/*
 * Shows a short toast from any thread, switching to the main thread when needed and ignoring a
 * null context.
 */
package cj.mobile.web8.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cj.mobile.web8.dexc;

public class ToastHelper {
    public static final String TAG = dexc.a("XN`") + ToastHelper.class.getSimpleName();

    public static void showToast(final Context context, final String text) {
        if (context == null) {
            return;
        }
        if (ThreadUtils.isUIThread(dexc.a("UpbtuIfmqfs.tipxUpbtu"))) {
            doShowToast(context, text);
        } else {
            ThreadUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    doShowToast(context, text);
                }
            });
        }
    }

    public static void doShowToast(Context context, String text) {
        try {
            // Activity contexts are swapped for their application context. Any failure while
            // building or showing the toast is logged and swallowed.
            if (context instanceof Activity) {
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable ex) {
            DebugLog.release_w(TAG, dexc.a("epTipxUpbtu!") + ex);
        }
    }

}
