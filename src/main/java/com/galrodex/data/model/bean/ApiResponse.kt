/*
 * Wraps a server reply of code, message, reason and data for the BaseResponse accessors. Only code
 * 200 counts as success, and reading the code also reacts to a few special server codes.
 */
package com.galrodex.data.model.bean

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.network.BaseResponse

data class ApiResponse<T>(val code: Int, val message: String, val reason: String, val data: T) : BaseResponse<T>() {

    override fun isSuccess(): Boolean = this.code == ServiceCode.SERVICE_CODE_SUCCESS

    /**
     * Reading the code has side effects. With 401, a toast shows only if a non-blank token is
     * cached, and the current top activity, if any, marks visitor login and opens LoginActivity
     * without animation. With 599 or 456, an app dialog opens. The code comes back unchanged in
     * every case.
     */
    override fun getResponseCode(): Int {
        when (code) {
            ServiceCode.SERVICE_CODE_TOKEN_INVALID -> {//token失效
                if (CacheUtil.token.isNotBlank()) {
                    ToastUtils.showShort(R.string.token_invalid)
                }
                GApp.currentTopActivity?.get()?.apply {
                    GApp.isVisitorLogin = true
                    startActivity(Intent(this, LoginActivity::class.java))
                    overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
                }
            }
            ServiceCode.SERVICE_SHUTDOWN_MAINTENANCE -> {
                GApp.showMaintenanceDialog(message)
            }
            ServiceCode.SERVICE_CODE_CHANNEL_INCOMPATIBLE -> {
                GApp.showChannelIncompatibleDialog()
            }
            else -> {
            }
        }
        return code
    }

    override fun getResponseMsg(): String = message

    override fun getResponseData(): T = data

    override fun getResponseReason(): String = reason

}
