/*
 * Shows a failed custom-face load's errorMsg as a short toast and takes no other action.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils

object CustomFacesErrorHandler : (com.galrodex.mvvm.network.AppException) -> Unit {
    override fun invoke(it: com.galrodex.mvvm.network.AppException) {
        ToastUtils.showShort(it.errorMsg)
    }
}
