/*
 * Shows the error in a long toast and reports edit-publish failure to the activity, using an empty
 * tag when requestTag is null.
 */
package com.galrodex.zaldador

import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.ZHToastUtils

class EditPublishErrorHandler(private val homeActivity: HomeActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ZHToastUtils.showLongFormat(it.errorMsg)
        homeActivity.realEditPublishResult(it.requestTag ?: "", false)
    }
}
