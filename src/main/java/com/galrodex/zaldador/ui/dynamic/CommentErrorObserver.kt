/*
 * Sends comment request failures to a handler chosen by the fragment type. Each public constructor
 * wraps one private handler, and the class delegates invoke to it. Both handlers dismiss loading
 * first. They then either only toast, or close the comment dialog and pass the error to
 * sysDyDeleteLogic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

/**
 * 评论相关接口失败处理：图片预览、视频页各用其一。
 */
internal class CommentErrorObserver private constructor(handler: (AppException) -> Unit) :
    (AppException) -> Unit by handler {

    constructor(fragment: DynamicImagesViewerFragment) : this(ImagesViewerCommentErrorObserver(fragment))

    constructor(fragment: DynamicVideoFragment) : this(VideoCommentErrorObserver(fragment))

    /**
     * 评论相关接口失败处理。
     */
    private class ImagesViewerCommentErrorObserver(
        private val fragment: DynamicImagesViewerFragment
    ) : (AppException) -> Unit {

        override fun invoke(t: AppException) {

            fragment.dismissLoading()
            // Only errCode 501 with reason ACTIVITY_COMMENT_ERROR keeps the comment dialog open
            // and toasts the message. Every other failure, including a 501 with any other reason,
            // closes the dialog and goes to sysDyDeleteLogic.
            if (t.errCode == 501) {
                when (t.errorReason) {
                    "ACTIVITY_COMMENT_ERROR" -> {
                        ToastUtils.showShort(t.message)
                    }

                    else -> {
                        fragment.dismissCommentDialog()
                        fragment.sysDyDeleteLogic(t)
                    }
                }
            } else {
                fragment.dismissCommentDialog()
                fragment.sysDyDeleteLogic(t)
            }
        }
    }

    private class VideoCommentErrorObserver(private val fragment: DynamicVideoFragment) :
        (AppException) -> Unit {
        /**
         * Uses the same branching as the image viewer handler, written as if/else for the video
         * fragment.
         */
        override fun invoke(it: AppException) {
            fragment.dismissLoading()
            if (it.errCode == 501) {
                if (it.errorReason == "ACTIVITY_COMMENT_ERROR") {
                    ToastUtils.showShort(it.message)
                } else {
                    fragment.dismissCommentDialog()
                    fragment.sysDyDeleteLogic(it)
                }
            } else {
                fragment.dismissCommentDialog()
                fragment.sysDyDeleteLogic(it)
            }
        }

    }
}
