/*
 * Handles a failed like on a comment or reply by error code: 420 means the dynamic is gone, 421
 * means the comment is gone, and any other code just toasts errorMsg.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.resString
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.mvvm.network.AppException
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 动态评论点赞（回复）错误
 */
internal class CommentLikeError(private val owner: QACommentFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        if (it.errCode == 420) { //动态已删除
            ToastUtils.showShort(owner.resString(R.string.txt_this_dynamic_has_delete_des))
            // Notifies bus listeners with mTopicId and operation 4, then leaves this page.
            LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean("", owner.mTopicId, 4))
            owner.popBackFragment()
        } else if (it.errCode == 421) { //评论已被删除
            ToastUtils.showShort(owner.resString(R.string.txt_comment_is_delete))
            if (owner.mCallBack == null || owner.mAdapter == null) return
            // likePosition holds the adapter index of the liked item; a negative value (reset to
            // -1 below) means no item is pending, so nothing is marked.
            val index = owner.mCallBack!!.likePosition
            if (index < 0) {
                return
            }
            val curDynamicComment =
                owner.mAdapter.getItemOrNull(index) ?: return
            curDynamicComment.is_delete = true
            owner.mAdapter.setData(index, curDynamicComment)
            // Reset only after the item was marked; if the index has no item, the position is left
            // as it was.
            owner.mCallBack!!.likePosition = -1
            // Only when the deleted item is the comment named by mCommentId is its id broadcast
            // for deletion.
            if (!TextUtils.isEmpty(owner.mCommentId) && owner.mCommentId == curDynamicComment.id) {
                LiveEventBus.get<String>("BUS_KEY_DYNAMIC_COMMENT_DELETE").post(curDynamicComment.id)
            }
        } else {
            ToastUtils.showShort(it.errorMsg)
        }
    }
}
