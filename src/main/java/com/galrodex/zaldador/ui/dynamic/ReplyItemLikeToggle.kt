/*
 * Toggles the like on a reply row. It updates the like icon and count text first, then asks the
 * view model to add or cancel the like. Unlike CommentLikeToggle, it records no position on the
 * fragment callback.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.DynamicComment

class ReplyItemLikeToggle(
    private val view: View,
    private val curItem: Any,
    private val fragment: DynamicCommentFragment
) : () -> Unit {
    override fun invoke() {
        // Rapid taps are filtered by this view's own id.
        if (ClickUtils.isRapidClick(view.id)) return
        // curItem must be a DynamicComment; any other type throws ClassCastException here.
        val item = curItem as DynamicComment
        val tvPraise = view.findViewById<TextView>(R.id.tv_praise)
        val oldLikeStatus = item.is_like
        var nickNumber = item.like_count
        val likeStatus: Boolean
        if (item.is_like) {
            // 取消赞
            likeStatus = !oldLikeStatus
            // Clamped at zero; for example, an unlike with 5 likes shows 4, and with 0 likes stays
            // 0, shown as empty text.
            nickNumber = if (item.like_count > 0) item.like_count - 1 else item.like_count
        } else {
            // 赞
            likeStatus = !oldLikeStatus
            nickNumber = item.like_count + 1
        }
        val dlivLike = view.findViewById<DynamicLikeIconView>(R.id.dlivLike)
        dlivLike.setLikeStatus(likeStatus)
        dlivLike.onLikeChanged(likeStatus)
        tvPraise.text = if (nickNumber > 0) formatCountWan(nickNumber) else ""

        // item.is_like is not changed above, so this picks the same branch as the first check.
        if (item.is_like) {
            // 取消赞
            fragment.mViewModel.cancelFeedLike(item.id, 2)
        } else {
            // 赞
            fragment.mViewModel.addFeedLike(item.id, 2)
        }
    }
}
