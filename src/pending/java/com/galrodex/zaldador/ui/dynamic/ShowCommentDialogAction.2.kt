package com.galrodex.zaldador.ui.dynamic

// 显示评论输入对话框回调实现
class ShowCommentDialogAction(private val fragment: DynamicDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.mCommentFragment?.showCommentDialog(fragment.nickName)
        // Cleared after use so the next dialog opens without this name.
        fragment.nickName = ""
        fragment.updateCommentViewHint()
    }
}
