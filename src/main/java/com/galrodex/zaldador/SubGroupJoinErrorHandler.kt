/*
 * Shows the join error in a short toast and clears the activity's pending sub-group id and name.
 */
package com.galrodex.zaldador

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class SubGroupJoinErrorHandler(private val homeActivity: HomeActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        homeActivity.mSubIMgroupId = ""
        homeActivity.mSubGroupName = ""
    }
}
