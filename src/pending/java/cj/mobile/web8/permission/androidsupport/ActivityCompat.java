package cj.mobile.web8.permission.androidsupport;

import android.app.Activity;

/**
 * @Description 为了兼容支持
 */
public class ActivityCompat extends ContextCompat {
    /**
     * Asks the activity whether a rationale should be shown for the given permission.
     *
     * @param activity The target activity.
     * @param permission A permission to request.
     *
     * @return Whether you should show UI with rationale for requesting a
     * permission.
     */
    public static boolean shouldShowRequestPermissionRationale(
            Activity activity,
            String permission) {
        // Delegates directly to the platform method, which exists only from API 23; a null
        // activity throws here.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
