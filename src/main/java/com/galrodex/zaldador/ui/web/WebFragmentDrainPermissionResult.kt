package com.galrodex.zaldador.ui.web

import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult

/**
 * Settles one queued web permission request. Each outcome is reported to the page and settles any
 * pending WebChromeClient request. The onPermissionsAccess and onPermissionsDismiss paths then
 * start the next queued request.
 */
class WebFragmentDrainPermissionResult(
    private val permissionRequest: WebFragment.WebPermissionRequest,
    private val fragment: WebFragment,
) : EasyPermissionResult() {

    override fun onDismissAsk(
        requestCode: Int, permissions: List<String>
    ): Boolean {
        fragment.resolveCheckPermission(
            permissionRequest.requestId, "permanentlyDenied", permissionRequest.permissionName
        )
        // Only requests from the WebChromeClient have a pending request to settle. The empty check
        // skips this when nothing is pending.
        if (permissionRequest.fromWebChromeClient && fragment.pendingPermissionRequests.isNotEmpty()) {
            fragment.denyPendingWebPermission()
        }
        return super.onDismissAsk(requestCode, permissions)
    }

    override fun onPermissionsAccess(requestCode: Int) {
        super.onPermissionsAccess(requestCode)
        if (EasyPermission.build().hasPermission(*permissionRequest.perms)) {
            fragment.resolveCheckPermission(
                permissionRequest.requestId, "granted", permissionRequest.permissionName
            )
            if (permissionRequest.fromWebChromeClient && fragment.pendingPermissionRequests.isNotEmpty()) {
                fragment.grantPendingWebPermission()
            }
        } else {
            fragment.resolveCheckPermission(
                permissionRequest.requestId, "denied", permissionRequest.permissionName
            )
            if (permissionRequest.fromWebChromeClient && fragment.pendingPermissionRequests.isNotEmpty()) {
                fragment.denyPendingWebPermission()
            }
        }
        // Cleared first, so the drain below sees no request in flight.
        fragment.permReqInflight = false
        fragment.drainPermissionQueue()
    }

    override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
        super.onPermissionsDismiss(requestCode, permissions)
        fragment.resolveCheckPermission(
            permissionRequest.requestId, "denied", permissionRequest.permissionName
        )
        if (permissionRequest.fromWebChromeClient && fragment.pendingPermissionRequests.isNotEmpty()) {
            fragment.denyPendingWebPermission()
        }
        fragment.permReqInflight = false
        fragment.drainPermissionQueue()
    }
}
