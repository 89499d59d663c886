/*
 * Passes blankj PermissionUtils results to a DodPermissionUtils.PermissionCallback; callback must
 * be set before either result arrives.
 */
package com.zaldador.utilslib

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallbackAdapter : PermissionUtils.SimpleCallback {
    lateinit var callback: DodPermissionUtils.PermissionCallback
    override fun onGranted() {
        callback.onGranted()
    }

    override fun onDenied() {
        callback.onDenied()
    }
}
