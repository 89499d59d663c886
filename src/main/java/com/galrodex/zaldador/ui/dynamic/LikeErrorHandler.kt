/*
 * Wraps a like-failure callback for the dynamic detail page or the image viewer, picked by
 * constructor, and the function call is delegated to the inner handler. Both inner handlers send
 * the AppException to their fragment's sysDyDeleteLogic, the same routine used for delete
 * failures.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.mvvm.network.AppException

/**
 * 点赞失败回调：动态详情、图片预览各用其一。
 */
class LikeErrorHandler private constructor(handler: (AppException) -> Unit) :
    (AppException) -> Unit by handler {

    constructor(fragment: DynamicDetailFragment) : this(DetailLikeErrorHandler(fragment))

    constructor(fragment: DynamicImagesViewerFragment) : this(ImagesViewerLikeErrorHandler(fragment))

    private class DetailLikeErrorHandler(
        private val fragment: DynamicDetailFragment
    ) : (AppException) -> Unit {

        override fun invoke(it: AppException) {
            fragment.sysDyDeleteLogic(it)
        }
    }

    private class ImagesViewerLikeErrorHandler(private val fragment: DynamicImagesViewerFragment) : (AppException) -> Unit {
        override fun invoke(it: AppException) {
            fragment.sysDyDeleteLogic(it)
        }
    }
}
