/*
 * Wraps a delete-failure callback for either the dynamic detail page or the video page, chosen by
 * which constructor is called. The private constructor delegates the function call to the inner
 * handler. Both inner handlers pass the AppException to their fragment's sysDyDeleteLogic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

/**
 * 删除失败回调：动态详情、视频页各用其一。
 */
class DeleteErrorHandler private constructor(handler: (AppException) -> Unit) :
    (AppException) -> Unit by handler {

    constructor(fragment: DynamicDetailFragment) : this(DetailDeleteErrorHandler(fragment))

    constructor(fragment: DynamicVideoFragment) : this(VideoDeleteErrorHandler(fragment))

    private class DetailDeleteErrorHandler(private val fragment: DynamicDetailFragment) : (AppException) -> Unit {
        override fun invoke(it: AppException) {
            fragment.sysDyDeleteLogic(it)
        }
    }

    private class VideoDeleteErrorHandler(private val fragment: DynamicVideoFragment) : (com.galrodex.mvvm.network.AppException) -> Unit {
        override fun invoke(error: com.galrodex.mvvm.network.AppException) {
            fragment.sysDyDeleteLogic(error)
        }
    }
}
