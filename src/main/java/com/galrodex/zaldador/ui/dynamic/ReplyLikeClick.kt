/*
 * Toggles a like on a comment by updating the row's like icon and count text at once, then sending
 * the matching add or cancel request.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.DynamicComment

internal class ReplyLikeClick(
    private val view: View,
    private val curItem: Any?,
    private val fragment: QACommentFragment,
) : () -> Unit {
    override fun invoke() {
        onLikeClick()
    }

    private fun onLikeClick() {
        // Rapid repeat clicks on the same view id are ignored.
        if (ClickUtils.isRapidClick(view.id)) return
        // curItem must be a DynamicComment; any other value, including null, makes this cast
        // throw.
        val info = curItem as DynamicComment
        val tvPraise = view.findViewById<TextView>(R.id.tv_praise)
        var isLike = info.is_like
        var num = info.like_count
        if (info.is_like) {
            isLike = !isLike
            // Unliking never takes the count below zero: 3 becomes 2, and 0 stays 0.
            num = if (info.like_count > 0) info.like_count - 1 else info.like_count
        } else {
            isLike = !isLike
            num++
        }
        val likeIcon = view.findViewById<DynamicLikeIconView>(R.id.dlivLike)
        likeIcon.setLikeStatus(isLike)
        likeIcon.onLikeChanged(isLike)
        // A count of zero shows empty text rather than 0.
        tvPraise.text = "${if (num > 0) num.formatCount() else ""}"
        // info is not changed here, so is_like still holds the state from before the click and
        // picks the opposite request.
        if (info.is_like) {
            fragment.mViewModel.cancelFeedLike(info.id, 2)
        } else {
            fragment.mViewModel.addFeedLike(info.id, 2)
        }
    }
}
