/*
 * Passes the AppException unchanged to the fragment's sysDyDeleteLogic and does nothing else.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.mvvm.network.AppException

/**
 * 点赞动态失败后的回调处理
 */
private class LikeErrorObserver(
    private val fragment: DynamicVideoContentFragment
) : (AppException) -> Unit {

    override fun invoke(exception: AppException) {
        fragment.sysDyDeleteLogic(exception)
    }
}
