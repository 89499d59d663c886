package com.galrodex.zaldador.ui.mine

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class AppExceptionObserver(private val mineFragment: MineFragment) : Function1<AppException, Unit> {
    /**
     * Passes errorMsg to ToastUtils.showShort, then puts the fragment into its error state.
     */
    override fun invoke(info: AppException) {
        ToastUtils.showShort(info.errorMsg)
        mineFragment.showErrorStatus()
    }
}
