/*
 * When the personal info request fails, shows the error message and closes the dialog, which has
 * no data to display.
 */
package com.galrodex.zaldador.ui.user.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class PersonalInfoError(private val fragment: UserInfoDialogFragment) : Function1<AppException, Unit> {
    override fun invoke(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
        fragment.dismiss()
    }
}
