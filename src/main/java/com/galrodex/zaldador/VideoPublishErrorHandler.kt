/*
 * Shows the publish error in a long toast and reports failure to the activity, using an empty tag
 * when requestTag is null.
 */
package com.galrodex.zaldador

import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.ZHToastUtils

class VideoPublishErrorHandler(private val homeActivity: HomeActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ZHToastUtils.showLongFormat(it.errorMsg)
        homeActivity.realPublishResult(it.requestTag ?: "", false)
    }
}
