// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served by the registry): hands out
// the application context. TUIKit captures it at start-up; here it is taken from the running
// application the first time it is asked for.
package com.tencent.qcloud.tuicore;

import android.annotation.SuppressLint;
import android.content.Context;

public class ServiceInitializer {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    appContext = ((Context) app).getApplicationContext();
                }
            } catch (ReflectiveOperationException ignored) {
                // not on Android: stays null
            }
        }
        return appContext;
    }

    static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
