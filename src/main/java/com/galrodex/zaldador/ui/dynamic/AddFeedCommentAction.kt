/*
 * Turns a finished comment input into an addFeedComment request on the view model of either the
 * dynamic detail page or the video page. The public constructors choose a private implementation
 * by fragment type, and the class delegates its (String?) -> Unit call to it, so callers hold one
 * type for both pages. The comment text, edit box and picture type are captured when the object is
 * built. The string passed at invoke time is the uploaded image data.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getTextWithLinkTags

/**
 * 发送评论回调：动态详情、视频页各用其一。
 */
class AddFeedCommentAction private constructor(action: (String?) -> Unit) : (String?) -> Unit by action {

    /**
     * Only captures the detail fragment and inputs. Nothing is sent until the resulting function
     * is invoked.
     */
    constructor(fragment: DynamicDetailFragment, comment: String?, et: EditText?, pictureType: Int) :
        this(DetailAddFeedCommentAction(fragment, comment, et, pictureType))

    constructor(fragment: DynamicVideoFragment, comment: String?, et: EditText?, pictureType: Int) :
        this(VideoAddFeedCommentAction(fragment, comment, et, pictureType))

    // 添加评论输入对话框回调实现
    private class DetailAddFeedCommentAction(
        private val fragment: DynamicDetailFragment,
        private val comment: String?,
        private val et: EditText?,
        private val pictureType: Int
    ) : (String?) -> Unit {

        override fun invoke(p1: String?) {
            // A null comment or a null image string is sent as an empty string. The literal 1 and
            // false are passed unchanged by both implementations.
            fragment.mViewModel.addFeedComment(
                fragment.mDynamicId,
                1,
                comment ?: "",
                p1 ?: "",
                et.getTextWithLinkTags(),
                et.getEditTextUrls(),
                false,
                pictureType
            )
        }
    }

    private class VideoAddFeedCommentAction(private val fragment: DynamicVideoFragment,
                               private val comment: String?,
                               private val et: EditText?,
                               private val pictureType:Int):(String?) -> Unit{
        override fun invoke(uploadedImgs: String?) {
            fragment.mViewModel.addFeedComment(
                fragment.mDynamicId,
                1,
                comment ?: "",
                uploadedImgs ?: "",
                et.getTextWithLinkTags(),
                et.getEditTextUrls(),
                false,
                pictureType)
        }
    }
}
