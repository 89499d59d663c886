// Stand-in for EasyPermission's EasyPermissionResult (com.zyq.easypermission, not on Maven Central):
// the outcome of a permission request. The one-letter names are those the callers were compiled
// against:
//   d(requestCode)              all asked permissions are granted;
//   e(requestCode, denied)      some were denied;
//   b(requestCode, denied)      some were denied with "don't ask again"; it comes before e, and
//                               returning true means the caller has handled it and e is not called;
//   f()                         the request could not be made (no activity to ask from).
package com.zyq.easypermission;

import java.util.List;

public abstract class EasyPermissionResult {

    public boolean b(int requestCode, List<String> deniedPermissions) {
        return false;
    }

    public void d(int requestCode) {
    }

    public void e(int requestCode, List<String> deniedPermissions) {
    }

    public void f() {
    }
}
