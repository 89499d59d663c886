// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served). Install attribution needs the
// OpenInstall service, which this machine cannot reach, so no link parameters are ever known:
// once init has run, getInstall and getWakeUp answer on the main thread with an AppData whose
// channel and data are empty and no error. Before init, getInstall answers with an error that is
// not worth retrying and getWakeUp does not answer.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public class OpenInstall {

    private static boolean initialized;

    public static void preInit(Context context) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void getInstall(AppInstallListener listener) {
        if (!initialized) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(null, new Error(-1, "OpenInstall is not initialized", false)));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(new AppData("", ""), null));
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (!initialized) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> adapter.onWakeUp(new AppData("", "")));
    }
}
