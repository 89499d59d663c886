/*
 * Sends a failed unlike's AppException to sysDyDeleteLogic, the same handler that failed likes
 * use.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

/**
 * 取消点赞动态失败后的回调处理
 */
private class UnlikeErrorObserver(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {

    override fun invoke(exception: AppException) {
        fragment.sysDyDeleteLogic(exception)
    }
}
