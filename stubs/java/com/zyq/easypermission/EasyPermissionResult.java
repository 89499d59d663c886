// Stand-in for EasyPermission's EasyPermissionResult (com.zyq.easypermission, not on Maven Central):
// the outcome of a permission request:
//   onPermissionsAccess(requestCode)          all asked permissions are granted;
//   onPermissionsDismiss(requestCode, denied) some were denied;
//   onDismissAsk(requestCode, denied)         some were denied with "don't ask again"; it comes
//                                             before onPermissionsDismiss, and returning true means
//                                             the caller has handled it and onPermissionsDismiss
//                                             is not called;
//   openAppDetails()                          called by this stand-in when the request could not
//                                             be made (no activity to ask from).
package com.zyq.easypermission;

import java.util.List;

public abstract class EasyPermissionResult {

    public boolean onDismissAsk(int requestCode, List<String> deniedPermissions) {
        return false;
    }

    public void onPermissionsAccess(int requestCode) {
    }

    public void onPermissionsDismiss(int requestCode, List<String> deniedPermissions) {
    }

    public void openAppDetails() {
    }
}
