/*
 * Static wrappers over the platform AppOpsManager for API 23 and up: permissionToOp maps a
 * permission name to its app-op name, and the two note methods record an op and return its mode.
 */
package cj.mobile.web8.permission.androidsupport;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.M)
@RequiresApi(Build.VERSION_CODES.M)
public class AppOpsManagerCompat23 {
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int noteProxyOp(Context context, String op,
                                  String proxiedPackageName) {
        // The manager is looked up from the given Context on every call, and nothing is cached
        // between calls.
        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
        return manager.noteProxyOp(op, proxiedPackageName);
    }

    public static int noteOp(Context context, String op, int uid,
                             String packageName) {
        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
        return manager.noteOp(op, uid, packageName);
    }
}
