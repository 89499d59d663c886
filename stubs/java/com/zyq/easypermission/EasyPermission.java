// Stand-in for EasyPermission (com.zyq.easypermission, not on Maven Central): a permission request
// built with one-letter setters (the names the callers were compiled against): a() a new request,
// l(code), k(permissions), j(the explanation) and r(a flag), both kept since this stand-in shows
// no dialogs of its own, m(result), then p() to ask. h(permissions) tells whether all are granted
// now. Answers come from the real Android permission state (see EasyPermissionHelper).
package com.zyq.easypermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zyq.easypermission.bean.PermissionAlertInfo;

public class EasyPermission {

    private int requestCode;
    private String[] permissions = new String[0];
    private PermissionAlertInfo alertInfo;
    private boolean flag;
    EasyPermissionResult result;

    public static EasyPermission a() {
        return new EasyPermission();
    }

    public EasyPermission l(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission k(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public EasyPermission j(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission r(boolean flag) {
        this.flag = flag;
        return this;
    }

    public EasyPermission m(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    /** True when every one of permissions is granted. */
    public boolean h(String... permissions) {
        Context context = EasyPermissionHelper.e().context();
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void p() {
        if (h(permissions)) {
            if (result != null) {
                result.d(requestCode);
            }
            return;
        }
        Activity activity = EasyPermissionHelper.e().activity();
        if (activity == null) {
            if (result != null) {
                result.f();
            }
            return;
        }
        EasyPermissionHelper.e().addPending(requestCode, this);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
