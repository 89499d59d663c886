// Stand-in for EasyPermission (com.zyq.easypermission, not on Maven Central): a permission request
// built with build(), mRequestCode(code), mPerms(permissions), mAlertInfo(the explanation) and
// setAutoOpenAppDetails(flag), both kept since this stand-in shows no dialogs of its own,
// mResult(result), then requestPermission() to ask. hasPermission(permissions) tells whether all
// are granted now. Answers come from the real Android permission state (see EasyPermissionHelper).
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
    private boolean autoOpenAppDetails;
    EasyPermissionResult result;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    /** True when every one of permissions is granted. */
    public boolean hasPermission(String... permissions) {
        Context context = EasyPermissionHelper.getInstance().context();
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

    public void requestPermission() {
        if (hasPermission(permissions)) {
            if (result != null) {
                result.onPermissionsAccess(requestCode);
            }
            return;
        }
        Activity activity = EasyPermissionHelper.getInstance().activity();
        if (activity == null) {
            if (result != null) {
                result.openAppDetails();
            }
            return;
        }
        EasyPermissionHelper.getInstance().addPending(requestCode, this);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
