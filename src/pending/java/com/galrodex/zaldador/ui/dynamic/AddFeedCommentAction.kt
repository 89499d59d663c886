package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getTextWithLinkTags

// 添加评论输入对话框回调实现
class AddFeedCommentAction(
    private val fragment: DynamicDetailFragment,
    private val comment: String?,
    private val et: EditText?,
    private val pictureType: Int
) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        // Null comment or p1 is sent as an empty string; link text and URLs are read from et when
        // invoked.
        fragment.mViewModel.addFeedComment(
            fragment.mDynamicId,
            1,
            comment ?: "",
            p1 ?: "",
            et.getTextWithLinkTags(),
            getEditTextUrls(et),
            false,
            pictureType
        )
    }
}
