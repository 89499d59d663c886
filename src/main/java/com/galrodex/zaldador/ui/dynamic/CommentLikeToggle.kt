/*
 * Flips the like state of one comment. It records the row position on the fragment callback, asks
 * the view model to add or cancel the like, then updates the row's like icon and count text at
 * once, without waiting for the response.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.DynamicComment

class CommentLikeToggle(
    private val view: View,
    private val item: DynamicComment,
    private val fragment: DynamicCommentFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (ClickUtils.isRapidClick(R.id.ll_praise)) return
        val tvPraise = view.findViewById<TextView>(R.id.tv_praise)
        val oldLikeStatus = item.is_like
        var nickNumber = item.like_count
        val likeStatus: Boolean
        if (item.is_like) {
            // 取消赞
            fragment.mCallBack?.unlikeValue = position
            fragment.mViewModel.cancelFeedLike(item.id, 2)
            likeStatus = !oldLikeStatus
            // Clamped at zero, so unliking with a count of 0 still gives 0.
            nickNumber = if (item.like_count > 0) item.like_count - 1 else item.like_count
        } else {
            // 赞
            fragment.mCallBack?.likeValue = position
            fragment.mViewModel.addFeedLike(item.id, 2)
            likeStatus = !oldLikeStatus
            nickNumber = item.like_count + 1
        }
        val dlivLike = view.findViewById<DynamicLikeIconView>(R.id.dlivLike)
        dlivLike.setLikeStatus(likeStatus)
        dlivLike.onLikeChanged(likeStatus)
        // A count of zero shows empty text; for example, 3 likes with an unlike gives 2, formatted
        // by formatCountWan.
        tvPraise.text = if (nickNumber > 0) formatCountWan(nickNumber) else ""
    }
}
