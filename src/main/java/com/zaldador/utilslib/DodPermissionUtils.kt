/*
 * Asks for camera, microphone or storage access and shows an explanatory popup while the system
 * asks. permissionAndShowPw returns early through onAlreadyGranted when access is already held.
 * Otherwise it starts the request first and only then schedules the popup, so a quick answer can
 * stop the popup from appearing.
 */
package com.zaldador.utilslib

import android.view.View
import com.blankj.utilcode.util.PermissionUtils

object DodPermissionUtils {
    fun showIntroPopup(popup: PermissionIntroPw?, showView: View, title: String, content: String) {
        popup?.show(showView, title, content)
    }

    // 1: 相机, 2: 麦克风, 3: 存储, 其他类型返回空项
    private fun getPermissionNames(permissionId: Int): Array<String?> {
        // Any other id yields a one-element array holding null.
        return when (permissionId) {
            1 -> arrayOf("CAMERA")
            2 -> arrayOf("MICROPHONE")
            3 -> arrayOf("STORAGE")
            else -> arrayOfNulls(1)
        }
    }

    fun permissionAndShowPw(
        callback: PermissionCallback,
        showView: View,
        permissionId: Int
    ) {
        val permissionNames = getPermissionNames(permissionId)
        // When this is true, no request is made and no popup is built.
        if (PermissionUtils.isGranted(*permissionNames)) {
            callback.onAlreadyGranted()
            return
        }
        val popup = PermissionIntroPw(showView.context)
        // Set by either result callback and read by the delayed task; this is what keeps the popup
        // away when the answer comes within 300 ms.
        var answered = false
        var msgTitle = ""
        var msgContent = ""
        // Any id other than 1, 2 or 3 leaves the title and content as empty strings.
        when (permissionId) {
            1 -> {
                msgTitle = showView.context.getString(R.string.permission_intro_title_camera)
                msgContent = showView.context.getString(R.string.permission_intro_content_camera)
            }
            2 -> {
                msgTitle = showView.context.getString(R.string.permission_intro_title_record_audio)
                msgContent =
                    showView.context.getString(R.string.permission_intro_content_record_audio)
            }
            3 -> {
                msgTitle = showView.context.getString(R.string.permission_intro_title_storage)
                msgContent = showView.context.getString(R.string.permission_intro_content_storage)
            }
        }
        PermissionUtils
            .permission(*permissionNames)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    answered = true
                    callback.onGranted()
                    // Dismissing here also closes a popup that was shown before the answer came.
                    popup.dismiss()
                }

                override fun onDenied() {
                    answered = true
                    callback.onDenied()
                    popup.dismiss()
                }
            })
            .request()

        // Shown 300 ms after the request starts, unless a result has already arrived. show() skips
        // it if the activity is finishing or destroyed, or if the popup is already showing.
        showView.postDelayed({
            if (!answered) showIntroPopup(popup, showView, msgTitle, msgContent)
        }, 300)
    }

    /**
     * onAlreadyGranted is called only when no request was needed; onGranted and onDenied are
     * called only after a request has been made.
     */
    interface PermissionCallback {
        //权限已赋予
        fun onAlreadyGranted()

        //权限赋予
        fun onGranted()

        //权限被拒绝
        fun onDenied()
    }
}
